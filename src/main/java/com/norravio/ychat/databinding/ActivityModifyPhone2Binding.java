/*
 * Typed handle onto the activity_modify_phone2 layout. It exposes the phone EditText, the toolbar,
 * and the next and title TextViews as final fields, and holds two bindable variables: a
 * UserViewModel and an Activity. Every static inflate and bind method forwards to the
 * ViewDataBinding helpers with this layout's resource id. The setters are abstract, so the
 * concrete subclass records which variable changed and schedules a rebind.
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

import com.norravio.ychat.ui.main.my.user.UserViewModel;

public abstract class ActivityModifyPhone2Binding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass reads this when binding the phone text and when handling clicks. getModel returns
   * whatever setModel last stored, null included.
   */
  @Bindable
  protected UserViewModel mModel;

  @Bindable
  protected Activity mActivity;

  /**
   * The subclass locates the views and passes them in. _localFieldCount tells the base class how
   * many observable slots to allocate.
   */
  protected ActivityModifyPhone2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone, Toolbar toolbar, TextView tvNext, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.toolbar = toolbar;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable UserViewModel model);

  @Nullable
  public UserViewModel getModel() {
    return mModel;
  }

  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityModifyPhone2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so this overload behaves like the deprecated
    // four-argument one given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPhone2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyPhone2Binding>inflateInternal(inflater, com.norravio.ychat.R.layout.activity_modify_phone2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyPhone2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached to any view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPhone2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyPhone2Binding>inflateInternal(inflater, com.norravio.ychat.R.layout.activity_modify_phone2, null, false, component);
  }

  public static ActivityModifyPhone2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyPhone2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of activity_modify_phone2. The base bind call
    // uses that layout id to pick the matching binding class.
    return (ActivityModifyPhone2Binding)bind(component, view, com.norravio.ychat.R.layout.activity_modify_phone2);
  }
}
