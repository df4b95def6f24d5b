/*
 * Receives reward-ad lifecycle callbacks and drives a native reward session in ShellGuard.
 * onAdShow opens the session at most once and stores its token, and the later callbacks (start,
 * verify, result, cancel, fail, close) pass that token to the matching ShellGuard call. Each
 * native return code is reported through ReportBridge, and a local state machine decides which of
 * fail, cancel or verify owns the outcome. Reward results that arrive before the token exists are
 * remembered in verifyState and replayed once it is set. In cached mode, session timing goes to
 * RewardStats and onDone runs when the ad ends, while exceptions from reporters and the listener
 * are swallowed so later steps still run.
 */
package app.core

import com.garrilix.common.ad.report.AdEvent
import com.garrilix.common.ad.report.AdEventReporter
import com.garrilix.common.ad.report.AdFailReporter
import com.garrilix.common.ad.report.reportCallback.RewardSuccessResolution
import com.garrilix.common.security.ShellGuard
import com.garrilix.gromore.adapter.ConvertEcpm
import com.garrilix.lib_ad_garrilix_interface.constans.AdType
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

/**
 * 激励广告会话回调。
 *
 * <p>把展示、开始、失败、取消、校验、结果与关闭事件转发给加固 native 奖励状态机
 * {@code ShellGuard.reward*}，上报对应事件，并在缓存模式下于广告结束后调用 [onDone]。
 *
 * @param listener         业务侧回调；可为 null。
 * @param scene            本会话的场景。
 */
