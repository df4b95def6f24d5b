/*
 * Returns the owner's RequestClients by delegating to RequestClients.of.
 */
package app.core

/**
 * 取请求所属的客户端，同 RequestClients.of
 */
object NetworkHelper {
    @JvmStatic
    fun getClient(owner: Any): RequestClients = RequestClients.of(owner)
}
