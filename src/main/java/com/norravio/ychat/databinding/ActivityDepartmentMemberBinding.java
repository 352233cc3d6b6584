/*
 * Declares the binding contract for the department-member layout: a member list, a toolbar and a
 * title text view as final fields, plus a MemberViewModel and an Activity as bindable variables. A
 * subclass supplies the two setters, and the getters return the stored fields, which may be null.
 * The static inflate overloads build from R.layout.activity_department_member, and the bind
 * overloads attach to an existing root view. The forms without a component use the default
 * component from DataBindingUtil.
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
import com.norravio.ychat.ui.main.book.member.MemberViewModel;

public abstract class ActivityDepartmentMemberBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected MemberViewModel mModel;

  @Bindable
  protected Activity mActivity;

  /**
   * The three views are passed in alphabetical order, and a subclass has to supply them in that
   * order.
   */
  protected ActivityDepartmentMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvMember, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMember = rvMember;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model and schedule a rebind; getModel stays null until this is
   * called.
   */
  public abstract void setModel(@Nullable MemberViewModel model);

  @Nullable
  public MemberViewModel getModel() {
    return mModel;
  }

  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityDepartmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root lends its layout parameters but does not receive the
    // inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepartmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDepartmentMemberBinding>inflateInternal(inflater, R.layout.activity_department_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDepartmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepartmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root carries no layout parameters.
    return ViewDataBinding.<ActivityDepartmentMemberBinding>inflateInternal(inflater, R.layout.activity_department_member, null, false, component);
  }

  public static ActivityDepartmentMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDepartmentMemberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of a hierarchy inflated from this layout.
    return (ActivityDepartmentMemberBinding)bind(component, view, R.layout.activity_department_member);
  }
}
