package app.core

/**
 * Request tracking of a view model.
 */
object FallbackIntentFactory {
    /** The owner's RequestClients, which tracks its calls so they can be cancelled together. */
    @JvmStatic
    fun create(owner: Any): RequestClients = RequestClients.of(owner)
}
