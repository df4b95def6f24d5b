/*
 * Two static nullable slots, a GameBBZRequest and a holder instance, both null until a caller
 * assigns them.
 */
package app.core

import com.daltalin.gm.request.GameBBZRequest

/**
 * 游戏请求的全局实例，首次使用时创建
 */
class BbzRequestHolder {
    companion object {
        @JvmStatic
        var gameRequest: GameBBZRequest? = null

        @JvmStatic
        var instance: BbzRequestHolder? = null
    }
}
