/*
 * Typed handle onto the activity_modify_phone layout. It exposes an image, the toolbar and five
 * TextViews (tv, tv1, tvPhone, tvReplacePhone, tvTitle) as final fields, and carries bindable
 * UserViewModel and Activity variables. Inflation and bind requests go to the ViewDataBinding
 * helpers with this layout's id. The subclass supplies the setters that record changes and
 * schedule rebinding.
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

import com.norravio.ychat.ui.main.my.user.UserViewModel;

public abstract class ActivityModifyPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReplacePhone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held for the subclass's click handling. The getters return these fields as last set, null
   * until a setter runs.
   */
  @Bindable
  protected UserViewModel mModel;

  @Bindable
  protected Activity mActivity;

  /**
   * The subclass fills these from its bindings array, so the parameter order has to match its
   * casts.
   */
  protected ActivityModifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPhone, Toolbar toolbar, TextView tv, TextView tv1, TextView tvPhone,
      TextView tvReplacePhone, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPhone = imgPhone;
    this.toolbar = toolbar;
    this.tv = tv;
    this.tv1 = tv1;
    this.tvPhone = tvPhone;
    this.tvReplacePhone = tvReplacePhone;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable UserViewModel model);

  @Nullable
  public UserViewModel getModel() {
    return mModel;
  }

  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component path, giving the same result as the deprecated four-argument
    // form with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyPhoneBinding>inflateInternal(inflater, com.norravio.ychat.R.layout.activity_modify_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates activity_modify_phone and builds the binding class registered for
    // that layout.
    return ViewDataBinding.<ActivityModifyPhoneBinding>inflateInternal(inflater, com.norravio.ychat.R.layout.activity_modify_phone, null, false, component);
  }

  public static ActivityModifyPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root for the cast to hold.
    return (ActivityModifyPhoneBinding)bind(component, view, com.norravio.ychat.R.layout.activity_modify_phone);
  }
}
