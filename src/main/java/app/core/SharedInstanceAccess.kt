package app.core

class SharedInstanceAccess private constructor() {
    /** For MediaConfig.Companion; the argument is only a marker. */
    constructor(marker: Any?) : this()

    companion object {
        /**
         * The getter reads MediaConfigHolder on every access, so nothing is cached here.
         */
        val instance: MediaConfig
            get() = MediaConfigHolder.instance
    }
}
