/*
 * Declares the binding type for the activity_merchant_list layout: five views as final fields,
 * plus an Activity and a MerchantViewModel held as bindable variables whose setters are left to a
 * subclass. Every static inflate and bind overload ends in a ViewDataBinding call with this layout
 * id, and the shorter overloads fill in DataBindingUtil's default component.
 */
package com.norravio.ychat.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norravio.ychat.R;
import com.norravio.ychat.ui.main.message.visit.merchant.MerchantViewModel;

public abstract class ActivityMerchantListBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected Activity mActivity;

  /**
   * Both variables are read back through the getters below and stay null until a setter runs.
   */
  @Bindable
  protected MerchantViewModel mModel;


  // binding
  public final EditText etSearchMember;

  public final ImageView imgDeleteSearchResult;

  public final LinearLayout llSearch;

  public final RecyclerView recyclerView;

  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Parameters arrive in alphabetical order of field name; the subclass finds and casts the views
   * from its bindings array, and this constructor only stores them.
   */
  protected ActivityMerchantListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchMember, ImageView imgDeleteSearchResult, LinearLayout llSearch,
      RecyclerView recyclerView, Toolbar toolbar) {
    // _localFieldCount sizes the ViewDataBinding table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    // binding
    this.etSearchMember = etSearchMember;
    this.imgDeleteSearchResult = imgDeleteSearchResult;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   *  @return Activity
   */
  @Nullable
  public Activity getActivity() { return mActivity; }

  /**
   *  @return MerchantViewModel
   */
  @Nullable
  public MerchantViewModel getModel() { return mModel; }

  // methods
  public abstract void setActivity(@Nullable Activity Activity);

  // methods
  public abstract void setModel(@Nullable MerchantViewModel Model);

  @NonNull
  public static ActivityMerchantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root, as with
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated()
  public static ActivityMerchantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMerchantListBinding>inflateInternal(inflater, R.layout.activity_merchant_list, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityMerchantListBinding inflate(@NonNull LayoutInflater inflater) {return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated()
  public static ActivityMerchantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached tree whose root layout params are
    // not resolved against any parent.
    return ViewDataBinding.<ActivityMerchantListBinding>inflateInternal(inflater, R.layout.activity_merchant_list, null, false, bindingComponent);
  }
  @NonNull
  public static ActivityMerchantListBinding bind(@NonNull View view) {return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated()
  public static ActivityMerchantListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // bind wraps a view that was already inflated from this layout instead of inflating a new one.
    return (ActivityMerchantListBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_merchant_list);
  }
}
