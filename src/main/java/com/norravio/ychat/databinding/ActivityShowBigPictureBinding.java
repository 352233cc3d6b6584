/*
 * Gives callers typed access to the big picture layout: its page indicator text and its ViewPager,
 * both fixed by the constructor. It also holds bindable model and activity fields that the
 * concrete binding stores through its setters. The static inflate overloads all end in
 * inflateInternal with R.layout.activity_show_big_picture, taking DataBindingUtil's default
 * component when none is passed, and bind wraps a view already inflated from that layout.
 */
package com.norravio.ychat.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.norravio.ychat.R;
import com.norravio.ychat.ui.main.message.chat.bigPic.BigPicViewModel;

/**
 * Views with ids in activity_show_big_picture (the pager and its page indicator), plus the
 * model and activity variables.
 */
public abstract class ActivityShowBigPictureBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Held for callers through getModel; the concrete binding's executeBindings writes nothing from
   * it to the views.
   */
  @Bindable
  protected BigPicViewModel mModel;

  @Bindable
  protected Activity mActivity;

  /**
   * The argument order, indicator then pager, is what ActivityShowBigPictureBindingImpl passes
   * from slots 2 and 1.
   */
  protected ActivityShowBigPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIndicator = tvIndicator;
    this.viewPager = viewPager;
  }

  public abstract void setModel(@Nullable BigPicViewModel model);

  @Nullable
  public BigPicViewModel getModel() {
    return mModel;
  }

  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityShowBigPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShowBigPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, and the returned binding still
    // wraps the layout's own root.
    return ViewDataBinding.<ActivityShowBigPictureBinding>inflateInternal(inflater, R.layout.activity_show_big_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowBigPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShowBigPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShowBigPictureBinding>inflateInternal(inflater, R.layout.activity_show_big_picture, null, false, component);
  }

  /**
   * Uses the default component, which is null unless one was set through DataBindingUtil.
   */
  public static ActivityShowBigPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowBigPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_show_big_picture layout.
    return (ActivityShowBigPictureBinding)bind(component, view, R.layout.activity_show_big_picture);
  }
}
