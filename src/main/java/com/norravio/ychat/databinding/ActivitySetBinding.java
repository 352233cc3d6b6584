/*
 * Gives callers typed access to the settings layout. The constructor fixes the toolbar and title
 * views, and the model and activity fields hold what the concrete binding's click handlers read.
 * The static methods build or look up an instance: every inflate overload ends in inflateInternal
 * with R.layout.activity_set, a missing component falls back to DataBindingUtil's default, and
 * bind wraps a view that is already inflated.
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

import com.norravio.ychat.R;
import com.norravio.ychat.ui.main.my.set.SetViewModel;

/**
 * Views with ids in activity_set, plus the model and activity variables. The rows have no ids;
 * the subclass binds them by slot.
 */
public abstract class ActivitySetBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * ActivitySetBindingImpl reads this when a row is tapped, not when bindings run, so replacing it
   * takes effect on the next tap.
   */
  @Bindable
  protected SetViewModel mModel;

  @Bindable
  protected Activity mActivity;

  /**
   * _localFieldCount is the number of observables the subclass tracks; ActivitySetBindingImpl
   * passes 0.
   */
  protected ActivitySetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store the value in mModel, since getModel returns that field directly.
   */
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

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetBinding>inflateInternal(inflater, R.layout.activity_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and takes no layout params
    // from a parent.
    return ViewDataBinding.<ActivitySetBinding>inflateInternal(inflater, R.layout.activity_set, null, false, component);
  }

  public static ActivitySetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_set layout.
    return (ActivitySetBinding)bind(component, view, R.layout.activity_set);
  }
}
