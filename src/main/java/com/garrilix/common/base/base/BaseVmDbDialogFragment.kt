package com.garrilix.common.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.network.manager.NetState

/**
 * A dialog fragment with a data-bound layout and a view model of the class its first type
 * argument names. isFirst stays true until the network-state observer is registered.
 */
abstract class BaseVmDbDialogFragment<VM : ViewModel, DB : ViewDataBinding> : DialogFragment() {
    lateinit var mViewModel: VM
    lateinit var mDatabind: DB
    var isFirst = true

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    /** Told of each network change once the observer is registered; does nothing by default. */
    open fun onNetworkStateChanged(netState: NetState) {}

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
    }
}
