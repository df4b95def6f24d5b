/*
 * Binds a test screen of ten buttons to ad displays and debug-tool launches. The secondary
 * constructor maps the inflated layout into thirteen slots and hands the buttons and ad container
 * to the base binding. The init block then calls invalidateAll, which schedules executeBindings to
 * attach one ClickDispatcher per button. Each dispatcher carries the id that handleClick switches
 * on, and handleClick reads the proxy field at click time, so setProxy or setVariable may set it
 * before or after binding. Clicks made while the proxy is null do nothing.
 */
package com.garrilix.common.databinding

import android.content.Context
import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Toast
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.core.AdScene
import app.core.ClickDispatcher
import app.core.ProxyAware
import app.core.TestAdCallback
import app.core.TestAdProxy
import app.core.ToastHelper
import com.garrilix.common.R
import com.garrilix.common.ad.WarmupController

/**
 * Buttons are passed in slot order 10,7,8,6,9,3,4,5,2,1, so each button's slot number equals the
 * click id of the listener it later gets (feedButton is slot 10 and gets clickListener10). Slot 12
 * is the ad container.
 */
class FragmentTestAdBindingImpl private constructor(
    view: View,
    component: DataBindingComponent,
    bindings: Array<Any?>
) : FragmentTestAdBinding(component, view, bindings[12] as FrameLayout, bindings[10] as Button, bindings[7] as Button, bindings[8] as Button, bindings[6] as Button, bindings[9] as Button, bindings[3] as Button, bindings[4] as Button, bindings[5] as Button, bindings[2] as Button, bindings[1] as Button), ProxyAware {
    /**
     * The slot count 13 must stay one above the highest index read (12), or bindings[12] is out of
     * range.
     */
    constructor(view: View, component: DataBindingComponent) : this(view, component, ViewDataBinding.mapBindings(component, view, 13,  null, idToIndex))

    /**
     * Dirty bits, changed only inside synchronized(this): -1 marks everything dirty until init's
     * invalidateAll replaces it with 2. Bit 2 means the listeners must be attached, and bit 1
     * means the proxy changed.
     */
    var pendingFlags = -1L

    /**
     * The first argument is the id handleClick matches, equal to the slot of the button that
     * receives this listener.
     */
    val clickListener10 = ClickDispatcher(10, 1, this)
    val clickListener8 = ClickDispatcher(8, 1, this)
    val clickListener9 = ClickDispatcher(9, 1, this)
    val clickListener7 = ClickDispatcher(7, 1, this)
    val clickListener5 = ClickDispatcher(5, 1, this)
    val clickListener6 = ClickDispatcher(6, 1, this)
    val clickListener3 = ClickDispatcher(3, 1, this)
    val clickListener4 = ClickDispatcher(4, 1, this)
    val clickListener1 = ClickDispatcher(1, 1, this)
    val clickListener2 = ClickDispatcher(2, 1, this)

    init {
        // Slot 11 holds the Flow helper and slot 0 the root layout. Tags are cleared before
        // setRootTag marks the root, and invalidateAll runs last so the first rebind sees fully
        // prepared views.
        val flow = bindings[11] as Flow
        (bindings[0] as ConstraintLayout).tag = null
        this.feedButton.tag = null
        this.biddingKpButton.tag = null
        this.biddingRewardButton.tag = null
        this.cqpButton.tag = null
        this.dialogFeedButton.tag = null
        this.splashButton.tag = null
        this.rewardButton.tag = null
        this.fiveSecButton.tag = null
        this.toolsButton.tag = null
        this.testToolsButton.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        // Flags are copied and zeroed under the lock, so a change arriving during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.pendingFlags
            this.pendingFlags = 0L
        }
        // Only bit 2 attaches listeners. Example: after init the flags are 2, so all ten are
        // attached; a later setProxy leaves 1, and the next pass just clears it, which is enough
        // because the listeners read proxy only when clicked.
        if (dirtyFlags and 2L != 0L) {
            this.feedButton.setOnClickListener(this.clickListener10)
            this.biddingKpButton.setOnClickListener(this.clickListener7)
            this.biddingRewardButton.setOnClickListener(this.clickListener8)
            this.cqpButton.setOnClickListener(this.clickListener6)
            this.dialogFeedButton.setOnClickListener(this.clickListener9)
            this.splashButton.setOnClickListener(this.clickListener3)
            this.rewardButton.setOnClickListener(this.clickListener4)
            this.fiveSecButton.setOnClickListener(this.clickListener5)
            this.toolsButton.setOnClickListener(this.clickListener2)
            this.testToolsButton.setOnClickListener(this.clickListener1)
        }
    }

    /**
     * True while any dirty bit is set, including the initial -1.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return pendingFlags != 0L
        }
    }

    /**
     * Overwrites rather than ORs the flags with 2, so a pending bit 1 is dropped, and bit 1
     * triggers no binding work anyway.
     */
    override fun invalidateAll() {
        synchronized(this) {
            pendingFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(index: Int, instance: Any?, flag: Int): Boolean {
        return false
    }

    /**
     * Only variable id 4 is consumed; any other id returns false. A value that is not a
     * TestAdProxy fails the cast.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = false
        if (4 == variableId) {
            setProxy((value as TestAdProxy?))
            variableSet = true
        }
        return variableSet
    }

    /**
     * The proxy is stored first, then bit 1 is marked, property 4 is notified and a rebind is
     * requested.
     */
    override fun setProxy(proxy: TestAdProxy?) {
        this.proxy = proxy
        synchronized(this) {
            this.pendingFlags = this.pendingFlags or 1L
        }
        notifyPropertyChanged(4)
        super.requestRebind()
    }

    /**
     * Ids 1 and 2 open debug tools found by reflection. Ids 3 to 10 show ads through
     * WarmupController, each with its own scene label and TestAdCallback code (7,2,3,5,0,1,6,4 for
     * ids 3 to 10). requireActivity and requireContext throw if the fragment is detached.
     */
    override fun handleClick(clickView: Int) {
        when (clickView) {
            1 -> {
                val testProxy = proxy
                if (testProxy != null) {
                    try {
                        // The static launchTestTools method is looked up with Context and the
                        // class's first nested class as parameter types. It is invoked with a null
                        // receiver and a null second argument.
                        val toolClass = Class.forName("com.bytedance.mtesttools.api.TTMediationTestTool")
                        toolClass.getMethod("launchTestTools", Context::class.java,toolClass.declaredClasses[0]).invoke(null,testProxy.fragment.requireContext(),null)
                    } catch (e: ClassNotFoundException) {
                        // A missing class shows a short toast; any other reflective failure is
                        // ignored silently.
                        ToastHelper.show(Toast.LENGTH_SHORT,"仅测试环境可吊起调试工具")
                    }catch (e: Exception) {
                    }

                }
            }

            2 -> {
                val testProxy = proxy
                if (testProxy != null) {
                    val fragment = testProxy.fragment
                    try {
                        // Only ClassNotFoundException is caught here, so a failure to start the
                        // activity propagates.
                        val toolClass = Class.forName("com.qq.e.union.tools.ToolsActivity")
                        fragment.startActivity(Intent(fragment.requireContext(),toolClass))
                    } catch (e: ClassNotFoundException) {
                        ToastHelper.show(Toast.LENGTH_SHORT,"仅测试环境可吊起调试工具")
                    }

                }
            }

            3 -> {
                val testProxy = proxy
                if (testProxy != null) {
                    val fragment = testProxy.fragment
                    val requireActivity = fragment.requireActivity()
                    val scene = AdScene("测试开屏",null, 30)
                    WarmupController.showSplashAd(requireActivity, scene, TestAdCallback(fragment, 7))
                }
            }

            4 -> {
                val testProxy = proxy
                if (testProxy != null) {
                    val fragment = testProxy.fragment
                    val requireActivity = fragment.requireActivity()
                    WarmupController.showMode4Ad(
                        requireActivity,
                        AdScene("测试reward",null,30),
                        TestAdCallback(fragment, 2)
                    )
                }
            }

            5 -> {
                val testProxy = proxy
                if (testProxy != null) {
                    val fragment = testProxy.fragment
                    val requireActivity = fragment.requireActivity()
                    val scene = AdScene("测试reward",null, 30)
                    WarmupController.showFiveSecRewardAd(
                        requireActivity,
                        scene,
                        TestAdCallback(fragment, 3)
                    )
                }
            }

            6 -> {
                val testProxy = proxy
                if (testProxy != null) {
                    val fragment = testProxy.fragment
                    val requireActivity = fragment.requireActivity()
                    val scene = AdScene("测试cqpAd",null,30)
                    WarmupController.showCqpInterstitialAd(
                        requireActivity,
                        scene,
                        TestAdCallback(fragment, 5)
                    )
                }
            }

            7 -> {
                val testProxy = proxy
                if (testProxy != null) {
                    val fragment = testProxy.fragment
                    val requireActivity = fragment.requireActivity()
                    val scene = AdScene("测试biddingKP",null, 30)
                    // Ids 7 and 8 call the same method and differ only in scene label and callback
                    // code (0 versus 1).
                    WarmupController.showRewardBiddingAd(
                        requireActivity,
                        scene,
                        TestAdCallback(fragment, 0)
                    )
                }
            }

            8 -> {
                val testProxy = proxy
                if (testProxy != null) {
                    val fragment = testProxy.fragment
                    val requireActivity = fragment.requireActivity()
                    val scene = AdScene("测试BiddingRewrad",null, 30)
                    WarmupController.showRewardBiddingAd(
                        requireActivity,
                        scene,
                        TestAdCallback(fragment, 1)
                    )
                }
            }

            9 -> {
                val testProxy = proxy
                if (testProxy != null) {
                    val fragment = testProxy.fragment
                    val requireActivity = fragment.requireActivity()
                    // The ad is rendered into the fragment binding's adContainer.
                    val adContainer = fragment.mDatabind.adContainer
                    // The feed calls take the container before the callback and the scene last,
                    // unlike the other ad calls.
                    WarmupController.showDialogFeedAd(
                        requireActivity,
                        adContainer,
                        TestAdCallback(fragment, 6),
                        AdScene("测试feed",null,30)
                    )
                }
            }

            10 -> {
                val testProxy = proxy
                if (testProxy != null) {
                    val fragment = testProxy.fragment
                    val requireActivity = fragment.requireActivity()
                    val adContainer = fragment.mDatabind.adContainer
                    WarmupController.showFeedAd(
                        requireActivity,
                        adContainer,
                        TestAdCallback(fragment, 4),
                        AdScene("测试feed",null,30)
                    )
                }
            }
        }
    }

    companion object {
    /**
     * Views without binding expressions are mapped by id to slots 11 and 12, which the constructor
     * reads from bindings.
     */
    val idToIndex: SparseIntArray
        /**
         * Runs when the companion is initialised, so the map is filled before the secondary
         * constructor passes it to mapBindings.
         */
        init {
            val viewIds = SparseIntArray()
            idToIndex = viewIds
            viewIds.put(R.id.flow, 11)
            viewIds.put(R.id.adContainer, 12)
        }
    }
}
