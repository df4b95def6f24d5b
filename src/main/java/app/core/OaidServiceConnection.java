/*
 * Binds to an OAID service and reads the identifier on a daemon worker thread. At most one result
 * or error reaches the IGetter. bind sends the bind request and arms a timeout on the main
 * handler. onServiceConnected starts a worker tagged with the current generation, and onSuccess
 * and onFailure accept only that generation. Each completion path flips completed once under the
 * object lock, bumps the generation and cancels the timeout, then unbinds and calls the getter
 * outside the lock. A disconnect invalidates the running worker and lets a reconnect start a new
 * one.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.garrilix.fingerprint.oaid.IGetter;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * OAID 服务连接器。
 *
 * <p>它负责绑定 OAID 服务、在独立线程中读取标识，并保证最终回调只执行一次。</p>
 */
public final class OaidServiceConnection implements ServiceConnection {

    /**
     * 主线程 Handler，用于超时调度。
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * worker 线程编号。
     */
    public static final AtomicInteger threadCounter = new AtomicInteger();
    /**
     * 调用方传入的附加回调。
     */
    public final OaidBinderReader reader;
    /**
     * 绑定和解绑服务使用的 Context。
     */
    public final Context appContext;
    /**
     * 接收 OAID 结果或错误的回调。
     */
    public final IGetter getter;
    /**
     * 超时时间（毫秒）。
     */
    public final long timeoutMillis;
    /**
     * 最终回调只能成功或失败一次，completed 用来阻止重复回调。
     */
    public final AtomicBoolean completed = new AtomicBoolean(false);
    /**
     * 同一 ServiceConnection 可能收到 connected/disconnected 等生命周期，started 用来避免重复启动 worker。
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * 当前连接代际。服务断开或结束后递增，用于丢弃旧 worker 的成功/失败回调。
     */
    public final AtomicInteger generation = new AtomicInteger();
    /**
     * 记录是否已请求解绑；bindService 返回前发生的解绑请求在返回后补做。
     */
    public final AtomicBoolean shouldUnbind = new AtomicBoolean(false);
    /**
     * 标记服务是否已经尝试解绑，避免重复 unbind。
     */
    public final AtomicBoolean unbound = new AtomicBoolean(false);
    /**
     * bindService 是否成功返回；只有成功绑定后才需要 unbind。
     */
    public volatile boolean bound = false;
    /**
     * 从服务回调拿到的 Binder 读取标识的 worker 线程。
     */
    public volatile Thread worker;
    /**
     * 超时任务。
     */
    public volatile TimeoutRunnable timeoutTask;

    public OaidServiceConnection(Context context, IGetter getter, OaidBinderReader reader) {
        this.appContext = ErrorLogger.toAppContext(context);
        this.getter = getter;
        this.reader = reader;
        // timeoutMillis is always 3000, since max(1, 3000) is 3000. appContext serves both
        // bindService and unbindService.
        this.timeoutMillis = Math.max(1L, 3000L);
    }

    /**
     * 绑定 OAID 服务。
     *
     * @param context  用于绑定服务和解绑的 Context。
     * @param intent   已由外层查询并匹配好的服务 Intent。
     * @param getter   接收 OAID 结果或错误的回调。
     * @param reader   从服务 binder 读取 OAID 的方式。
     */
    public static void bind(Context context, Intent intent, IGetter getter, OaidBinderReader reader) {
        // With a null context the error goes straight to the getter and no connection is made.
        // With a null getter nothing is reported at all.
        if (context == null || getter == null) {
            if (getter != null) {
                try {
                    getter.onOAIDGetError(new OaidException("Invalid OAID service binding arguments", 0));
                } catch (Throwable e) {
                    ErrorLogger.logError(e);
                }
            }
            return;
        }

        final OaidServiceConnection connection = new OaidServiceConnection(context, getter, reader);
        // The timeout task exists before bindService, so every fail path below can find and cancel
        // it.
        connection.timeoutTask = new TimeoutRunnable(connection, 11);
        try {
            // bindService 是异步行为：这里只保证请求已经发出并记录 bound；
            // 真正的 OAID 读取放在 onServiceConnected 返回后的 worker 线程中执行。
            connection.bound = connection.appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            if (!connection.bound) {
                // 绑定失败不会收到 ServiceConnection 回调，这里直接按错误处理。
                connection.fail(new OaidException("Service binding failed", 0));
                return;
            }
            // A callback may have completed and called unbind while bound was still false. That
            // unbind returned early, so it is repeated here now that bound is set.
            if (connection.shouldUnbind.get()) {
                // bindService 返回前已经请求过解绑，此时补做解绑。
                connection.unbind();
            }
            // Locking orders this check against the completion paths, which clear timeoutTask
            // under the same lock. A timeout is therefore never posted after onSuccess, onFailure
            // or fail has finished.
            synchronized (connection) {
                if (!connection.completed.get() && connection.timeoutTask != null) {
                    // 仅在连接尚未结束时武装超时；成功/失败后的 removeCallbacks 会在各自路径取消它。
                    mainHandler.postDelayed(connection.timeoutTask, connection.timeoutMillis);
                }
            }
        } catch (Throwable error) {
            // bindService 抛错也按本次失败处理，复用统一失败出口。
            ErrorLogger.logError(error);
            connection.fail(error instanceof Exception ? (Exception) error : new OaidException(error, 0));
        }
    }

