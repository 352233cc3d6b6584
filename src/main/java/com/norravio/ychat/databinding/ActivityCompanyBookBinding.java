/*
 * Declares the binding for the company book layout: a CompanyBookViewModel and an Activity as
 * bindable variables, and the contact list, toolbar and title as final view references set once by
 * the constructor. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_company_book, and fills in DataBindingUtil's default component when none
 * is given. ActivityCompanyBookBindingImpl supplies the setters, which store the value, mark it
 * dirty and request a rebind.
 */
package com.norravio.ychat.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norravio.ychat.R;
import com.norravio.ychat.ui.main.book.company.CompanyBookViewModel;

public abstract class ActivityCompanyBookBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected CompanyBookViewModel mModel;

  /**
   * mModel and mActivity are read by the getters and, at click time, by the subclass; both stay
   * null until their setters run.
   */
  @Bindable
  protected Activity mActivity;


  // views
  @NonNull
  public final RecyclerView rvContacts;
  /**
   * The three views are assigned once in the constructor from the mapped layout and are annotated
   * non-null.
   */
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView tvTitle;


  // variable getters

  public CompanyBookViewModel getModel() {
    return mModel;
  }

  public Activity getActivity() {
    return mActivity;
  }

  // variable setters

  public abstract void setModel(@Nullable CompanyBookViewModel Model);

  /**
   * Implemented in ActivityCompanyBookBindingImpl, which also notifies BR.activity and requests a
   * rebind, so assign through it rather than through the field.
   */
  public abstract void setActivity(@Nullable Activity Activity);

  // viewDataBinding create and inflate

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCompanyBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompanyBookBinding>inflateInternal(inflater,
      R.layout.activity_company_book, root, attachToRoot,
      component);
  }

  @NonNull
  public static ActivityCompanyBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCompanyBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the root view comes back unattached.
    return ViewDataBinding.<ActivityCompanyBookBinding>inflateInternal(inflater, R.layout.activity_company_book, null, false, component);
  }

  @NonNull
  public static ActivityCompanyBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCompanyBookBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an already inflated view, using this layout's id to pick the binding
    // type.
    return (ActivityCompanyBookBinding)bind(component, view, R.layout.activity_company_book);
  }

  @NonNull
  public static ActivityCompanyBookBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  protected ActivityCompanyBookBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
      ,  RecyclerView rvContacts,  Toolbar toolbar,  TextView tvTitle) {
    // _localFieldCount is the number of observable values the subclass watches;
    // ActivityCompanyBookBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContacts = rvContacts;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }
}
