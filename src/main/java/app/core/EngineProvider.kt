package app.core

/**
 * 引擎实例提供者
 *
 * 提供共享的 EngineInstance 实例
 */
internal class EngineProvider {
    /**
     * 获取共享的 EngineInstance 实例
     */
    fun getInstance(): EngineInstance {
        return SharedState.helper
    }
}
