/*
 * Declares the typed view holder for the activity_add_reduce_group_member layout. Callers get an
 * instance from inflate or bind, which pass that layout resource to ViewDataBinding and return the
 * implementing subclass. They then set the model and activity variables that click handling reads.
 * The constructor fills the public final view fields once, and activity code uses them to reach
 * the search box, list, toolbar and buttons. The two protected fields hold the bound variables and
 * change only through the abstract setters, whose implementations also schedule a rebind.
 */
package com.norravio.ychat.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.norravio.ychat.ui.main.message.chat.member.GroupMemberViewModel;

public abstract class ActivityAddReduceGroupMemberBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchMember;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the implementing setModel and returned by getModel; clicks read it at the moment
   * they happen, so while it is null the buttons do nothing.
   */
  @Bindable
  protected GroupMemberViewModel mModel;

  @Bindable
  protected Activity mActivity;

  /**
   * _localFieldCount is the number of observable slots the implementing class reserves; the view
   * arguments line up one-to-one with the final fields below.
   */
  protected ActivityAddReduceGroupMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearchMember, LinearLayout llBottom, LinearLayout llEdit,
      RecyclerView rvList, Toolbar toolbar, TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchMember = etSearchMember;
    this.llBottom = llBottom;
    this.llEdit = llEdit;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; getModel only returns the
   * stored field.
   */
  public abstract void setModel(@Nullable GroupMemberViewModel model);

  @Nullable
  public GroupMemberViewModel getModel() {
    return mModel;
  }

  /**
   * Same contract as setModel; the activity is passed to the model's handlers when a click is
   * forwarded.
   */
  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityAddReduceGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; root and attachToRoot have the same meaning as
    // in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddReduceGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddReduceGroupMemberBinding>inflateInternal(inflater, R.layout.activity_add_reduce_group_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddReduceGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddReduceGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // the caller must add it, for example with setContentView.
    return ViewDataBinding.<ActivityAddReduceGroupMemberBinding>inflateInternal(inflater, R.layout.activity_add_reduce_group_member, null, false, component);
  }

  public static ActivityAddReduceGroupMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddReduceGroupMemberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root inflated from activity_add_reduce_group_member; the
    // result of the base bind is cast to this type.
    return (ActivityAddReduceGroupMemberBinding)bind(component, view, R.layout.activity_add_reduce_group_member);
  }
}
