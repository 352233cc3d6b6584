/*
 * Gives typed, non-null references to the views of the activity_query_chat_record layout, and
 * holds that layout's two bindable variables: a RecordViewModel and an Activity. Every static
 * inflate or bind method passes this layout's resource id to ViewDataBinding's inflateInternal or
 * bind. The concrete ActivityQueryChatRecordBindingImpl fills the view fields through the
 * protected constructor and implements the two setters. The view fields are final and fixed for
 * the binding's life, while the model and activity can be replaced at any time.
 */
package com.norravio.ychat.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.norravio.ychat.ui.main.message.chat.record.RecordViewModel;

public abstract class ActivityQueryChatRecordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchMember;

  @NonNull
  public final ImageView imgDeleteSearchResult;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llQueryType;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNoQueryMessage;

  /**
   * Read back by getModel and by the subclass's click handler at the moment of a tap, so replacing
   * it takes effect on the next click.
   */
  @Bindable
  protected RecordViewModel mModel;

  @Bindable
  protected Activity mActivity;

  /**
   * The subclass passes views it has already located. _localFieldCount goes straight to
   * ViewDataBinding and is 0 in ActivityQueryChatRecordBindingImpl.
   */
  protected ActivityQueryChatRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearchMember, ImageView imgDeleteSearchResult,
      LinearLayout llEdit, LinearLayout llQueryType, RecyclerView rvContent, RecyclerView rvType,
      Toolbar toolbar, TextView tvCancel, TextView tvNoQueryMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchMember = etSearchMember;
    this.imgDeleteSearchResult = imgDeleteSearchResult;
    this.llEdit = llEdit;
    this.llQueryType = llQueryType;
    this.rvContent = rvContent;
    this.rvType = rvType;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvNoQueryMessage = tvNoQueryMessage;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind; null is accepted.
   */
  public abstract void setModel(@Nullable RecordViewModel model);

  @Nullable
  public RecordViewModel getModel() {
    return mModel;
  }

  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  /**
   * Uses the default binding component. If attachToRoot is true, the new layout is added to root;
   * if false, a non-null root only supplies layout parameters.
   */
  @NonNull
  public static ActivityQueryChatRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQueryChatRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQueryChatRecordBinding>inflateInternal(inflater, R.layout.activity_query_chat_record, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root has no container layout parameters until it is added
   * to one.
   */
  @NonNull
  public static ActivityQueryChatRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQueryChatRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQueryChatRecordBinding>inflateInternal(inflater, R.layout.activity_query_chat_record, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from activity_query_chat_record.
   */
  public static ActivityQueryChatRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQueryChatRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQueryChatRecordBinding)bind(component, view, R.layout.activity_query_chat_record);
  }
}
