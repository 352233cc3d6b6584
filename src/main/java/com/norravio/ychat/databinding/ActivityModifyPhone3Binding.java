/*
 * Typed handle onto the activity_modify_phone3 layout. It holds nine view references and bindable
 * UserViewModel and Activity variables. The views are the phone EditText, the toolbar, several
 * TextViews including tvComplete and tvReceiveVerCodeCountDown, and two plain Views. Its inflate
 * and bind methods forward to ViewDataBinding with this layout's id. The subclass fills in the
 * abstract setters, which mark the change and schedule a rebind.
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

public abstract class ActivityModifyPhone3Binding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReceiveVerCodeCountDown;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  /**
   * Both variables are only stored here. The getters return the last value set, which is null
   * until a setter runs.
   */
  @Bindable
  protected UserViewModel mModel;

  @Bindable
  protected Activity mActivity;

  /**
   * The argument order fixes which array slot the subclass passes for each view, so it must match
   * the subclass's casts.
   */
  protected ActivityModifyPhone3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone, Toolbar toolbar, TextView tv1, TextView tvComplete, TextView tvPhone,
      TextView tvReceiveVerCodeCountDown, TextView tvTitle, View viewBottom, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tvComplete = tvComplete;
    this.tvPhone = tvPhone;
    this.tvReceiveVerCodeCountDown = tvReceiveVerCodeCountDown;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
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
  public static ActivityModifyPhone3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so it is equivalent to the deprecated overload given
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPhone3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyPhone3Binding>inflateInternal(inflater, com.norravio.ychat.R.layout.activity_modify_phone3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyPhone3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPhone3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding class registered for it.
    return ViewDataBinding.<ActivityModifyPhone3Binding>inflateInternal(inflater, com.norravio.ychat.R.layout.activity_modify_phone3, null, false, component);
  }

  public static ActivityModifyPhone3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyPhone3Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must be the root of activity_modify_phone3.
    return (ActivityModifyPhone3Binding)bind(component, view, com.norravio.ychat.R.layout.activity_modify_phone3);
  }
}
