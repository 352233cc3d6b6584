/*
 * Exposes the group notice layout's views that have ids, among them the notice text field and the
 * bottom bar, together with the model and activity variables whose setters a generated subclass
 * supplies. Instances come from the static inflate and bind methods, which name the layout as
 * activity_modify_group_notice; overloads that take no component use DataBindingUtil's default.
 * The constructor fills each final view field once, so a binding stays tied to a single view tree.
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

import com.norravio.ychat.R;
import com.norravio.ychat.ui.main.message.chat.modify.ModifyGroupNoticeViewModel;

/**
 * Views with ids in activity_modify_group_notice, plus the model and activity variables. tvEdit
 * carries the tag "false" from the layout; the activity reads and sets it.
 */
public abstract class ActivityModifyGroupNoticeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNotice;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ModifyGroupNoticeViewModel mModel;

  /**
   * Null until setActivity runs; the subclass hands it to the model's onFinish on the back click,
   * so a click before it is set passes null.
   */
  @Bindable
  protected Activity mActivity;

  /**
   * The argument order matches the subclass's call, which takes each view from a fixed slot of its
   * bindings array; _localFieldCount is 0 there, since nothing observable is watched.
   */
  protected ActivityModifyGroupNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNotice, LinearLayout llBottom, Toolbar toolbar, TextView tvEdit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNotice = etNotice;
    this.llBottom = llBottom;
    this.toolbar = toolbar;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable ModifyGroupNoticeViewModel model);

  @Nullable
  public ModifyGroupNoticeViewModel getModel() {
    return mModel;
  }

  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityModifyGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyGroupNoticeBinding>inflateInternal(inflater, R.layout.activity_modify_group_notice, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller decides where the returned root view
   * goes.
   */
  @NonNull
  public static ActivityModifyGroupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyGroupNoticeBinding>inflateInternal(inflater, R.layout.activity_modify_group_notice, null, false, component);
  }

  /**
   * Wraps a tree already inflated from this layout with the default component instead of inflating
   * a new one.
   */
  public static ActivityModifyGroupNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyGroupNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_modify_group_notice layout.
    return (ActivityModifyGroupNoticeBinding)bind(component, view, R.layout.activity_modify_group_notice);
  }
}
