/*
 * Abstract binding for the image and video record layout, holding the list, toolbar, empty hint
 * and title views with the model and activity variables; the generated subclass implements the
 * setters and their rebinding. Its model type is GroupMemberRecordViewModel, the same class the
 * member record binding declares. Each inflate overload ends in inflateInternal with
 * R.layout.activity_image_video_record, and bind casts the binding for an inflated view.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norravio.ychat.R;
import com.norravio.ychat.ui.main.message.chat.record.GroupMemberRecordViewModel;

/**
 * Views with ids in activity_image_video_record (the picture grid and its empty hint), plus
 * the model and activity variables.
 */
public abstract class ActivityImageVideoRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as GroupMemberRecordViewModel, so setModel accepts only that class or null.
   */
  @Bindable
  protected GroupMemberRecordViewModel mModel;

  @Bindable
  protected Activity mActivity;

  /**
   * The two TextViews come in as hint then title, so swapping these arguments swaps the views
   * silently.
   */
  protected ActivityImageVideoRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMessage, Toolbar toolbar, TextView tvNoMessage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMessage = rvMessage;
    this.toolbar = toolbar;
    this.tvNoMessage = tvNoMessage;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable GroupMemberRecordViewModel model);

  @Nullable
  public GroupMemberRecordViewModel getModel() {
    return mModel;
  }

  /**
   * Left abstract so the generated subclass can mark the activity dirty and rebind.
   */
  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityImageVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImageVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImageVideoRecordBinding>inflateInternal(inflater, R.layout.activity_image_video_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImageVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller adds the root view itself.
    return ViewDataBinding.<ActivityImageVideoRecordBinding>inflateInternal(inflater, R.layout.activity_image_video_record, null, false, component);
  }

  public static ActivityImageVideoRecordBinding bind(@NonNull View view) {
    // Same default component as inflate, so bind and inflate resolve alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageVideoRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_image_video_record layout.
    return (ActivityImageVideoRecordBinding)bind(component, view, R.layout.activity_image_video_record);
  }
}
