/*
 * Provides the password change layout's views that have ids, namely the old, new and confirmation
 * fields, the toolbar, the title and the confirm button, along with model and activity variables
 * that a generated subclass sets. Getting an instance goes through the static methods: inflate
 * creates a fresh view tree from activity_modify_password and bind wraps one that exists; when no
 * component is given, DataBindingUtil's default one is used. Every view field is final and
 * assigned once, in the constructor.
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
import com.norravio.ychat.ui.main.my.set.SetViewModel;

/**
 * Views with ids in activity_modify_password (the three password fields and the confirm
 * button), plus the model and activity variables.
 */
public abstract class ActivityModifyPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etConfirmPwd;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as SetViewModel; the subclass's back click calls its onFinish, and only when this field
   * is not null.
   */
  @Bindable
  protected SetViewModel mModel;

  @Bindable
  protected Activity mActivity;

  /**
   * The subclass passes the three EditText fields from bindings slots 6, 5 and 4 in that order, so
   * the confirmation field comes first here; swapping arguments would bind the wrong field.
   */
  protected ActivityModifyPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etConfirmPwd, EditText etNewPwd, EditText etOldPwd, Toolbar toolbar, TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etConfirmPwd = etConfirmPwd;
    this.etNewPwd = etNewPwd;
    this.etOldPwd = etOldPwd;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable SetViewModel model);

  @Nullable
  public SetViewModel getModel() {
    return mModel;
  }

  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  /**
   * When attachToRoot is true the new tree is added to root as it is inflated; when false, root
   * only lends layout params.
   */
  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyPasswordBinding>inflateInternal(inflater, R.layout.activity_modify_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyPasswordBinding>inflateInternal(inflater, R.layout.activity_modify_password, null, false, component);
  }

  /**
   * Returns a binding over a view tree already inflated from this layout, with the default
   * component.
   */
  public static ActivityModifyPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_modify_password layout.
    return (ActivityModifyPasswordBinding)bind(component, view, R.layout.activity_modify_password);
  }
}
