/*
 * Declares the view handles and the activity and model variables for the activity_file_record
 * layout, plus the static inflate and bind methods that build a binding for it. The inflate
 * overloads without a component fill in DataBindingUtil's default component and delegate to the
 * overloads that call inflateInternal with the layout id. bind casts what ViewDataBinding.bind
 * returns. A subclass implements setActivity and setModel, and the getters return whatever those
 * setters last stored, which is null before the first call.
 */
package com.norravio.ychat.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class ActivityFileRecordBinding extends ViewDataBinding {

    @NonNull
    public final EditText etSearchMember;

    @NonNull
    public final ImageView imgDeleteSearchResult;

    @NonNull
    public final LinearLayout llEdit;

    @NonNull
    public final RecyclerView rvMessage;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvNoMessage;

    /**
     * Protected so the subclass setters can assign it before notifying and requesting a rebind.
     */
    @Bindable
    protected Activity mActivity;

    @Bindable
    protected GroupMemberRecordViewModel mModel;

    /**
     * Views arrive by position, and the two TextView parameters title and tvNoMessage are
     * separated only by toolbar, so a subclass must keep this order; a swap would compile and bind
     * the wrong view.
     */
    protected ActivityFileRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etSearchMember, ImageView imgDeleteSearchResult, LinearLayout llEdit,
        RecyclerView rvMessage, TextView title, Toolbar toolbar, TextView tvNoMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearchMember = etSearchMember;
        this.imgDeleteSearchResult = imgDeleteSearchResult;
        this.llEdit = llEdit;
        this.rvMessage = rvMessage;
        this.title = title;
        this.toolbar = toolbar;
        this.tvNoMessage = tvNoMessage;
    }

    public abstract void setActivity(@NonNull Activity Activity);

    @NonNull
    public Activity getActivity() {
        return mActivity;
    }

    public abstract void setModel(@NonNull GroupMemberRecordViewModel Model);

    @NonNull
    public GroupMemberRecordViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityFileRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFileRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot behaves as in LayoutInflater: when true, the inflated view is added to
        // root.
        return ViewDataBinding.<ActivityFileRecordBinding>inflateInternal(inflater, R.layout.activity_file_record, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFileRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFileRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityFileRecordBinding>inflateInternal(inflater, R.layout.activity_file_record, null, false, component);
    }

    public static ActivityFileRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFileRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in should be the root of an activity_file_record layout, since the
        // result is cast to this type.
        return (ActivityFileRecordBinding)bind(component, view, R.layout.activity_file_record);
    }
}