    @Override
    public final void onBindingDied(ComponentName name) {
        // Dead or null bindings go through fail, which does nothing if the request has already
        // completed.
        fail(new OaidException("OAID service binding died: " + (name != null ? name.flattenToShortString() : "<unknown>"), 0));
    }

    @Override
    public final void onNullBinding(ComponentName name) {
        fail(new OaidException("OAID service returned null binding: " + (name != null ? name.flattenToShortString() : "<unknown>"), 0));
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        if (service == null) {
            // Binder 为空时按失败处理。
            fail(new OaidException("OAID service returned a null Binder: " + (name != null ? name.flattenToShortString() : "<unknown>"), 0));
            return;
        }

        final int id;
        final Throwable startError;
        synchronized (this) {
            // -1 works as a marker because real generations start at 1: incrementAndGet on the
            // initial 0 gives 1.
            if (completed.get()) {
                id = -1;
                startError = null;
            } else if (!started.compareAndSet(false, true)) {
                // 同一连接对象只允许启动一个 worker，避免重复回调导致多线程读取服务。
                return;
            } else {
                // The first connect gives the worker id 1. A disconnect bumps the generation to 2,
                // and a reconnect's worker then gets 3.
                id = generation.incrementAndGet();
                Throwable error = null;
                try {
                    // 在独立线程中读取标识。
                    final Thread thread = new Thread(new OaidWorker(this, service, id, 4), "JL-OAID-Service-" + threadCounter.incrementAndGet());
                    // As a daemon, a worker stuck in a binder read does not keep the JVM alive.
                    thread.setDaemon(true);
                    worker = thread;
                    // 代际已传入 Runnable；断开或失败后旧代际的回调会被丢弃。
                    thread.start();
                } catch (Throwable e) {
                    // 线程启动失败，记录错误后按失败处理。
                    worker = null;
                    error = e;
                }
                startError = error;
            }
        }
        if (id < 0) {
            // 连接已经完成但 Binder 回调迟到时，只解绑释放；不再启动 worker，也不再出最终回调。
            unbind();
            return;
        }
        int ignored = OaidLog.level;
        // The start failure is reported after the lock is released. worker was already cleared, so
        // fail interrupts nothing.
        if (startError != null) {
            ErrorLogger.logError(startError);
            fail(startError instanceof Exception ? (Exception) startError : new OaidException(startError, 0));
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        int ignored = OaidLog.level;
        // 服务断开时使当前代际失效，并允许重新启动 worker。
        final Thread thread;
        // After the bump, the running worker's id no longer matches, so its later onSuccess or
        // onFailure is dropped. The timeout task is not cancelled here, so it stays armed across
        // the disconnect.
        synchronized (this) {
            if (completed.get()) {
                return;
            }
            generation.incrementAndGet();
            started.set(false);
            thread = worker;
            worker = null;
        }
        // The interrupt happens outside the lock and skips the current thread, so a worker calling
        // in never interrupts itself.
        if (thread != null && thread != Thread.currentThread()) {
            // 打断可能仍在运行的旧 worker。
            thread.interrupt();
        }
    }

    /**
     * worker 成功读取标识后进入这里。
     *
     * @param id  当前连接代际；用于过滤旧 worker 的迟到成功回调。
     * @param oaid 从服务端读取到的标识。
     */
    public final void onSuccess(int id, String oaid) {
        // 确认最终结果前同样校验代际和完成标记；迟到的旧 worker 不得改变当前请求结果。
        synchronized (this) {
            // If a worker with id 1 reports after a disconnect raised the generation to 2,
            // onSuccess(1) is dropped here. completed, started and generation must all agree
            // before the result counts.
            if (completed.get() || !started.get() || generation.get() != id) {
                return;
            }
            if (!completed.compareAndSet(false, true)) {
                return;
            }
            // The bump and the started reset make any other pending worker callback fail the
            // checks above.
            generation.incrementAndGet();
            started.set(false);
            final TimeoutRunnable task = timeoutTask;
            if (task != null) {
                // 超时任务不会跟随代际自动失效，因此一旦真正完成必须显式取消。
                // 成功拿到标识后取消超时任务，避免后续误判为失败。
                mainHandler.removeCallbacks(task);
                timeoutTask = null;
            }
        }
        // unbind and the getter run outside the lock, so a slow getter does not hold the
        // connection lock.
        unbind();
        try {
            getter.onOAIDGetComplete(oaid);
        } catch (Throwable e) {
            ErrorLogger.logError(e);
        }
    }

    /**
     * worker 失败、超时或被中断时进入这里，只有当前代际允许出最终失败回调。
     */
    public final void onFailure(int id, Exception exception) {
        // fail 和 onFailure 很像但持锁语义略有不同：onFailure 要求 worker 已启动，fail 可在绑定前失败。
        final Thread thread;
        synchronized (this) {
            // This is the same generation filter as onSuccess: a failure from a superseded worker
            // is dropped rather than ending the request.
            if (completed.get() || !started.get() || generation.get() != id) {
                return;
            }
            if (!completed.compareAndSet(false, true)) {
                return;
            }
            generation.incrementAndGet();
            started.set(false);
            thread = worker;
            worker = null;
            final TimeoutRunnable task = timeoutTask;
            if (task != null) {
                // 失败收敛时同步取消超时，防止超时 Runnable 又追加一次错误回调。
                mainHandler.removeCallbacks(task);
                timeoutTask = null;
            }
        }
        if (thread != null && thread != Thread.currentThread()) {
            // 主动中断仍在运行的 worker。
            thread.interrupt();
        }
        unbind();
        safeError(exception);
    }

    /**
     * 解绑服务，只执行一次；解绑失败时允许再次尝试。
     */
    public final void unbind() {
        // shouldUnbind is set before the bound check. A request made before bindService returns is
        // then remembered, and bind repeats it.
        shouldUnbind.set(true);
        if (!bound || !unbound.compareAndSet(false, true)) {
            // 未 bind 成功没有连接可拆；unbound 只允许第一次解绑流程执行。
            return;
        }
        try {
            appContext.unbindService(this);
        } catch (Throwable e) {
            // 解绑失败记录后释放 unbound 标志，尽量给后续流程一次重新释放机会。
            ErrorLogger.logError(e);
            // Resetting unbound lets a later unbind call retry. shouldUnbind stays true.
            unbound.set(false);
        }
    }

    public final void fail(Exception exception) {
        final Thread thread;
        synchronized (this) {
            // There is no generation or started check here, so fail ends the request from any
            // state, even before a worker exists. Only the first completion across all paths wins.
            if (!completed.compareAndSet(false, true)) {
                return;
            }
            generation.incrementAndGet();
            started.set(false);
            thread = worker;
            worker = null;
            final TimeoutRunnable task = timeoutTask;
            if (task != null) {
                // 失败收敛时同步取消超时，防止超时 Runnable 稍后又执行。
                mainHandler.removeCallbacks(task);
                timeoutTask = null;
            }
        }
        if (thread != null && thread != Thread.currentThread()) {
            // 主动中断仍在运行的 worker。
            thread.interrupt();
        }
        unbind();
        safeError(exception);
    }

    /**
     * An exception thrown by the getter is logged and not rethrown, so it never escapes to the
     * thread that completed the request.
     */
    public final void safeError(Exception exception) {
        try {
            // 空异常统一补成 OaidException，保证回调总能拿到可读原因。
            getter.onOAIDGetError(exception == null ? new OaidException("Unknown OAID error", 0) : exception);
        } catch (Throwable e) {
            ErrorLogger.logError(e);
        }
    }
}
