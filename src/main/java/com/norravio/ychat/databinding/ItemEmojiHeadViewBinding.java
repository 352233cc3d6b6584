/*
 * Exposes typed references to the three views of the item_emoji_head_view layout, a RecyclerView
 * and two TextViews, through a Data Binding class whose concrete subclass fills them in. The
 * static inflate methods build the layout and its binding in one step, and bind attaches a binding
 * to a view that is already inflated. The variants without a component argument pass
 * DataBindingUtil's default component on to the deprecated variants that take one. Callers then
 * reach the views through the public final fields instead of looking them up by ID.
 */
package com.norravio.ychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norravio.ychat.R;

public abstract class ItemEmojiHeadViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLately;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvLately;

  /**
   * Receives views the subclass has already resolved; the local field count goes to
   * ViewDataBinding unchanged.
   */
  protected ItemEmojiHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvLately, TextView tvAll, TextView tvLately) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLately = rvLately;
    this.tvAll = tvAll;
    this.tvLately = tvLately;
  }

  @NonNull
  public static ItemEmojiHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmojiHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEmojiHeadViewBinding>inflateInternal(inflater, R.layout.item_emoji_head_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmojiHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmojiHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEmojiHeadViewBinding>inflateInternal(inflater, R.layout.item_emoji_head_view, null, false, component);
  }

  public static ItemEmojiHeadViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmojiHeadViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEmojiHeadViewBinding)bind(component, view, R.layout.item_emoji_head_view);
  }
}
