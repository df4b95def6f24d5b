/*
 * Declares the abstract binding for the tool2_dialog_folder_delete_hint2 layout. It holds the
 * close icon, the cancel and delete views, and the view model field that the concrete binding
 * reads when a click arrives. The inflate overloads and bind return this type, and setViewModel is
 * left to the subclass.
 */
package com.garrilix.tool2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool2.R;

import core.FolderDeleteHint2ViewModel;

public abstract class Tool2DialogFolderDeleteHint2Binding extends ViewDataBinding {
    /**
     * Null until setViewModel runs; the concrete onClick checks it for null before use.
     */
    public FolderDeleteHint2ViewModel mViewModel;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnDelete;

    @NonNull
    public static Tool2DialogFolderDeleteHint2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // inflateInternal returns the concrete binding for this layout id, and the cast holds
        // because that binding extends this class.
        return (Tool2DialogFolderDeleteHint2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.tool2_dialog_folder_delete_hint2, root, attachToRoot, defaultComponent);
    }
    @NonNull
    public static Tool2DialogFolderDeleteHint2Binding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (Tool2DialogFolderDeleteHint2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.tool2_dialog_folder_delete_hint2, null, false, defaultComponent);
    }

    public Tool2DialogFolderDeleteHint2Binding(Object _bindingComponent, View _root
        , ImageView ivClose, TextView btnCancel, TextView btnDelete) {
        // The 0 is the count of observed local fields; none are tracked here.
        super(_bindingComponent, _root, 0);
        this.ivClose = ivClose;
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
    }

    public static Tool2DialogFolderDeleteHint2Binding bind(@NonNull View view) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (Tool2DialogFolderDeleteHint2Binding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool2_dialog_folder_delete_hint2);
    }

    public abstract void setViewModel(FolderDeleteHint2ViewModel ViewModel);
}
