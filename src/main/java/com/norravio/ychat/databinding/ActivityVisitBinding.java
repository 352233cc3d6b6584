/*
 * Declares typed view references and two bindable variables for the activity_visit layout, plus
 * static factories that inflate that layout or bind an existing view. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_visit, and uses the default
 * component when none is given. The view fields are assigned once, in the constructor, from the
 * slots a concrete subclass maps. setModel and setActivity stay abstract so the subclass can flag
 * a rebind when they change.
 */
package com.norravio.ychat.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.norravio.ychat.R;
import com.norravio.ychat.ui.main.message.visit.VisitViewModel;

public abstract class ActivityVisitBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imgLogo;

  @NonNull
  public final LinearLayout llAccompanyVisitors;

  @NonNull
  public final LinearLayout llIsKp;

  @NonNull
  public final LinearLayout llMerchantInfoAndPunchIn;

  @NonNull
  public final LinearLayout llSelectMerchant;

  @NonNull
  public final LinearLayout llVisitEndTime;

  @NonNull
  public final LinearLayout llVisitMode;

  @NonNull
  public final LinearLayout llVisitStartTime;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RadioGroup rgKp;

  @NonNull
  public final RecyclerView rvSignContainer;

  @NonNull
  public final RecyclerView rvUserContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvMerchantPhone;

  @NonNull
  public final TextView tvModeDoor;

  @NonNull
  public final TextView tvModePhone;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Activity handed to the model's click handlers. Set it through setActivity so the change is
   * announced and a rebind is requested; writing the field directly does neither.
   */
  @Bindable
  protected Activity mActivity;

  /**
   * View model whose remark and handlers the layout uses; it stays null until setModel is called.
   */
  @Bindable
  protected VisitViewModel mModel;

  /**
   * _localFieldCount is the number of observable values the subclass watches;
   * ActivityVisitBindingImpl passes 1, for the model's remark LiveData. The view arguments must
   * arrive in this exact order to match the subclass's slot casts.
   */
  protected ActivityVisitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imgLogo, LinearLayout llAccompanyVisitors, LinearLayout llIsKp,
      LinearLayout llMerchantInfoAndPunchIn, LinearLayout llSelectMerchant,
      LinearLayout llVisitEndTime, LinearLayout llVisitMode, LinearLayout llVisitStartTime,
      RadioButton rbNo, RadioButton rbYes, RadioGroup rgKp, RecyclerView rvSignContainer,
      RecyclerView rvUserContainer, Toolbar toolbar, TextView tvConfirm, TextView tvEndTime,
      TextView tvMerchantName, TextView tvMerchantPhone, TextView tvModeDoor, TextView tvModePhone,
      TextView tvStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.llAccompanyVisitors = llAccompanyVisitors;
    this.llIsKp = llIsKp;
    this.llMerchantInfoAndPunchIn = llMerchantInfoAndPunchIn;
    this.llSelectMerchant = llSelectMerchant;
    this.llVisitEndTime = llVisitEndTime;
    this.llVisitMode = llVisitMode;
    this.llVisitStartTime = llVisitStartTime;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.rgKp = rgKp;
    this.rvSignContainer = rvSignContainer;
    this.rvUserContainer = rvUserContainer;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvEndTime = tvEndTime;
    this.tvMerchantName = tvMerchantName;
    this.tvMerchantPhone = tvMerchantPhone;
    this.tvModeDoor = tvModeDoor;
    this.tvModePhone = tvModePhone;
    this.tvStartTime = tvStartTime;
  }

  public abstract void setActivity(@Nullable Activity activity);

  public abstract void setModel(@Nullable VisitViewModel model);

  /**
   * Returns the stored field with no fallback, so it is null until setActivity has run.
   */
  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  @Nullable
  public VisitViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component. Following LayoutInflater, attachToRoot true adds the view
   * to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ActivityVisitBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVisitBinding>inflateInternal(inflater, R.layout.activity_visit, root, attachToRoot, component);
  }

  /**
   * Passes no parent and attachToRoot false, so the caller must attach the returned root view
   * itself.
   */
  @NonNull
  public static ActivityVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityVisitBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVisitBinding>inflateInternal(inflater, R.layout.activity_visit, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_visit, using the default component.
   */
  public static ActivityVisitBinding bind(@NonNull View view) {
    return ActivityVisitBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVisitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by R.layout.activity_visit, the layout this type
    // declares fields for.
    return (ActivityVisitBinding)bind(component, view, R.layout.activity_visit);
  }
}
