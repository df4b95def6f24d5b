/*
 * Relays every ad callback from a single ad instance to one of two sinks on the owning AdRequest,
 * so the request, not the raw ad object, reaches the caller. When kind is 0, calls go to
 * primarySink, and any other value sends them to fallbackSink. Each callback reads the sink from
 * the request at the moment it fires, so a sink set or cleared after construction takes effect. A
 * null sink makes the callback a no-op.
 */
package app.core

/**
 * 广告事件转发封装
 *
 * 作为广告回调，将事件按类型转发给请求中对应的回调
 */
class AdEventForwarder(
    /** 所属广告请求 */
    val request: AdRequest,
    val kind: Int  // 0=主广告, 其他=降级广告
) : AdInstanceListener {

    /**
     * Passes the error code and message through unchanged to the chosen sink.
     */
    override fun onFail(errorCode: Int, errorMsg: String) {
        when (kind) {
            0 -> request.primarySink?.onFail(errorCode, errorMsg)
            else -> request.fallbackSink?.onFail(errorCode, errorMsg)
        }
    }

    /**
     * The AdInstance argument is dropped: sinks receive the owning request plus its adType, so
     * they can tell which request succeeded without holding the ad object.
     */
    override fun onSuccess(ad: AdInstance) {
        when (kind) {
            0 -> request.primarySink?.onSuccess(request, request.adType)
            else -> request.fallbackSink?.onSuccess(request, request.adType)
        }
    }

    /**
     * triggerElementId is forwarded as given, alongside the request and its adType.
     */
    override fun onAdClose(ad: AdInstance, triggerElementId: Boolean) {
        when (kind) {
            0 -> request.primarySink?.onAdClose(request, triggerElementId, request.adType)
            else -> request.fallbackSink?.onAdClose(request, triggerElementId, request.adType)
        }
    }

    override fun onAdShow(ad: AdInstance) {
        when (kind) {
            0 -> request.primarySink?.onAdShow(request, request.adType)
            else -> request.fallbackSink?.onAdShow(request, request.adType)
        }
    }

    override fun onVideoComplete(ad: AdInstance) {
        when (kind) {
            0 -> request.primarySink?.onVideoComplete(request, request.adType)
            else -> request.fallbackSink?.onVideoComplete(request, request.adType)
        }
    }

    override fun onAdClicked(ad: AdInstance) {
        when (kind) {
            0 -> request.primarySink?.onAdClick(request, request.adType)
            else -> request.fallbackSink?.onAdClick(request, request.adType)
        }
    }

    override fun onVideoSkipped(ad: AdInstance) {
        when (kind) {
            0 -> request.primarySink?.onVideoSkipped(request, request.adType)
            else -> request.fallbackSink?.onVideoSkipped(request, request.adType)
        }
    }

    /**
     * Unlike the other callbacks, reward delivery passes the RewardDetail instead of the request's
     * adType.
     */
    override fun onRewardArrived(ad: AdInstance, detail: RewardDetail) {
        when (kind) {
            0 -> request.primarySink?.onRewardArrived(request, detail)
            else -> request.fallbackSink?.onRewardArrived(request, detail)
        }
    }

    /**
     * A skip is reported as a cancel on the sink's own listener, not on the sink itself. Both the
     * sink and its listener may be null, and either one silences the event.
     */
    override fun onSkip(ad: AdInstance) {
        when (kind) {
            0 -> {
                val sink = request.primarySink
                if (sink != null) {
                    val type = request.adType
                    val listener = sink.listener
                    when (sink.kind) {
                        0 -> listener?.onCancel(request, type)
                        else -> listener?.onCancel(request, type)
                    }
                }
            }
            else -> {
                val sink = request.fallbackSink
                if (sink != null) {
                    val type = request.adType
                    val listener = sink.listener
                    when (sink.kind) {
                        0 -> listener?.onCancel(request, type)
                        else -> listener?.onCancel(request, type)
                    }
                }
            }
        }
    }
}
