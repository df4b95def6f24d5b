package app.core

/** The ad SDK's app id for init. */
class InitExtra(val appId: String)
