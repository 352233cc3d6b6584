/*
 * Abstract binding type for the welcome layout, holding a bindable model and the static factories.
 * The inflate and bind overloads that take no component pass the default DataBindingComponent on
 * to the deprecated overloads. Those call inflateInternal or bind with the activity_welcome layout
 * id. A concrete subclass must supply setModel.
 */
package com.norravio.ychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {


    /**
     * Subclasses write this in setModel; callers read it through getModel, which may return null.
     */
    @Bindable
    protected com.norravio.ychat.ui.welcome.WelcomeViewModel mModel;

    protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount
                                     ) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public abstract void setModel(@Nullable com.norravio.ychat.ui.welcome.WelcomeViewModel Model);

    @Nullable
    public com.norravio.ychat.ui.welcome.WelcomeViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, com.norravio.ychat.R.layout.activity_welcome, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the inflated view has no parent and the
        // caller must attach it.
        return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, com.norravio.ychat.R.layout.activity_welcome, null, false, bindingComponent);
    }

    public static ActivityWelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the binding library which binding to build for the view, and the
        // result is cast to this type.
        return (ActivityWelcomeBinding)bind(bindingComponent, view, com.norravio.ychat.R.layout.activity_welcome);
    }
}
