/*
 * Declares the binding for the activity_look_head layout. It holds a HeadViewModel and an Activity
 * as bindable variables and exposes the PhotoView, Toolbar and title view that a subclass assigns
 * through the protected constructor. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id, and those without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.norravio.ychat.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bm.library.PhotoView;
import com.norravio.ychat.R;
import com.norravio.ychat.ui.main.my.user.head.HeadViewModel;

public abstract class ActivityLookHeadBinding extends ViewDataBinding {
    /**
     * Null until setModel is called.
     */
    @Bindable
    protected HeadViewModel mModel;
    @Bindable
    protected Activity mActivity;

    @NonNull
    public final PhotoView photoView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;

    /**
     * Returns the model as stored, null if none has been set.
     */
    public HeadViewModel getModel() {
        return mModel;
    }

    public Activity getActivity() {
        return mActivity;
    }

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the view arguments
     * come from its bindings array.
     */
    protected ActivityLookHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PhotoView photoView, Toolbar toolbar, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }
    public abstract void setModel(@Nullable HeadViewModel Model);
    public abstract void setActivity(@Nullable Activity Activity);

    @NonNull
    public static ActivityLookHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityLookHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToParent false leaves the inflated root unattached for the
        // caller to place.
        return (ActivityLookHeadBinding)ViewDataBinding
            .inflateInternal(inflater, R.layout.activity_look_head, null, false, component);
    }
    @NonNull
    public static ActivityLookHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ActivityLookHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ActivityLookHeadBinding)ViewDataBinding
            .inflateInternal(inflater, R.layout.activity_look_head, parent, attachToParent, component);
    }
    /**
     * Wraps a view already inflated from activity_look_head instead of inflating a new one.
     */
    public static ActivityLookHeadBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityLookHeadBinding bind(@NonNull View root, @Nullable Object component) {
        return (ActivityLookHeadBinding)bind(component, root, R.layout.activity_look_head);
    }
}
