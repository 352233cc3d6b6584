/*
 * Gives typed access to the views of the activity_collection layout and to two bound variables, a
 * CollectionViewModel and an Activity. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. When none is
 * passed, DataBindingUtil's default component is used. setModel and setActivity are abstract, so a
 * subclass decides how setting them updates the views.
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
import com.norravio.ychat.ui.main.my.collection.CollectionViewModel;

public abstract class ActivityCollectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCollection;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stays null until setModel runs; the getter returns whatever was last set.
   */
  @Bindable
  protected CollectionViewModel mModel;

  @Bindable
  protected Activity mActivity;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected ActivityCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCollection, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCollection = rvCollection;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable CollectionViewModel model);

  @Nullable
  public CollectionViewModel getModel() {
    return mModel;
  }

  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when it is false, root only lends layout parameters and
    // the returned view stays detached.
    return ViewDataBinding.<ActivityCollectionBinding>inflateInternal(inflater, R.layout.activity_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<ActivityCollectionBinding>inflateInternal(inflater, R.layout.activity_collection, null, false, component);
  }

  public static ActivityCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view tree instead of inflating a new one.
    return (ActivityCollectionBinding)bind(component, view, R.layout.activity_collection);
  }
}
