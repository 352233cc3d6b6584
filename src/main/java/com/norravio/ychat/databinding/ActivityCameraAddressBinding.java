/*
 * Declares the typed holder for the activity_camera_address layout. Its static inflate and bind
 * methods pass that layout resource to ViewDataBinding and return the implementing subclass, whose
 * constructor fills the nine public view fields once. Activity code uses those fields to reach the
 * picture container, image views, bottom bar and the address, date, phone and time labels. It
 * supplies an AddressViewModel and an Activity through the abstract setters so that the
 * implementation can fill the labels and wire the back image.
 */
package com.norravio.ychat.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravio.ychat.R;
import com.norravio.ychat.ui.main.message.visit.camera.AddressViewModel;

public abstract class ActivityCameraAddressBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flPicContainer;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgConfirm;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPhoneEnd;

  @NonNull
  public final TextView tvTime;

  /**
   * Returned by getModel; the implementation reads the date, address, phone end and time LiveData
   * from it on each binding pass.
   */
  @Bindable
  protected AddressViewModel mModel;

  @Bindable
  protected Activity mActivity;

  /**
   * The view arguments arrive in the same order as the fields above, and each one is assigned
   * exactly once here.
   */
  protected ActivityCameraAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flPicContainer, ImageView img, ImageView imgBack, ImageView imgConfirm,
      RelativeLayout rlBottom, TextView tvAddress, TextView tvDate, TextView tvPhoneEnd,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flPicContainer = flPicContainer;
    this.img = img;
    this.imgBack = imgBack;
    this.imgConfirm = imgConfirm;
    this.rlBottom = rlBottom;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvPhoneEnd = tvPhoneEnd;
    this.tvTime = tvTime;
  }

  /**
   * Implementations store the model and raise a dirty bit that makes the next pass re-read all
   * four text values and re-observe their LiveData.
   */
  public abstract void setModel(@Nullable AddressViewModel model);

  @Nullable
  public AddressViewModel getModel() {
    return mModel;
  }

  /**
   * Implementations store the activity so it can be handed to the model when the back image is
   * clicked.
   */
  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityCameraAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; root and attachToRoot follow
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraAddressBinding>inflateInternal(inflater, R.layout.activity_camera_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller receives a detached root view.
    return ViewDataBinding.<ActivityCameraAddressBinding>inflateInternal(inflater, R.layout.activity_camera_address, null, false, component);
  }

  public static ActivityCameraAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of activity_camera_address; the base bind result is cast
    // to this type.
    return (ActivityCameraAddressBinding)bind(component, view, R.layout.activity_camera_address);
  }
}