class RewardAdController(
    private val listener: AdCallback?,
    scene: AdScene,
    slotId: String?,
    scenePath: Array<String>?,
) : AdCallbackBase(scene, slotId, scenePath), AdProviderCallback {

    /**
     * Fail, cancel and verify each try to move state from STATE_IDLE to their own value, so only
     * the first of them claims it; when strict is set, a callback that loses this race returns
     * early.
     */
    private val stateMachine = RewardStateMachine()

    /** 缓存模式下的会话记录。 */
    var session: Token? = null


    /** 缓存模式下广告结束（成功 / 失败 / 取消 / 关闭）后调用的回调。 */
    var onDone: (() -> Unit)? = null

    /** 缓存模式标记。 */
    var isCached: Boolean = false

    /**
     * Holds TOKEN_NONE (0) until onAdShow stores the rewardBegin result; every ShellGuard call
     * reads it, so callbacks that run before a show pass 0.
     */
    private val rewardToken = AtomicLong(TOKEN_NONE)
    /**
     * Handle from TimingTracker.start, left at 0 if start threw; every later TimingTracker call
     * receives it.
     */
    private val beginTime = AtomicLong(0L)
    /**
     * Tracks which reward results have arrived (P_IDLE, P_OK, P_DENY or P_BOTH) so onAdShow can
     * replay them once a token exists.
     */
    private val verifyState = AtomicInteger(P_IDLE)

    /** 保证每次会话只调用一次 rewardBegin。 */
    private val showStarted = AtomicBoolean(false)

    /** 已上报的结果状态，由 StringUtil.merge 累积。 */
    private val resultState = AtomicReference<String?>(null)

    /**
     * 展示回调。首次展示时提交展示锚点并开始奖励会话，补推已到达的奖励结果，并上报 1702 事件。
     */
    override fun onAdShow(adType: AdType, ecpmInfo: EcpmInfo) {
        // One snapshot of the ecpm info, shared by the reports, the native calls and the listener
        // below.
        val captured = AdReportData.Companion.capture(ecpmInfo)
        if (isCached) {
            // 缓存模式：会话首次展示时记下展示时间并上报 1711 / 1712。
            val s = session
            if (s != null) {
                try {
                    // Swapping the Long.MIN_VALUE sentinel for startTime succeeds for only one
                    // caller, so repeated shows of the same session get null and report nothing.
                    val showTime = if (s.lastTimestamp.compareAndSet(Long.MIN_VALUE, s.startTime)) s.startTime else null
                    if (showTime != null) {
                        val networkCode = RewardStats.networkCode(captured.networkName)
                        val key = ReportKeys.pack(s.sequence, networkCode)
                        // Flag 1 marks a network name that maps to network code 0.
                        RewardStats.report(1711, if (networkCode == 0) 1 else 0, 0L, key, 7)
                        // Flag 2 marks a session whose start time is 0.
                        RewardStats.report(1712, if (showTime == 0L) 2 else 0, RewardStats.elapsedSince(showTime), key, 7)
                    }
                } catch (e: RuntimeException) {
                } catch (e: LinkageError) {
                }
            }
        } else {
            RewardStats.recordNetwork(adType, captured.networkName)
        }
        val shellAnchor = AdReportData.Companion.captureShowAnchor(ecpmInfo, captured)
        // Bitwise OR of both source types, reported as the 1702 value.
        val anchorStatus = captured.sourceType or shellAnchor.sourceType

        var token = rewardToken.get()
        // Runs only while no token exists and this call wins showStarted, so repeated or
        // concurrent shows call rewardBegin at most once; because showStarted stays true, a begin
        // that returns TOKEN_NONE is not retried.
        if (token == TOKEN_NONE && showStarted.compareAndSet(false, true)) {
            val typeCode = adTypeCode(adType)
            var startTime = 0L
            try { startTime = TimingTracker.start(typeCode) } catch (e: RuntimeException) {} catch (e: LinkageError) {}
            beginTime.set(startTime)
            // 先提交展示锚点，再开始奖励会话。
            ShellGuard.rewardShowAnchor(
                adTypeCode(adType),
                shellAnchor.slotId,
                shellAnchor.requestId,
                shellAnchor.showId,
                shellAnchor.networkName,
                shellAnchor.ecpm,
                shellAnchor.encryptEcpm,
            )
            // Begins the native session with the captured data, which may differ from the anchor
            // data sent just before.
            val begin = ShellGuard.rewardBegin(
                adTypeCode(adType),
                captured.slotId,
                captured.requestId,
                captured.showId,
                captured.networkName,
                captured.ecpm,
                captured.encryptEcpm,
            )
            // A TOKEN_NONE result leaves the token unset, so 1702 reports flag 1 and later native
            // calls receive 0.
            if (begin != TOKEN_NONE) {
                if (rewardToken.compareAndSet(TOKEN_NONE, begin)) {
                    token = begin
                    // 补推在 token 就绪前已到达的奖励结果。
                    when (verifyState.get()) {
                        P_OK -> ShellGuard.rewardResult(token, true)
                        P_DENY -> ShellGuard.rewardResult(token, false)
                        // Both results arrived before the token, so both are replayed, success
                        // first.
                        P_BOTH -> {
                            ShellGuard.rewardResult(token, true)
                            ShellGuard.rewardResult(token, false)
                        }
                    }
                } else {
                    // 其他调用已写入 token：取消本次 begin，并沿用已有的 token。
                    ShellGuard.rewardCancel(begin, CANCEL_SHOW)
                    token = rewardToken.get()
                }
            }
        }

        // 1 when no token exists after this show, 0 otherwise.
        val flag = if (token == TOKEN_NONE) 1 else 0
        reportEvent(1702, flag, anchorStatus.toLong(), adType)
        try {super.onAdShow(adType, captured)} catch (e: RuntimeException) {} catch (e: LinkageError) {}

        try { listener?.onShow(adType, captured.ecpm, captured.showId) } catch (e: RuntimeException) {} catch (e: LinkageError) {}
    }

    /**
     * 失败回调。取消奖励会话并上报 1708 事件；状态机允许时上报失败、通知业务方并调用结束回调。
     */
    fun onAdFailed(adType: AdType, errorCode: String?, errorMsg: String?) {
        // Read once so the whole failure path sees a single mode even if isCached changes
        // meanwhile.
        val cached = isCached
        if (!cached) {
            // Unparsable or null codes become -1 and others are clamped, e.g. "abc" gives -1 and
            // "5000000" gives 1000000.
            RewardStats.recordFailCode(
                adType,
                errorCode?.let { IntParser.parseOrNull(it) }?.let { MathUtils.clamp(it, -1_000_000, 1_000_000) } ?: -1)
        }

        try { TimingTracker.stop(beginTime.get()) } catch (e: RuntimeException) {} catch (e: LinkageError) {}
        // The result packs a phase in bits 24–27 (PHASE_MASK) and a code in the low bits; the
        // 0x007fffff mask keeps bits 0–22 for the report.
        val cancelRet = ShellGuard.rewardCancel(rewardToken.get(), CANCEL_FAIL)
        val code = errorCode?.let { IntParser.parseOrNull(it) }?.let { MathUtils.clamp(it, -1_000_000, 1_000_000) } ?: -1
        reportEvent(1708, code, (cancelRet and 0x007fffff).toLong(), adType)

        // Any masked value other than the four known phases is treated as PHASE_SHOWING, e.g.
        // 0x05000000 becomes 0x01000000.
        val phase = (cancelRet and PHASE_MASK).let {
            if (it == PHASE_IDLE || it == PHASE_SHOWING ||
                it == PHASE_CANCELLED || it == PHASE_DONE) it
            else PHASE_SHOWING
        }
        // PHASE_DONE means the native session has already finished, so only the 1708 report above
        // is sent.
        if (phase == PHASE_DONE) return
        val claimed = stateMachine.state.compareAndSet(STATE_IDLE, STATE_FAILED)
        // Without strict, a lost claim still falls through to the reports and the listener.
        if (stateMachine.strict && !claimed) return

        if (cached) {
            // 缓存模式：把失败码记入会话。
            val detailCode = ErrorFormatter.toCode(errorCode, errorMsg)
            RewardStats.markFinished(session, detailCode)
        }
        try { AdFailReporter.report(scenePath, adType, adTypeName(adType), errorCode, errorMsg) } catch (e: RuntimeException) {} catch (e: LinkageError) {}
        try { listener?.onFailure(errorCode, errorMsg, null) } catch (e: RuntimeException) {} catch (e: LinkageError) {}
        // 错误码为 -5 且错误信息为空串时不调用结束回调。
        val trimmedCode = errorCode?.trim()?.let { IntParser.parseOrNull(it) }
        // This parse trims first, unlike the reported code, so " -5 " with an empty message also
        // skips onDone.
        if (trimmedCode == null || trimmedCode != -5 || errorMsg != "") {
            runFinishCallback()
        }
    }

    /**
     * 取消回调。取消奖励会话并上报 1705 事件；状态机允许时通知业务方并调用结束回调。
     */
    fun onAdCancel(adType: AdType, ecpm: ConvertEcpm?) {
        try { TimingTracker.stop(beginTime.get()) } catch (e: RuntimeException) {} catch (e: LinkageError) {}
        // 1705 carries the masked cancel code as its flag and a fixed value of 1.
        val cancelRet = ShellGuard.rewardCancel(rewardToken.get(), CANCEL_USER)
        reportEvent(1705, cancelRet and 0x007fffff, 1L, adType)

        val phase = (cancelRet and PHASE_MASK).let {
            if (it == PHASE_IDLE || it == PHASE_SHOWING ||
                it == PHASE_CANCELLED || it == PHASE_DONE) it
            else PHASE_SHOWING
        }
        if (phase == PHASE_DONE) return
        val claimed = stateMachine.state.compareAndSet(STATE_IDLE, STATE_CANCELLED)
        if (stateMachine.strict && !claimed) return

        abortToken()
        // A null ecpm leaves captured null, so the listener receives null ecpm and showId.
        val captured = ecpm?.let { AdReportData.Companion.capture(it) }
        try {listener?.onCancelled(captured?.ecpm, captured?.showId)} catch (e: RuntimeException) {} catch (e: LinkageError) {}
        runFinishCallback()
    }

    /**
     * 缓存模式下，会话尚未记下展示时间时以 -9 结束会话。
     */
    private fun abortToken() {
        if (!isCached) return
        val s = session ?: return
        if (s.lastTimestamp.get() == Long.MIN_VALUE) {
            RewardStats.markFinished(s, -9)
        }
    }

    /**
     * 奖励校验回调。调用 rewardVerifyAndConsume 并上报 1707 事件，再按状态机结果分派。
     */
    fun onRewardVerify(adType: AdType, ecpmInfo: EcpmInfo) {
        try { TimingTracker.stop(beginTime.get()) } catch (e: RuntimeException) {} catch (e: LinkageError) {}

        val captured = AdReportData.Companion.capture(ecpmInfo)
        // Verification uses the current token, which is 0 when no show began a session.
        val verifyCode = ShellGuard.rewardVerifyAndConsume(
            rewardToken.get(),
            adTypeCode(adType),
            captured.slotId,
            captured.requestId,
            captured.showId,
            captured.networkName,
            captured.ecpm,
            captured.encryptEcpm,
        )
        // Unlike the other events, 1707 reports the raw, unmasked verify code.
        reportEvent(1707, 0, verifyCode.toLong(), adType)

        val phase = (verifyCode and PHASE_MASK).let {
            if (it == PHASE_IDLE || it == PHASE_SHOWING ||
                it == PHASE_CANCELLED || it == PHASE_DONE) it
            else PHASE_SHOWING
        }
        // DROP when the native session is done or a strict claim is lost; otherwise FORWARD.
        val resolution = if (phase == PHASE_DONE) {
            RewardSuccessResolution.DROP
        } else {
            val claimed = stateMachine.state.compareAndSet(STATE_IDLE, STATE_VERIFIED)
            if (stateMachine.strict && !claimed) RewardSuccessResolution.DROP else RewardSuccessResolution.FORWARD
        }

        // 按 RewardSuccessResolution 的序号分派。
        when (resolution.ordinal) {
            // Notifies success and reports FINISH tagged with the verify code's name.
            0 -> {
                abortToken()
                try {listener?.onSuccess(captured.ecpm, captured.showId)} catch (e: RuntimeException) {} catch (e: LinkageError) {}
                try {
                    AdEventReporter.report(captured, adType, AdEvent.FINISH, scene, adTypeName(adType), RewardVerifyCode.nameOf(verifyCode))
                } catch (e: RuntimeException) {
                } catch (e: LinkageError) {
                }
                runFinishCallback()
            }
            // Notifies denial with code RG_DENY, then reports the ecpm recovery name unless it is
            // "stable".
            1 -> {
                abortToken()
                try {listener?.onFailure("RG_DENY", "reward verification denied", captured.showId)} catch (e: RuntimeException) {} catch (e: LinkageError) {}
                val recovered = ShellGuard.rewardVerifyReportEcpm(captured.showId, captured.ecpm)
                val recoveredName = RewardVerifyCode.nameOf(recovered)
                if (recoveredName != "stable") {
                    reportResult(adType, captured, recoveredName)
                }
                runFinishCallback()
            }
            // Only merges "review" with the code name into the result state; neither the listener
            // nor onDone is called.
            2 -> {
                val name = RewardVerifyCode.nameOf(verifyCode)
                // Falls back to plain "review" when the merge returns null.
                reportResult(adType, captured, StringUtil.merge("review", name) ?: "review")
            }
        }
    }

    /** 缓存模式下调用 [onDone]。 */
    private fun runFinishCallback() {
        // In non-cached mode no finish callback is run, even when onDone is set.
        if (!isCached) return
        try { onDone?.invoke() } catch (e: RuntimeException) {} catch (e: LinkageError) {}
    }

    /** 把 [state] 合并进结果状态；合并后状态有变化时上报一次 FINISH 事件。 */
    private fun reportResult(adType: AdType, data: AdReportData, state: String) {
        // Lock-free merge: a state that adds nothing returns without reporting; otherwise the CAS
        // is retried while the stored value is unchanged, and the merge is recomputed if another
        // thread changed it, so each change is reported by only one thread.
        while (true) {
            val current = resultState.get()
            val merged = StringUtil.merge(current, state)
            if (merged == current) return
            do {
                if (resultState.compareAndSet(current, merged)) {
                    try {
                        // Reports the incoming state, not the merged value.
                        AdEventReporter.report(data, adType, AdEvent.FINISH, scene, adTypeName(adType), state)
                    } catch (e: RuntimeException) {
                    } catch (e: LinkageError) {
                    }
                    return
                }
            } while (resultState.get() === current)
        }
    }

    /**
     * 关闭回调。调用 rewardClose、上报 1706 事件并调用结束回调。
     */
    fun onAdClosed(adType: AdType, ecpmInfo: EcpmInfo) {
        // Close abandons the timing, while fail, cancel and verify stop it and a result completes
        // it.
        try { TimingTracker.abandon(beginTime.get()) } catch (e: RuntimeException) {} catch (e: LinkageError) {}
        val closeCode = ShellGuard.rewardClose(rewardToken.get())
        reportEvent(1706, closeCode and 0x007fffff, 0L, adType)
        // No state-machine check here, so in cached mode onDone also runs on close after a fail,
        // cancel or verify path has already run it.
        runFinishCallback()
    }

    /**
     * 奖励结果回调。记录结果状态，token 已就绪时转发给 rewardResult，上报 1707 事件并通知业务方。
     */
    fun onRewardResult(
        code: String?,
        message: String?,
        requestId: String?,
        showId: String?,
        isSuccess: Boolean,
    ) {
        try { TimingTracker.complete(beginTime.get()) } catch (e: RuntimeException) {} catch (e: LinkageError) {}

        // 首个结果记为 P_OK / P_DENY；出现相反结果后固定为 P_BOTH。
        do {
            val state = verifyState.get()
            val target = if (isSuccess) P_OK else P_DENY
            // For example, from P_OK a failure gives target P_DENY, which differs from the state,
            // so next becomes P_BOTH; the loop ends once no change is needed or the CAS wins.
            val next = if (state != P_BOTH && (state == P_IDLE || state == target)) target else P_BOTH
        } while (state != next && !verifyState.compareAndSet(state, next))

        val tok = rewardToken.get()
        // Without a token the result is not sent natively but waits for the replay in onAdShow,
        // and 0x01000000 is reported instead.
        val nativeCode = if (tok != TOKEN_NONE) ShellGuard.rewardResult(tok, isSuccess) else 0x01000000
        try {
            // Flag 1 means success and 2 means denial, with ad type code 0.
            ReportBridge.instance.report(1707, if (isSuccess) 1 else 2, 0L, nativeCode.toLong(), 0)
        } catch (e: RuntimeException) {
        } catch (e: LinkageError) {
        }

        try {listener?.onResult(requestId)} catch (e: RuntimeException) {} catch (e: LinkageError) {}
    }

    /**
     * 开始回调。调用 rewardEvent 并上报 1703 事件。
     */
    override fun onAdStart(adType: AdType, ecpmInfo: ConvertEcpm) {
        try { TimingTracker.mark(beginTime.get()) } catch (e: RuntimeException) {} catch (e: LinkageError) {}
        // Sends the show-start event for the current token, which is 0 if no session began.
        val startCode = ShellGuard.rewardEvent(rewardToken.get(), EVT_SHOW_START)
        reportEvent(1703, startCode and 0x007fffff, 0L, adType)
        try {super.onAdStart(adType, ecpmInfo)} catch (e: RuntimeException) {} catch (e: LinkageError) {}
    }

    companion object {

        private const val TOKEN_NONE = 0L

        private const val P_IDLE = 0
        private const val P_OK = 1
        private const val P_DENY = 2
        private const val P_BOTH = 3

        private const val CANCEL_SHOW = 0
        private const val CANCEL_USER = 1
        private const val CANCEL_FAIL = 2

        private const val EVT_SHOW_START = 1

        /**
         * Phase values occupy bits 24–27 of the native return codes; callers compare only the
         * masked value with the four constants below.
         */
        private const val PHASE_MASK = 0x0f000000
        private const val PHASE_IDLE = 0
        private const val PHASE_SHOWING = 0x01000000
        private const val PHASE_CANCELLED = 0x02000000
        private const val PHASE_DONE = 0x03000000

        private const val STATE_IDLE = 0
        private const val STATE_VERIFIED = 1
        private const val STATE_CANCELLED = 2
        private const val STATE_FAILED = 3

        /** 上报事件 [eventCode]；上报异常被忽略。 */
        private fun reportEvent(eventCode: Int, flag: Int, value: Long, adType: AdType) {
            // Every event goes out with 0 in the third field and the ad type code last.
            val typeCode = adTypeCode(adType)
            try {ReportBridge.instance.report(eventCode, flag, 0L, value, typeCode)} catch (e: RuntimeException) {} catch (e: LinkageError) {}
        }

        /**
         * Any ad type other than the three listed maps to 0.
         */
        private fun adTypeCode(adType: AdType): Int = when (adType) {
            AdType.REWARD -> 1
            AdType.INTERFULL -> 2
            AdType.REWARD_REWARD -> 3
            else -> 0
        }
    }
}
