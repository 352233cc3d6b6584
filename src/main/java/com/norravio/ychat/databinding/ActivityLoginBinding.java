/*
 * Gives typed access to the views with ids in the activity_login layout and to the model and
 * activity variables, with the variable setters left to a generated subclass. The static inflate
 * and bind methods create an instance: inflate builds a new view tree from the layout, bind wraps
 * a tree already inflated, and the overloads without a component argument pass DataBindingUtil's
 * default component. Each view field is final and set once by the constructor, so it stays tied to
 * that inflated tree.
 */
package com.norravio.ychat.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravio.ychat.R;
import com.norravio.ychat.ui.login.LoginViewModel;

/**
 * Views with ids in activity_login, plus the model and activity variables. The subclass binds
 * the phone and password fields two-way to the model.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlPwd;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPhone;

  /**
   * Starts null and is assigned by the subclass's setModel; getModel returns it as is, so callers
   * must expect null before the first set.
   */
  @Bindable
  protected LoginViewModel mModel;

  @Bindable
  protected Activity mActivity;

  /**
   * A subclass passes each view from its bindings array into the field of the same name, in this
   * argument order; _localFieldCount tells the base class how many observed values to track.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgHead, LinearLayout llHead, RelativeLayout rlPhone, RelativeLayout rlPwd, TextView tvLogin, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHead = imgHead;
    this.llHead = llHead;
    this.rlPhone = rlPhone;
    this.rlPwd = rlPwd;
    this.tvLogin = tvLogin;
    this.tvPhone = tvPhone;
  }

  public abstract void setModel(@Nullable LoginViewModel model);

  @Nullable
  public LoginViewModel getModel() {
    return mModel;
  }

  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the new tree is returned
   * unattached, as LayoutInflater does.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_login layout.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
