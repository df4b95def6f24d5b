/*
 * Adapts the ad SDK's express render callbacks to a host's listener. Each callback branches on
 * kind, casts target to AdHost for 0 or DislikeHost otherwise, and forwards click, show, failure
 * or render success to that host's listener. The view and size arguments are dropped, and a null
 * listener silently swallows the event.
 */
package app.core

import android.view.View
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener

// kind 0 forwards to an AdHost, any other value to a DislikeHost
class AdRenderListener(val target: BaseAdHost, val kind: Int) : MediationExpressRenderListener {
    override fun onAdClick() {
        when (kind) {
            0 -> {
                // If kind does not match the target's real type, this cast throws
                // ClassCastException, here and in every branch below.
                val host = target as AdHost
                host.listener?.onAdClick(host)
            }
            else -> {
                val host = target as DislikeHost
                host.listener?.onAdClick(host)
            }
        }
    }

    override fun onAdShow() {
        when (kind) {
            0 -> {
                val host = target as AdHost
                host.listener?.onAdShow(host)
            }
            else -> {
                val host = target as DislikeHost
                host.listener?.onAdShow(host)
            }
        }
    }

    override fun onRenderFail(view: View?, msg: String, code: Int) {
        when (kind) {
            0 -> {
                val host = target as AdHost
                // The SDK gives the message before the code, so the arguments are reordered for
                // the listener's code-then-message signature.
                host.listener?.onFail(code, msg)
            }
            else -> {
                val host = target as DislikeHost
                host.listener?.onFail(code, msg)
            }
        }
    }

    override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
        when (kind) {
            0 -> {
                val host = target as AdHost
                host.listener?.onRenderSuccess(host)
            }
            else -> {
                val host = target as DislikeHost
                host.listener?.onRenderSuccess(host)
            }
        }
    }
}
