package app.core;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicLong;

import com.jinglingstep.step.lib.TodayStepService;
import com.qq.e.comm.managers.GDTAdManager;

/**
 * A callback shared by several owners; kind says which role it plays. Kind 11 is the listener of
 * GDT's open-or-install-app dialog, whose button needs no further action from the app. Kind 21
 * (owner a HonorIdServiceResolver) is the binder reader of the Honor ID service (UODIS calls), writing
 * the id and limit flag into the provider's holders. As StepCounter's listener the owner is the
 * TodayStepService, and reportSteps publishes the count. Kind 23 is the plan counter of the
 * mode-4 warmup: counter holds the id of the current plan.
 */
public final class OaidTaskFactory implements GDTAdManager.GDTAppDialogClickListener, BinderReader {
    public final Object owner;
    public final int kind;
    public final Object service;
    public final Object counter;

    public OaidTaskFactory(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
        this.service = owner;
        this.counter = owner;
    }

    public OaidTaskFactory(int kind) {
        this(new AtomicLong(), kind);
    }

    /** Whether planId is the counter's current plan. */
    public boolean isCurrent(long planId) {
        return ((AtomicLong) counter).get() == planId;
    }

    public static void reportSteps(int steps) {
        TodayStepService.stepCount = steps;
    }

    @Override
    public void onButtonClick(int which) {
    }

    @Override
    public Object fromBinder(IBinder binder) {
        return binder;
    }

    @Override
    public Object call(Object request) throws RemoteException {
        IBinder binder = (IBinder) request;
        HonorIdServiceResolver provider = (HonorIdServiceResolver) owner;
        boolean limit = OaidBinderReader.transactBoolean(binder, OaidBinderReader.UODIS_DESCRIPTOR, 2);
        String id = OaidBinderReader.transactString(binder, OaidBinderReader.UODIS_DESCRIPTOR, 1);
        provider.limitHolder.limit = limit;
        provider.idHolder.id = id == null ? "" : id;
        return id;
    }
}
