/*
 * Connects the activity_my_user_info layout to a UserViewModel and an Activity, and exposes six
 * views: head image, head row, toolbar, phone, title and user name. The static inflate and bind
 * overloads all end in the library call with this layout id. That call returns a subclass instance
 * built with these views. The model and activity are stored in protected fields, are changed only
 * through the subclass setters, and are read back unchanged by the getters.
 */
package com.norravio.ychat.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.norravio.ychat.R;
import com.norravio.ychat.ui.main.my.user.UserViewModel;

/**
 * Callers hold this abstract type; the subclass provides the setters, dirty tracking and click
 * wiring.
 */
public abstract class ActivityMyUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imgHead;

  @NonNull
  public final LinearLayout llUserHead;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @Bindable
  protected UserViewModel mModel;

  @Bindable
  protected Activity mActivity;

  /**
   * The arguments must come in this order, because the subclass passes them positionally from its
   * view array.
   */
  protected ActivityMyUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imgHead, LinearLayout llUserHead, Toolbar toolbar, TextView tvPhone,
      TextView tvTitle, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHead = imgHead;
    this.llUserHead = llUserHead;
    this.toolbar = toolbar;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  /**
   * Assigning the model through this method, not through the field, is what flags the binding for
   * rebinding.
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
  public static ActivityMyUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form uses the default component; with attachToRoot true, the inflated
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyUserInfoBinding>inflateInternal(inflater, R.layout.activity_my_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to set the root view,
    // for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyUserInfoBinding>inflateInternal(inflater, R.layout.activity_my_user_info, null, false, component);
  }

  public static ActivityMyUserInfoBinding bind(@NonNull View view) {
    // Binds a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned value is cast to this binding type, so the view must come from
    // activity_my_user_info.
    return (ActivityMyUserInfoBinding)bind(component, view, R.layout.activity_my_user_info);
  }
}
