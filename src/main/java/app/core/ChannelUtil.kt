package app.core

import com.garrilix.common.app.JlApp

/** The store channel this build was published on. */
class ChannelUtil private constructor() {
    fun getChannel(): String = JlApp.instance.channelId

    companion object {
        private val instance = ChannelUtil()

        @JvmStatic
        fun getInstance(): ChannelUtil = instance
    }
}
