/*
 * Declares the typed binding for the activity_about layout: eight view references handed in by a
 * subclass constructor, plus two bindable variables, model and activity, whose setters are left
 * abstract. The static inflate and bind methods create or attach an instance through
 * ViewDataBinding, always resolving R.layout.activity_about. Overloads without a component
 * argument forward DataBindingUtil.getDefaultComponent() to the deprecated component overloads.
 * The getters return whatever the subclass setter last stored, which may be null.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norravio.ychat.R;
import com.norravio.ychat.ui.main.my.set.SetViewModel;

public abstract class ActivityAboutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvVersionCode;

  @Bindable
  protected SetViewModel mModel;

  @Bindable
  protected Activity mActivity;

  /**
   * The subclass passes views it has already resolved; _localFieldCount is the number of
   * observable slots the subclass tracks and is forwarded unchanged to ViewDataBinding.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLogo, Toolbar toolbar, TextView tvAgreement, TextView tvAppName,
      TextView tvCompany, TextView tvCopyright, TextView tvPrivacyPolicy, TextView tvVersionCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.toolbar = toolbar;
    this.tvAgreement = tvAgreement;
    this.tvAppName = tvAppName;
    this.tvCompany = tvCompany;
    this.tvCopyright = tvCopyright;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvVersionCode = tvVersionCode;
  }

  /**
   * Implementations store the value in mModel and schedule a rebind; null is accepted.
   */
  public abstract void setModel(@Nullable SetViewModel model);

  @Nullable
  public SetViewModel getModel() {
    return mModel;
  }

  /**
   * Implementations store the value in mActivity and schedule a rebind; null is accepted.
   */
  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it; with true it is added.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root inflated from activity_about; the result of
    // ViewDataBinding.bind is cast to this type.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
