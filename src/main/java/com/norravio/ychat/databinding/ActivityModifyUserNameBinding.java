/*
 * Connects the activity_modify_user_name layout to a UserViewModel and an Activity. Each inflate
 * and bind factory ends in the library's inflateInternal or bind call with this layout id. That
 * call returns a subclass instance whose constructor fills the four public view fields. The model
 * and activity sit in protected fields that only the subclass setters write, and the getters
 * return them as they are.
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

import com.norravio.ychat.R;
import com.norravio.ychat.ui.main.my.user.UserViewModel;

/**
 * Abstract so that the subclass supplies setModel and setActivity together with the rebinding
 * logic, while callers only work with this type.
 */
public abstract class ActivityModifyUserNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etUserName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected UserViewModel mModel;

  @Bindable
  protected Activity mActivity;

  /**
   * The views come in already found in the inflated tree, and because the fields are final each
   * one stays fixed for the life of the binding.
   */
  protected ActivityModifyUserNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etUserName, Toolbar toolbar, TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etUserName = etUserName;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  /**
   * The setter also marks the binding dirty, so callers should use it instead of writing mModel
   * directly.
   */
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
  public static ActivityModifyUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyUserNameBinding>inflateInternal(inflater, R.layout.activity_modify_user_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is inflated detached, so layout_ attributes on the root are
    // not resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyUserNameBinding>inflateInternal(inflater, R.layout.activity_modify_user_name, null, false, component);
  }

  public static ActivityModifyUserNameBinding bind(@NonNull View view) {
    // Use this when the view tree already exists; nothing is inflated, and the result is the
    // binding for that existing tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyUserNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityModifyUserNameBinding)bind(component, view, R.layout.activity_modify_user_name);
  }
}
