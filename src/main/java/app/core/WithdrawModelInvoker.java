package app.core;

import com.common.withdraw.tixian.WithdrawBaseViewModel;

import kotlin.jvm.functions.Function0;

public final class WithdrawModelInvoker implements Function0 {

    public final AliPayAuthHelper holder;

    public WithdrawModelInvoker(AliPayAuthHelper holder) {
        super();
        this.holder = holder;
    }

    /**
     * Does nothing while holder.viewModel is null; otherwise posts a WithdrawTask with argument 1
     * through MainThreadDispatcher. Always returns null.
     */
    @Override
    public Object invoke() {
        WithdrawBaseViewModel model = holder.viewModel;
        if (model != null) {
            MainThreadDispatcher.post(new WithdrawTask(model, 1));
        }
        return null;
    }
}
