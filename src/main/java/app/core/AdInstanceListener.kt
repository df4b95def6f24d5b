/*
 * Every callback except onFail gets the AdInstance it concerns, while onFail gets only an error
 * code and message. onRewardArrived also carries the reward's details.
 */
package app.core

/** Events of one loaded wrapper ad. */
interface AdInstanceListener {
    fun onFail(errorCode: Int, errorMsg: String)

    fun onSuccess(ad: AdInstance)

    fun onAdClose(ad: AdInstance, triggerElementId: Boolean)

    fun onAdShow(ad: AdInstance)

    fun onVideoComplete(ad: AdInstance)

    fun onAdClicked(ad: AdInstance)

    fun onVideoSkipped(ad: AdInstance)

    fun onRewardArrived(ad: AdInstance, detail: RewardDetail)

    fun onSkip(ad: AdInstance)
}
