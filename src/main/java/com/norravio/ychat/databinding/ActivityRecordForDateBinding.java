/*
 * Exposes the toolbar, title, date container and VerticalCalendarView of the
 * activity_record_for_date layout. It also holds the bindable GroupMemberRecordViewModel and
 * Activity that this layout's expressions use. All inflate and bind overloads resolve to this
 * layout's resource id. ActivityRecordForDateBindingImpl supplies the views to the constructor and
 * implements both setters.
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

import com.norravio.ychat.R;
import com.norravio.ychat.ui.main.message.chat.record.GroupMemberRecordViewModel;
import com.norravio.ychat.view.date.VerticalCalendarView;

public abstract class ActivityRecordForDateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as its own class, so callers can use the calendar's methods without a cast.
   */
  @NonNull
  public final VerticalCalendarView verticalCal;

  @Bindable
  protected GroupMemberRecordViewModel mModel;

  /**
   * Passed as-is to the model's onFinish when the subclass handles a click; it may be null.
   */
  @Bindable
  protected Activity mActivity;

  /**
   * Assigns the views in the order the subclass pulls them from its bindings array.
   */
  protected ActivityRecordForDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llDate, Toolbar toolbar, TextView tvTitle,
      VerticalCalendarView verticalCal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDate = llDate;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.verticalCal = verticalCal;
  }

  public abstract void setModel(@Nullable GroupMemberRecordViewModel model);

  @Nullable
  public GroupMemberRecordViewModel getModel() {
    return mModel;
  }

  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  /**
   * Delegates with the default component. attachToRoot decides whether the result is added to root
   * or root only supplies layout parameters.
   */
  @NonNull
  public static ActivityRecordForDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordForDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordForDateBinding>inflateInternal(inflater, R.layout.activity_record_for_date, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordForDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so attachment is left to the caller.
   */
  @NonNull
  @Deprecated
  public static ActivityRecordForDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordForDateBinding>inflateInternal(inflater, R.layout.activity_record_for_date, null, false, component);
  }

  /**
   * The cast requires a view inflated from activity_record_for_date.
   */
  public static ActivityRecordForDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordForDateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecordForDateBinding)bind(component, view, R.layout.activity_record_for_date);
  }
}
