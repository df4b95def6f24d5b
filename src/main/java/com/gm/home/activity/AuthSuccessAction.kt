/*
 * Resumes the splash view model's flow: triggers the real-name check if not yet done, clears the
 * waiting flag, then resumes.
 */
package com.gm.home.activity

// Runs once real-name verification has succeeded
class AuthSuccessAction(private val activity: HomeSplashActivity) : () -> Unit {
    override fun invoke() {
        activity.mViewModel?.let { viewModel ->
            if (!viewModel.isRealNameChecked) {
                viewModel.checkRealName()
            }
            viewModel.isWaitingRealName = false
            viewModel.resumeFlow()
        }
    }
}
