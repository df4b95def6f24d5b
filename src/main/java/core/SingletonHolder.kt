package core

/**
 * Lazily creates one instance with creator and hands the same one back on every call. A
 * companion object extends it to give its class a getInstance().
 */
open class SingletonHolder<T>(private val creator: () -> T) {
    @Volatile
    private var instance: T? = null

    fun getInstance(): T = instance ?: synchronized(this) {
        instance ?: creator().also { instance = it }
    }
}
