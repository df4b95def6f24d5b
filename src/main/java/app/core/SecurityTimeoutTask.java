package app.core;

import com.garrilix.common.auth.AuthSessionManager;
import com.jinglingmobsec.sdk.core.GarrilixMobSecBridge;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * SecurityTimeoutTask - Runnable that uses the 'kind' discriminator to pick its action:
 *   0 = report an SDK initialization timeout
 *   1 = cancel the pending token refresh with this id and fail it with a timeout
 *   otherwise = pass the id to GarrilixMobSecBridge.user
 */
public final class SecurityTimeoutTask implements Runnable {
    public final int kind;
    public final long requestId;

    public SecurityTimeoutTask(long requestId, int kind) {
        this.kind = kind;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SdkInitOutcome.INSTANCE.completeInit(requestId, -2, "SDK initialization timeout");
                break;
            }
            case 1: {
                long id = requestId;
                KeyValueSet pending;
                // Take the pending refresh only if it still belongs to this id
                synchronized (AuthSessionManager.lock) {
                    // Comparing ids stops this timer from cancelling a newer refresh that replaced
                    // the one it was started for. Clearing both fields under the lock lets only
                    // one caller take the request.
                    if (AuthSessionManager.requestGeneration == id) {
                        pending = AuthSessionManager.pendingRequest;
                        AuthSessionManager.requestGeneration = 0L;
                        AuthSessionManager.pendingRequest = null;
                    } else {
                        pending = null;
                    }
                }
                if (pending != null) {
                    ((AtomicBoolean) pending.cancelled).set(true);
                    Disposable disposable = (Disposable) ((AtomicReference) pending.disposable).getAndSet(null);
                    if (disposable != null) {
                        disposable.dispose();
                    }
                }
                // Runs even when no pending refresh matched, so this id always completes with a
                // timeout error.
                AuthSessionManager.completeRefresh(id, new AuthError(-1, "token refresh timeout"));
                break;
            }
            default: {
                GarrilixMobSecBridge.user(requestId);
                break;
            }
        }
    }
}
