/*
 * Click listener that uses its type code to route a tap to one of several handlers held in target,
 * passing along the stored value. The target object must be the class that the type expects, or
 * the cast throws.
 */
package app.core;

import android.app.Activity;
import android.view.View;

import com.home.activity.databinding.DialogPreventAddictionBindingImpl;
import com.daltalin.gm.databinding.FragmentWithdrawalRecordBinding;
import com.daltalin.gm.databinding.FragmentWithdrawalRecordBindingImpl;
import com.daltalin.gm.fragment.WithdrawalRecordFragment;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final int value;

    /**
     * Arguments arrive as value, type, target, which is not the order of the fields.
     */
    public ClickDispatcher(int value, int type, Object target) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.type;
        switch (kind) {
            case 0:
                // Type 0 expects a prevent-addiction dialog binding. With no click handler bound
                // the tap is ignored; otherwise the dialog's confirm listener runs.
                PreventAddictionClickListener handler = ((DialogPreventAddictionBindingImpl) target).mClick;
                if (handler != null) {
                    handler.dialog.getConfirmListener().invoke();
                    return;
                }
                return;
            case 1:
                ((PositionClickListener) target).onClick(value);
                return;
            case 2:
                ((IndexClickListener) target).onClick(value);
                return;
            case 3:
                ((ClickHandler) target).onClick(value);
                return;
            case 4:
                ((IndexListener) target).onIndexChanged(value);
                return;
            default:
                // Any other type code treats target as the withdrawal-record binding and finishes
                // the fragment's activity. It does nothing when either the fragment or its
                // activity is null.
                ClickCallback binding = (ClickCallback) target;
                WithdrawalRecordFragment withdrawalRecordFragment = ((FragmentWithdrawalRecordBindingImpl) binding).mFragment;
                if (withdrawalRecordFragment != null) {
                    Activity activity = withdrawalRecordFragment.activity;
                    if (activity != null) {
                        activity.finish();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
