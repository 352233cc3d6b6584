/*
 * Declares the binding for the picture crop layout: an Activity and a HeadViewModel as bindable
 * variables, and final references to the cropView and viewLayout views, the imgCrop image and the
 * tvCrop text. The inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_crop_picture, filling in DataBindingUtil's default component when none is
 * passed. The variable setters are abstract and left to a subclass.
 */
package com.norravio.ychat.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norravio.ychat.R;
import com.norravio.ychat.ui.main.my.user.head.HeadViewModel;

public abstract class ActivityCropPictureBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected Activity mActivity;

  /**
   * mActivity and mModel back the getters and stay null until a subclass's setter stores a value.
   */
  @Bindable
  protected HeadViewModel mModel;


  // views
  @NonNull
  public final View cropView;
  @NonNull
  public final ImageView imgCrop;
  @NonNull
  public final TextView tvCrop;
  /**
   * viewLayout, like cropView, is typed as a plain View, so callers get no subclass methods
   * without a cast.
   */
  @NonNull
  public final View viewLayout;


  // variable getters

  public Activity getActivity() {
    return mActivity;
  }

  public HeadViewModel getModel() {
    return mModel;
  }

  // variable setters

  public abstract void setActivity(@Nullable Activity Activity);

  /**
   * Declared abstract; storing the value and any rebind happen in the subclass that implements it.
   */
  public abstract void setModel(@Nullable HeadViewModel Model);

  // viewDataBinding create and inflate

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCropPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the caller's parent and attach flag; the component is passed untyped as Object.
    return ViewDataBinding.<ActivityCropPictureBinding>inflateInternal(inflater,
      R.layout.activity_crop_picture, root, attachToRoot,
      component);
  }

  @NonNull
  public static ActivityCropPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCropPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attachToRoot, so the returned root view is not attached
    // anywhere.
    return ViewDataBinding.<ActivityCropPictureBinding>inflateInternal(inflater, R.layout.activity_crop_picture, null, false, component);
  }

  @NonNull
  public static ActivityCropPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null if none has been set.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCropPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, with the layout id telling bind which binding type to
    // create.
    return (ActivityCropPictureBinding)bind(component, view, R.layout.activity_crop_picture);
  }

  @NonNull
  public static ActivityCropPictureBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  protected ActivityCropPictureBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
      ,  View cropView,  ImageView imgCrop,  TextView tvCrop,  View viewLayout) {
    // _localFieldCount is passed to ViewDataBinding unchanged, as the number of observable values
    // the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.cropView = cropView;
    this.imgCrop = imgCrop;
    this.tvCrop = tvCrop;
    this.viewLayout = viewLayout;
  }
}
