package com.garrilix.common.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A fragment with a data-bound layout and a view model of the class its first type argument
 * names. Once the view exists it runs initView, createObserver and initData.
 */
abstract class BaseVmDbFragment<VM : ViewModel, DB : ViewDataBinding> : Fragment() {
    lateinit var mViewModel: VM
    lateinit var mDatabind: DB

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun initData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = ViewModelProvider(this).get(BaseDbActivity.viewModelClass(javaClass))
        initView(savedInstanceState)
        createObserver()
        initData()
    }
}
