/*
 * Gives typed references to the recycler, bottom bar, toolbar and three text views of the
 * activity_select_picture layout. It also holds a bindable PictureViewModel and Activity that a
 * concrete subclass sets through the abstract setters. Each static inflate or bind overload passes
 * this layout's resource id to ViewDataBinding, with the default component unless the caller
 * supplies one.
 */
package com.norravio.ychat.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norravio.ychat.R;
import com.norravio.ychat.ui.main.message.chat.image.PictureViewModel;

public abstract class ActivitySelectPictureBinding extends ViewDataBinding {
  /**
   * Final and non-null, so it refers to the same RecyclerView for the binding's whole life.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  /**
   * Exposed through getModel; it stays null until setModel is called.
   */
  @Bindable
  protected PictureViewModel mModel;

  @Bindable
  protected Activity mActivity;

  /**
   * Stores each view given by the subclass; _localFieldCount is handed to ViewDataBinding
   * unchanged.
   */
  protected ActivitySelectPictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, RelativeLayout rlBottom, Toolbar toolbar,
      TextView tvPreview, TextView tvSend, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
    this.toolbar = toolbar;
    this.tvPreview = tvPreview;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so the subclass decides how storing the model triggers a rebind; null is allowed.
   */
  public abstract void setModel(@Nullable PictureViewModel model);

  @Nullable
  public PictureViewModel getModel() {
    return mModel;
  }

  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; otherwise root only shapes its
   * layout parameters.
   */
  @NonNull
  public static ActivitySelectPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectPictureBinding>inflateInternal(inflater, R.layout.activity_select_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, using the given component.
   */
  @NonNull
  @Deprecated
  public static ActivitySelectPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectPictureBinding>inflateInternal(inflater, R.layout.activity_select_picture, null, false, component);
  }

  /**
   * Wraps an existing view; the cast assumes it was inflated from activity_select_picture.
   */
  public static ActivitySelectPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectPictureBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySelectPictureBinding)bind(component, view, R.layout.activity_select_picture);
  }
}
