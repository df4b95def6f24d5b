package app.core

/** Which backend host the app talks to. */
object HostConfig {
    /** True: the online host, debug builds included; false: the test host. */
    @JvmField
    var FORCE_HOST_ON_DEBUG = true
}
