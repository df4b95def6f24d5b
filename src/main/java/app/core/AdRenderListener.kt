package app.core

import android.view.View
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener

// kind 0 forwards to an AdHost, any other value to a DislikeHost
class AdRenderListener(val target: BaseAdHost, val kind: Int) : MediationExpressRenderListener {
    override fun onAdClick() {
        // kind must match target's real type: kind 0 with a DislikeHost, or another kind with an
        // AdHost, throws ClassCastException here and in every callback.
        when (kind) {
            0 -> {
                val h = target as AdHost
                // A null listener drops the event without error.
                h.listener?.onAdClick(h)
            }
            else -> {
                val h = target as DislikeHost
                h.listener?.onAdClick(h)
            }
        }
    }

    override fun onAdShow() {
        when (kind) {
            0 -> {
                val h = target as AdHost
                h.listener?.onAdShow(h)
            }
            else -> {
                val h = target as DislikeHost
                h.listener?.onAdShow(h)
            }
        }
    }

    override fun onRenderFail(view: View?, msg: String, code: Int) {
        when (kind) {
            0 -> {
                val h = target as AdHost
                view.toString()
                // Failure forwards only the code and message, not the host.
                h.listener?.onFail(code, msg)
            }
            else -> {
                val h = target as DislikeHost
                view.toString()
                h.listener?.onFail(code, msg)
            }
        }
    }

    override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
        when (kind) {
            0 -> {
                val h = target as AdHost
                view.toString()
                h.listener?.onRenderSuccess(h)
            }
            else -> {
                val h = target as DislikeHost
                view.toString()
                h.listener?.onRenderSuccess(h)
            }
        }
    }
}
