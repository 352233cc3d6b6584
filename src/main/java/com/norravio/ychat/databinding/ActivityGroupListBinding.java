/*
 * Abstract binding for the group list layout: it holds the three id-carrying views and the model
 * and activity variables, while the generated subclass implements both setters and their
 * rebinding. Every inflate overload ends in inflateInternal with R.layout.activity_group_list,
 * taking either a passed component or DataBindingUtil's default, and bind casts the binding for a
 * view already inflated.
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
import com.norravio.ychat.ui.main.message.group.GroupListViewModel;

/**
 * Views with ids in activity_group_list, plus the model and activity variables.
 */
public abstract class ActivityGroupListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGroupList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected so the subclass setter can write it and flag a rebind; the getter only reads it and
   * may return null.
   */
  @Bindable
  protected GroupListViewModel mModel;

  @Bindable
  protected Activity mActivity;

  /**
   * The subclass passes each view already cast from its bindings array; _localFieldCount counts
   * observable fields to track, and the shown subclass passes 0.
   */
  protected ActivityGroupListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvGroupList, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGroupList = rvGroupList;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable GroupListViewModel model);

  @Nullable
  public GroupListViewModel getModel() {
    return mModel;
  }

  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil was given app-wide and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupListBinding>inflateInternal(inflater, R.layout.activity_group_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root has no parent layout params.
    return ViewDataBinding.<ActivityGroupListBinding>inflateInternal(inflater, R.layout.activity_group_list, null, false, component);
  }

  /**
   * Looks up the binding for the view through the default component, like the inflate overloads.
   */
  public static ActivityGroupListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_group_list layout.
    return (ActivityGroupListBinding)bind(component, view, R.layout.activity_group_list);
  }
}
