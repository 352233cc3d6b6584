/*
 * Holds the views of the activity_scan layout that have IDs: a title LinearLayout and a ScanView
 * from the czxing library. It also holds the bindable ScanViewModel and Activity. Instances come
 * from the static inflate or bind methods. ActivityScanBindingImpl passes the located views to the
 * constructor and implements the setters.
 */
package com.norravio.ychat.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravio.ychat.R;
import com.norravio.ychat.ui.main.message.scan.ScanViewModel;

import me.devilsen.czxing.view.ScanView;

public abstract class ActivityScanBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutScanTitle;

  /**
   * Typed as the library's ScanView, so callers reach its methods directly.
   */
  @NonNull
  public final ScanView scanView;

  @Bindable
  protected ScanViewModel mModel;

  @Bindable
  protected Activity mActivity;

  /**
   * Called with views already taken from the subclass's bindings array.
   */
  protected ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutScanTitle, ScanView scanView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutScanTitle = layoutScanTitle;
    this.scanView = scanView;
  }

  public abstract void setModel(@Nullable ScanViewModel model);

  @Nullable
  public ScanViewModel getModel() {
    return mModel;
  }

  /**
   * Implemented so that the activity is stored and a rebind is requested; null is allowed.
   */
  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  /**
   * Uses the default component and follows LayoutInflater's rules for root and attachToRoot.
   */
  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, null, false, component);
  }

  /**
   * Casts the result, so the view must come from activity_scan.
   */
  public static ActivityScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityScanBinding)bind(component, view, R.layout.activity_scan);
  }
}
