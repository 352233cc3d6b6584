/*
 * Gives typed access to the views of the activity_chat_user_details layout and to two bound
 * variables, an Activity and a UserDetailsViewModel. Every static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id.
 * DataBindingUtil's default component is used when the caller passes none.
 * ActivityChatUserDetailsBindingImpl implements the setters, shows the model's name, phone and
 * email, and sends four kinds of click to the model together with mActivity.
 */
package com.norravio.ychat.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.norravio.ychat.ui.main.message.chat.info.UserDetailsViewModel;

public abstract class ActivityChatUserDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imgHead;

  @NonNull
  public final ImageView imgRightMore;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Handed to each model action on click; it may be null if never set.
   */
  @Bindable
  protected Activity mActivity;

  /**
   * Stays null until setModel runs; while it is null, the texts are bound to null and clicks do
   * nothing.
   */
  @Bindable
  protected UserDetailsViewModel mModel;

  /**
   * ActivityChatUserDetailsBindingImpl passes 3 for _localFieldCount, one for each LiveData it
   * observes.
   */
  protected ActivityChatUserDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView imgHead, ImageView imgRightMore, LinearLayout llHead,
      LinearLayout llInfo, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHead = imgHead;
    this.imgRightMore = imgRightMore;
    this.llHead = llHead;
    this.llInfo = llInfo;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  public abstract void setModel(@Nullable UserDetailsViewModel model);

  @Nullable
  public UserDetailsViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityChatUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when it is false, root only lends layout parameters and
    // the view stays detached.
    return ViewDataBinding.<ActivityChatUserDetailsBinding>inflateInternal(inflater, R.layout.activity_chat_user_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view is detached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityChatUserDetailsBinding>inflateInternal(inflater, R.layout.activity_chat_user_details, null, false, component);
  }

  public static ActivityChatUserDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatUserDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view tree rather than inflating a new one.
    return (ActivityChatUserDetailsBinding)bind(component, view, R.layout.activity_chat_user_details);
  }
}
