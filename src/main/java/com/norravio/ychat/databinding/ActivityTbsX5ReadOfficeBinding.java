/*
 * Gives callers typed access to the office document layout: imgRightMore, rlContainer, the toolbar
 * and the title, all fixed once by the constructor. It also holds bindable model and activity
 * fields that a concrete binding sets. The static inflate overloads all end in inflateInternal
 * with R.layout.activity_tbs_x5_read_office, falling back to DataBindingUtil's default component,
 * and bind wraps a view already inflated from that layout.
 */
package com.norravio.ychat.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravio.ychat.R;
import com.norravio.ychat.ui.main.message.chat.office.ReadOfficeViewModel;

/**
 * Views with ids in activity_tbs_x5_read_office, plus the model and activity variables. The
 * document reader view is added to rlContainer in code.
 */
public abstract class ActivityTbsX5ReadOfficeBinding extends ViewDataBinding {
  /**
   * Fixed at construction and never reassigned; like the other view fields, it is non-null for a
   * binding built from this layout.
   */
  @NonNull
  public final ImageView imgRightMore;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ReadOfficeViewModel mModel;

  @Bindable
  protected Activity mActivity;

  /**
   * Subclasses must pass the four views in this order: imgRightMore, rlContainer, toolbar,
   * tvTitle.
   */
  protected ActivityTbsX5ReadOfficeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgRightMore, RelativeLayout rlContainer, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRightMore = imgRightMore;
    this.rlContainer = rlContainer;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable ReadOfficeViewModel model);

  @Nullable
  public ReadOfficeViewModel getModel() {
    return mModel;
  }

  /**
   * getActivity returns whatever the concrete setter last stored in mActivity, possibly null.
   */
  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityTbsX5ReadOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTbsX5ReadOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTbsX5ReadOfficeBinding>inflateInternal(inflater, R.layout.activity_tbs_x5_read_office, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTbsX5ReadOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTbsX5ReadOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no parent layout params until it is added somewhere.
    return ViewDataBinding.<ActivityTbsX5ReadOfficeBinding>inflateInternal(inflater, R.layout.activity_tbs_x5_read_office, null, false, component);
  }

  public static ActivityTbsX5ReadOfficeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTbsX5ReadOfficeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_tbs_x5_read_office layout.
    return (ActivityTbsX5ReadOfficeBinding)bind(component, view, R.layout.activity_tbs_x5_read_office);
  }
}
