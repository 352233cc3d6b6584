/*
 * Abstract binding for the message fragment layout, with six view fields set once in the
 * constructor. It also holds bindable model and activity values whose setters the subclass must
 * implement. Getters return the stored values, which may be null. Static inflate and bind
 * overloads use the default DataBindingComponent when none is given. They then call
 * inflateInternal or bind with the fragment_message layout id.
 */
package com.norravio.ychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMessageBinding extends ViewDataBinding {


    @NonNull
    public final ImageView imgAdd;

    @NonNull
    public final RelativeLayout llNetwork;

    @NonNull
    public final RecyclerView rvMsg;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView viewTag;

    @Bindable
    protected com.norravio.ychat.ui.main.message.MessageViewModel mModel;

    /**
     * Written only through the subclass's setActivity and read back through getActivity.
     */
    @Bindable
    protected android.app.Activity mActivity;

    /**
     * imgAdd and viewTag are both ImageView, so passing them in swapped order compiles and casts
     * without error but assigns the wrong view.
     */
    protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgAdd, RelativeLayout llNetwork, RecyclerView rvMsg, Toolbar toolbar, TextView tvTitle, ImageView viewTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAdd = imgAdd;
        this.llNetwork = llNetwork;
        this.rvMsg = rvMsg;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.viewTag = viewTag;
    }

    /**
     * The subclass decides whether storing the model also marks the binding dirty or requests a
     * rebind.
     */
    public abstract void setModel(@Nullable com.norravio.ychat.ui.main.message.MessageViewModel Model);

    @Nullable
    public com.norravio.ychat.ui.main.message.MessageViewModel getModel() {
        return mModel;
    }

    public abstract void setActivity(@Nullable android.app.Activity Activity);

    @Nullable
    public android.app.Activity getActivity() {
        return mActivity;
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, com.norravio.ychat.R.layout.fragment_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the caller must add the returned view to
        // a parent.
        return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, com.norravio.ychat.R.layout.fragment_message, null, false, bindingComponent);
    }

    public static FragmentMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast to this type relies on fragment_message being the layout id passed to bind.
        return (FragmentMessageBinding)bind(bindingComponent, view, com.norravio.ychat.R.layout.fragment_message);
    }
}
