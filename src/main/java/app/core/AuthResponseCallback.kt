package app.core

import com.jinglingmobsec.sdk.http.HttpErrorException
import com.jinglingmobsec.sdk.http.SubscriberResultListener
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Listener of one auth-token request. It keeps the request's disposable in the control, and
 * passes the outcome (null on success) to the callback once, unless the control was cancelled.
 */
class AuthResponseCallback(
    private val control: KeyValueSet,
    private val callbackInvoked: AtomicBoolean,
    private val callback: (HttpErrorException?) -> Unit
) : SubscriberResultListener<String> {

    @Suppress("UNCHECKED_CAST")
    override fun onSubscribe(d: Disposable) {
        (control.disposable as AtomicReference<Disposable?>).set(d)
        if ((control.cancelled as AtomicBoolean).get()) {
            (control.disposable as AtomicReference<Disposable?>).getAndSet(null)?.dispose()
        }
    }

    override fun onSuccess(t: String) = finish(null)

    override fun onError(e: HttpErrorException) = finish(e)

    private fun finish(error: HttpErrorException?) {
        if ((control.cancelled as AtomicBoolean).get()) return
        if (callbackInvoked.compareAndSet(false, true)) callback(error)
    }
}
