package app.core

class SharedInstanceAccess private constructor() {
    companion object {
        /**
         * The getter reads MediaConfigHolder on every access, so nothing is cached here.
         */
        val instance: MediaConfig
            get() = MediaConfigHolder.instance
    }
}
