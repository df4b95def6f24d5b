package com.garrilix.common.base.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * An activity with a data-bound layout and a view model of the class its first type argument
 * names. onCreate binds layoutId(), then runs initView and createObserver.
 */
abstract class BaseDbActivity<VM : ViewModel, DB : ViewDataBinding> : AppCompatActivity() {
    lateinit var mViewModel: VM
    lateinit var mDatabind: DB

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    /** True once the page is finishing or destroyed, when it must not be touched any more. */
    fun isPageInvalid(): Boolean = isFinishing || isDestroyed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind = DataBindingUtil.setContentView(this, layoutId())
        mDatabind.lifecycleOwner = this
        mViewModel = ViewModelProvider(this).get(viewModelClass(javaClass))
        initView(savedInstanceState)
        createObserver()
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        internal fun <VM> viewModelClass(type: Class<*>): Class<VM> =
            (type.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
    }
}
