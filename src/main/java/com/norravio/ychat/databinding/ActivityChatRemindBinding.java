/*
 * Gives typed access to the views of the activity_chat_remind layout and to two bound variables, a
 * RemindViewModel and an Activity. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. When the caller
 * passes no component, DataBindingUtil's default component is used. ActivityChatRemindBindingImpl
 * implements setModel and setActivity. Its click handlers read mModel and mActivity only when a
 * click arrives, so callers set both after inflating.
 */
package com.norravio.ychat.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norravio.ychat.R;
import com.norravio.ychat.ui.main.message.chat.remind.RemindViewModel;

public abstract class ActivityChatRemindBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchMember;

  @NonNull
  public final FrameLayout flFinish;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stays null until setModel runs; while it is null, the click handlers in
   * ActivityChatRemindBindingImpl do nothing.
   */
  @Bindable
  protected RemindViewModel mModel;

  /**
   * Handed to RemindViewModel.onFinish when the finish area is clicked; it may be null if never
   * set.
   */
  @Bindable
  protected Activity mActivity;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ActivityChatRemindBindingImpl passes 0. The view arguments are already pulled from the
   * inflated tree.
   */
  protected ActivityChatRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchMember, FrameLayout flFinish, ImageView imgSearch, LinearLayout llEdit,
      RecyclerView recyclerView, Toolbar toolbar, TextView tvCancel, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchMember = etSearchMember;
    this.flFinish = flFinish;
    this.imgSearch = imgSearch;
    this.llEdit = llEdit;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable RemindViewModel model);

  @Nullable
  public RemindViewModel getModel() {
    return mModel;
  }

  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityChatRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when it is false, root only supplies layout parameters
    // and the returned view stays detached.
    return ViewDataBinding.<ActivityChatRemindBinding>inflateInternal(inflater, R.layout.activity_chat_remind, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is not attached anywhere and gets no parent layout parameters.
    return ViewDataBinding.<ActivityChatRemindBinding>inflateInternal(inflater, R.layout.activity_chat_remind, null, false, component);
  }

  public static ActivityChatRemindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatRemindBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that is already inflated instead of inflating a new one.
    return (ActivityChatRemindBinding)bind(component, view, R.layout.activity_chat_remind);
  }
}
