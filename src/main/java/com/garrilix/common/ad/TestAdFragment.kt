package com.garrilix.common.ad

import android.os.Bundle
import app.core.TestAdProxy
import com.garrilix.common.R
import com.garrilix.common.base.base.BaseVmDbFragment
import com.garrilix.common.databinding.FragmentTestAdBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The ad test page: each of its buttons shows one ad kind through WarmupController
 * (FragmentTestAdBindingImpl.handleClick), feed ads into its adContainer.
 */
class TestAdFragment : BaseVmDbFragment<BaseViewModel, FragmentTestAdBinding>() {
    val TAG = "TestAdFragment"

    override fun layoutId(): Int = R.layout.fragment_test_ad

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setProxy(TestAdProxy(this))
    }
}
