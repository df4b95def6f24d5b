/*
 * Declares the abstract binding for tool2_dialog_folder_delete_hint. It exposes the cancel and
 * delete text views and the view model that the concrete binding reads when either is clicked.
 * Callers obtain instances through the inflate overloads or bind, and the subclass supplies
 * setViewModel.
 */
package com.garrilix.tool2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.tool2.R;

import core.FolderDeleteHintViewModel;

public abstract class Tool2DialogFolderDeleteHintBinding extends ViewDataBinding {
    /**
     * Null until setViewModel is called; clicks are ignored while it is null.
     */
    public FolderDeleteHintViewModel mViewModel;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnDelete;

    @NonNull
    public static Tool2DialogFolderDeleteHintBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (Tool2DialogFolderDeleteHintBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool2_dialog_folder_delete_hint, root, attachToRoot, defaultComponent);
    }
    @NonNull
    public static Tool2DialogFolderDeleteHintBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return (Tool2DialogFolderDeleteHintBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool2_dialog_folder_delete_hint, null, false, defaultComponent);
    }

    public Tool2DialogFolderDeleteHintBinding(Object _bindingComponent, View _root
        , TextView btnCancel, TextView btnDelete) {
        // 0 observed local fields, so nothing here is tracked for changes.
        super(_bindingComponent, _root, 0);
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
    }

    public static Tool2DialogFolderDeleteHintBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout.
        return (Tool2DialogFolderDeleteHintBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool2_dialog_folder_delete_hint);
    }

    public abstract void setViewModel(FolderDeleteHintViewModel ViewModel);
}
