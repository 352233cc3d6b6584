/*
 * Declares the binding for the create-group layout: a GroupViewModel, a View and an Activity as
 * bindable variables, plus final references to the selected-items container, both lists, the
 * toolbar, the confirm text and the title. The inflate and bind overloads all route through
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_create_group, using
 * DataBindingUtil's default component when none is supplied. ActivityCreateGroupBindingImpl
 * implements the setters and drives the container's visibility and the confirm text from the
 * model.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norravio.ychat.R;
import com.norravio.ychat.ui.main.message.group.create.GroupViewModel;

public abstract class ActivityCreateGroupBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected GroupViewModel mModel;

  /**
   * mView is only stored by setView in ActivityCreateGroupBindingImpl; no binding pass reads it.
   */
  @Bindable
  protected View mView;

  @Bindable
  protected Activity mActivity;


  // views
  @NonNull
  public final RelativeLayout rlSelectedContainer;
  @NonNull
  public final RecyclerView rvGroup;
  @NonNull
  public final RecyclerView rvSelected;
  @NonNull
  public final Toolbar toolbar;
  /**
   * tvConfirm shows the model's confirm text, and a tap on it triggers createGroup.
   */
  @NonNull
  public final TextView tvConfirm;
  @NonNull
  public final TextView tvTitle;


  // variable getters

  public GroupViewModel getModel() {
    return mModel;
  }

  public View getView() {
    return mView;
  }

  public Activity getActivity() {
    return mActivity;
  }

  // variable setters

  public abstract void setModel(@Nullable GroupViewModel Model);

  /**
   * Unlike the other two setters, the implementation sets no dirty bit and requests no rebind.
   */
  public abstract void setView(@Nullable View View);

  public abstract void setActivity(@Nullable Activity Activity);

  // viewDataBinding create and inflate

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateGroupBinding>inflateInternal(inflater,
      R.layout.activity_create_group, root, attachToRoot,
      component);
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attachToRoot, so the returned root view has no parent.
    return ViewDataBinding.<ActivityCreateGroupBinding>inflateInternal(inflater, R.layout.activity_create_group, null, false, component);
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }


  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityCreateGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; activity_create_group tells bind which binding type to
    // build.
    return (ActivityCreateGroupBinding)bind(component, view, R.layout.activity_create_group);
  }

  @NonNull
  public static ActivityCreateGroupBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  protected ActivityCreateGroupBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
      ,  RelativeLayout rlSelectedContainer,  RecyclerView rvGroup,  RecyclerView rvSelected,  Toolbar toolbar,  TextView tvConfirm,  TextView tvTitle) {
    // ActivityCreateGroupBindingImpl passes 2 here, one for each LiveData it watches.
    super(_bindingComponent, _root, _localFieldCount);
    // rlSelectedContainer's visibility follows the model's showSelected value in
    // ActivityCreateGroupBindingImpl.
    this.rlSelectedContainer = rlSelectedContainer;
    this.rvGroup = rvGroup;
    this.rvSelected = rvSelected;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }
}
