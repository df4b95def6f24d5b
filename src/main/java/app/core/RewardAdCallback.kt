package app.core

/** Told how the show of a cached reward ad went. */
interface RewardAdCallback {
    fun onAdShow(ad: AdInstance)

    fun onRewardArrived(ad: AdInstance, detail: RewardDetail)

    fun onAdClose(ad: AdInstance)

    fun onFail(code: Int, msg: String)
}
