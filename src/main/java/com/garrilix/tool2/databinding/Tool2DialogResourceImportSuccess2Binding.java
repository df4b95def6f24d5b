/*
 * Declares the typed view handles and the single data variable for the resource-import-success
 * dialog. Static factories inflate or bind its layout through the default binding component. Each
 * factory passes the same layout id, and the data binding library picks the concrete subclass
 * registered for that id, so the casts succeed only for views built from this layout. The subclass
 * must supply setData. The base constructor passes zero observable local fields, so nothing here
 * listens for field changes.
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
import com.ruffian.library.widget.RTextView;

import app.core.ResourceImportSuccessActions;

public abstract class Tool2DialogResourceImportSuccess2Binding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final RTextView btnDelete;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final RTextView btnKeep;
    @NonNull
    public final TextView tvTitle;
    /**
     * Holds the actions object that the click handlers read; it stays null until setData is
     * called, and clicks do nothing while it is null.
     */
    public ResourceImportSuccessActions mData;

    public Tool2DialogResourceImportSuccess2Binding(Object _bindingComponent, View _root,
                                                       ImageView ivClose, TextView tvContent, RTextView btnDelete,
                                                       TextView tvDesc, RTextView btnKeep, TextView tvTitle) {
        super(_bindingComponent, _root, 0);
        this.ivClose = ivClose;
        this.tvContent = tvContent;
        this.btnDelete = btnDelete;
        this.tvDesc = tvDesc;
        this.btnKeep = btnKeep;
        this.tvTitle = tvTitle;
    }

    public abstract void setData(@Nullable ResourceImportSuccessActions data);

    @NonNull
    public static Tool2DialogResourceImportSuccess2Binding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // When root is non-null its layout params are applied; the view is added to root only if
        // attachToRoot is true.
        return (Tool2DialogResourceImportSuccess2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.tool2_dialog_resource_import_success2, root, attachToRoot, component);
    }

    @NonNull
    public static Tool2DialogResourceImportSuccess2Binding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (Tool2DialogResourceImportSuccess2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.tool2_dialog_resource_import_success2, null, false, component);
    }

    public static Tool2DialogResourceImportSuccess2Binding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (Tool2DialogResourceImportSuccess2Binding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool2_dialog_resource_import_success2);
    }
}
