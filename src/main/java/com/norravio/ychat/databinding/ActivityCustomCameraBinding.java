/*
 * Declares the binding contract for the custom camera layout: seven views exposed as final fields,
 * plus a CameraViewModel and an Activity held as bindable variables whose setters a subclass
 * supplies. The static inflate overloads build a binding by inflating
 * R.layout.activity_custom_camera. The bind overloads attach a binding to a view that already
 * exists. The overloads that take no component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.norravio.ychat.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravio.ychat.R;
import com.norravio.ychat.ui.main.message.visit.camera.CameraViewModel;

public abstract class ActivityCustomCameraBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSplash;

  @NonNull
  public final ImageView imgFlipLens;

  @NonNull
  public final ImageView imgSplash;

  @NonNull
  public final ImageView imgTake;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextureView tvPreview;

  @Bindable
  protected CameraViewModel mModel;

  @Bindable
  protected Activity mActivity;

  /**
   * The subclass has already found and cast each view and passes them in this parameter order;
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected ActivityCustomCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flSplash, ImageView imgFlipLens, ImageView imgSplash, ImageView imgTake,
      RelativeLayout rlBottom, Toolbar toolbar, TextureView tvPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSplash = flSplash;
    this.imgFlipLens = imgFlipLens;
    this.imgSplash = imgSplash;
    this.imgTake = imgTake;
    this.rlBottom = rlBottom;
    this.toolbar = toolbar;
    this.tvPreview = tvPreview;
  }

  /**
   * An implementation stores the model and schedules a rebind; getModel returns the stored field
   * unchanged, so it is null until a model is set.
   */
  public abstract void setModel(@Nullable CameraViewModel model);

  @Nullable
  public CameraViewModel getModel() {
    return mModel;
  }

  /**
   * Same contract as setModel, applied to the activity field.
   */
  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityCustomCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated tree is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomCameraBinding>inflateInternal(inflater, R.layout.activity_custom_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the inflated root gets no layout parameters from
    // any parent.
    return ViewDataBinding.<ActivityCustomCameraBinding>inflateInternal(inflater, R.layout.activity_custom_camera, null, false, component);
  }

  public static ActivityCustomCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a hierarchy inflated from this layout, and the cast
    // depends on that.
    return (ActivityCustomCameraBinding)bind(component, view, R.layout.activity_custom_camera);
  }
}
