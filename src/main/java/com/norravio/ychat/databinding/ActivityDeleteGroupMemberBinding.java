/*
 * Declares the binding contract for the delete-group-member layout: a search field, its container,
 * a member list, a toolbar and two text views exposed as final fields, plus a
 * DeleteGroupMemberViewModel and an Activity as bindable variables. A subclass implements the two
 * setters; the getters return the protected fields directly. The static inflate overloads build
 * from R.layout.activity_delete_group_member, and the bind overloads attach to an existing root
 * view. The forms without a component use DataBindingUtil.getDefaultComponent().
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
import com.norravio.ychat.ui.main.message.chat.member.DeleteGroupMemberViewModel;

public abstract class ActivityDeleteGroupMemberBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchMember;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected DeleteGroupMemberViewModel mModel;

  @Bindable
  protected Activity mActivity;

  /**
   * The views arrive already cast, in alphabetical order by field name; a subclass must pass them
   * in exactly this order.
   */
  protected ActivityDeleteGroupMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearchMember, LinearLayout llEdit, RecyclerView rvMember,
      Toolbar toolbar, TextView tvDelete, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchMember = etSearchMember;
    this.llEdit = llEdit;
    this.rvMember = rvMember;
    this.toolbar = toolbar;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model and schedule a rebind; getModel returns null until it has been
   * called.
   */
  public abstract void setModel(@Nullable DeleteGroupMemberViewModel model);

  @Nullable
  public DeleteGroupMemberViewModel getModel() {
    return mModel;
  }

  /**
   * Same contract as setModel, for the activity field.
   */
  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityDeleteGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, the tree is inflated with root's layout parameters but is not
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeleteGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeleteGroupMemberBinding>inflateInternal(inflater, R.layout.activity_delete_group_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeleteGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeleteGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view has no layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ActivityDeleteGroupMemberBinding>inflateInternal(inflater, R.layout.activity_delete_group_member, null, false, component);
  }

  public static ActivityDeleteGroupMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeleteGroupMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a hierarchy inflated from this layout.
    return (ActivityDeleteGroupMemberBinding)bind(component, view, R.layout.activity_delete_group_member);
  }
}
