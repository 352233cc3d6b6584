/*
 * Declares the binding for the activity_member_record layout. It holds a
 * GroupMemberRecordViewModel and an Activity as bindable variables and exposes the record
 * RecyclerView, the Toolbar, the cancel text and the no-message text that a subclass passes into
 * the protected constructor. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the activity_member_record layout id, and those
 * without a component argument pass DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.norravio.ychat.R;
import com.norravio.ychat.ui.main.message.chat.record.GroupMemberRecordViewModel;

public abstract class ActivityMemberRecordBinding extends ViewDataBinding {
    /**
     * Null until setModel is called.
     */
    @Bindable
    protected GroupMemberRecordViewModel mModel;
    @Bindable
    protected Activity mActivity;

    @NonNull
    public final RecyclerView rvRecord;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvNoMessage;

    public GroupMemberRecordViewModel getModel() {
        return mModel;
    }

    /**
     * Returns the activity as stored, possibly null.
     */
    public Activity getActivity() {
        return mActivity;
    }

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the four views
     * come from its bindings array in the order listed.
     */
    protected ActivityMemberRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvRecord, Toolbar toolbar, TextView tvCancel, TextView tvNoMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRecord = rvRecord;
        this.toolbar = toolbar;
        this.tvCancel = tvCancel;
        this.tvNoMessage = tvNoMessage;
    }
    public abstract void setModel(@Nullable GroupMemberRecordViewModel Model);
    public abstract void setActivity(@Nullable Activity Activity);

    @NonNull
    public static ActivityMemberRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityMemberRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated root is left unattached for the caller
        // to place.
        return (ActivityMemberRecordBinding)ViewDataBinding
            .inflateInternal(inflater, R.layout.activity_member_record, null, false, component);
    }
    @NonNull
    public static ActivityMemberRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent during inflation.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ActivityMemberRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ActivityMemberRecordBinding)ViewDataBinding
            .inflateInternal(inflater, R.layout.activity_member_record, parent, attachToParent, component);
    }
    /**
     * Wraps an already inflated activity_member_record view rather than inflating a new one.
     */
    public static ActivityMemberRecordBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityMemberRecordBinding bind(@NonNull View root, @Nullable Object component) {
        return (ActivityMemberRecordBinding)bind(component, root, R.layout.activity_member_record);
    }
}
