/*
 * Builds the platform default X509TrustManager. A TrustManagerFactory of the default algorithm is
 * initialized with a null KeyStore, so it uses the system's installed CA certificates. The first
 * manager must be an X509TrustManager, or requireNotNull throws.
 */
package app.core

import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException

import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object SystemTrustManagers {
    @JvmStatic
    @Throws(KeyStoreException::class, NoSuchAlgorithmException::class)
    fun systemTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        val trustManager = factory.trustManagers.firstOrNull() as? X509TrustManager
        return requireNotNull(trustManager) { "No system X509TrustManager available" }
    }
}
