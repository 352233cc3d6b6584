/*
 * Exposes the fragment_work views and holds a WorkViewModel and an activity as bindable variables.
 * The concrete subclass supplies the views to the constructor and implements both setters, which
 * write mModel and mActivity for the getters to return. Every inflate overload reaches
 * inflateInternal with R.layout.fragment_work, filling in DataBindingUtil's default component when
 * none is given. bind attaches to a view inflated earlier.
 */
package com.norravio.ychat.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norravio.ychat.R;
import com.norravio.ychat.ui.main.work.WorkViewModel;

/**
 * Views with ids in fragment_work (the work list and its empty tips), plus the model and
 * activity variables.
 */
public abstract class FragmentWorkBinding extends ViewDataBinding {
  /**
   * These fields are final and assigned only in the constructor, so callers may cache them.
   */
  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * setModel in the subclass stores this, but no generated binding expression reads it, so
   * changing it updates no view.
   */
  @Bindable
  protected WorkViewModel mModel;

  @Bindable
  protected Activity mActivity;

  /**
   * Arguments arrive in the order llTips, rvList, toolbar; FragmentWorkBindingImpl takes them from
   * binding slots 3, 2 and 1.
   */
  protected FragmentWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTips, RecyclerView rvList, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTips = llTips;
    this.rvList = rvList;
    this.toolbar = toolbar;
  }

  public abstract void setModel(@Nullable WorkViewModel model);

  @Nullable
  public WorkViewModel getModel() {
    return mModel;
  }

  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  /**
   * Passing root as the parent with attachToRoot false lets the root's layout params be built from
   * root without adding the view to it.
   */
  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkBinding>inflateInternal(inflater, R.layout.fragment_work, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkBinding>inflateInternal(inflater, R.layout.fragment_work, null, false, component);
  }

  public static FragmentWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_work layout.
    return (FragmentWorkBinding)bind(component, view, R.layout.fragment_work);
  }
}
