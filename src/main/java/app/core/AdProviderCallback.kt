package app.core

/**
 * The session callback of a reward show that the SDK adapter reports to. RewardAdController is
 * the one the app passes, so the facade's no-adapter paths fail it directly (AdProviderCallbackImpl).
 */
interface AdProviderCallback : AdListener

typealias AdProviderCallbackImpl = RewardAdController
