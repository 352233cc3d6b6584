/*
 * Abstract binding for the group member record layout, holding the search field, member list,
 * toolbar and title view plus the model and activity variables; the generated subclass supplies
 * both setters and the rebinding they trigger. The inflate overloads all reach inflateInternal
 * with R.layout.activity_group_member_record, through a given component or DataBindingUtil's
 * default, and bind casts the binding found for an existing view.
 */
package com.norravio.ychat.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * Views with ids in activity_group_member_record (search field and member list), plus the
 * model and activity variables.
 */
public abstract class ActivityGroupMemberRecordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchMember;

  @NonNull
  public final RecyclerView rvGroupMember;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass setter, which also marks it dirty; getModel returns it as is, null
   * before any set.
   */
  @Bindable
  protected GroupMemberRecordViewModel mModel;

  @Bindable
  protected Activity mActivity;

  /**
   * Argument order is fixed: search field, list, toolbar, title, each already cast by the
   * subclass.
   */
  protected ActivityGroupMemberRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchMember, RecyclerView rvGroupMember, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchMember = etSearchMember;
    this.rvGroupMember = rvGroupMember;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable GroupMemberRecordViewModel model);

  @Nullable
  public GroupMemberRecordViewModel getModel() {
    return mModel;
  }

  /**
   * Declared abstract so the generated subclass can flag a rebind whenever the activity changes.
   */
  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityGroupMemberRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated layout to root, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupMemberRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupMemberRecordBinding>inflateInternal(inflater, R.layout.activity_group_member_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupMemberRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupMemberRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, leaving the caller to add the root view.
    return ViewDataBinding.<ActivityGroupMemberRecordBinding>inflateInternal(inflater, R.layout.activity_group_member_record, null, false, component);
  }

  public static ActivityGroupMemberRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupMemberRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_group_member_record layout.
    return (ActivityGroupMemberRecordBinding)bind(component, view, R.layout.activity_group_member_record);
  }
}
