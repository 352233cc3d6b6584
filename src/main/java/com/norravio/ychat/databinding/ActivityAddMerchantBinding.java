/*
 * Declares the typed binding for the activity_add_merchant layout, holding eight view references
 * supplied by a subclass constructor and two bindable variables, an Activity and an
 * AddMerchantViewModel. The setters are abstract and the getters return whatever the subclass last
 * stored, possibly null. The static inflate overloads inflate R.layout.activity_add_merchant
 * through ViewDataBinding.inflateInternal, while bind attaches to an already inflated view.
 * Overloads without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
 */
package com.norravio.ychat.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.norravio.ychat.R;
import com.norravio.ychat.ui.main.message.visit.merchant.AddMerchantViewModel;

public abstract class ActivityAddMerchantBinding extends ViewDataBinding {

  @NonNull
  public final ShapeableImageView imgHead;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llKpName;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLogin;

  @Bindable
  protected Activity mActivity;

  @Bindable
  protected AddMerchantViewModel mModel;

  /**
   * _localFieldCount sizes the observable slots the subclass will register and is handed straight
   * to ViewDataBinding; the views arrive already resolved.
   */
  protected ActivityAddMerchantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imgHead, LinearLayout llAddress, LinearLayout llHead,
      LinearLayout llKpName, LinearLayout llName, LinearLayout llPhone, Toolbar toolbar,
      TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHead = imgHead;
    this.llAddress = llAddress;
    this.llHead = llHead;
    this.llKpName = llKpName;
    this.llName = llName;
    this.llPhone = llPhone;
    this.toolbar = toolbar;
    this.tvLogin = tvLogin;
  }

  /**
   * Implementations keep the value in mActivity and request a rebind; null is accepted.
   */
  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  /**
   * Implementations keep the value in mModel and request a rebind; null is accepted.
   */
  public abstract void setModel(@Nullable AddMerchantViewModel model);

  @Nullable
  public AddMerchantViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityAddMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityAddMerchantBinding>inflateInternal(inflater, R.layout.activity_add_merchant, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view receives no layout parameters from a container.
    return ViewDataBinding.<ActivityAddMerchantBinding>inflateInternal(inflater, R.layout.activity_add_merchant, null, false, component);
  }

  public static ActivityAddMerchantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddMerchantBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from activity_add_merchant, cast to this
    // type.
    return (ActivityAddMerchantBinding)bind(component, view, R.layout.activity_add_merchant);
  }
}
