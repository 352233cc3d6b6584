/*
 * Gives typed access to the grid and the clear button in item_emoji_chat_view, with no variables
 * to set. The constructor stores the two views found by the subclass. Every inflate overload
 * reaches inflateInternal with R.layout.item_emoji_chat_view, using DataBindingUtil's default
 * component when none is passed, and bind wraps an already inflated root.
 */
package com.norravio.ychat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norravio.ychat.R;

/**
 * Typed access to the views of item_emoji_chat_view: the emoji grid and the clear button.
 */
public abstract class ItemEmojiChatViewBinding extends ViewDataBinding {
  /**
   * This field is final and set once from binding slot 2, so a caller can hold on to it.
   */
  @NonNull
  public final FrameLayout flClear;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The views arrive as flClear then recyclerView, the reverse of their slot numbers 2 and 1 in
   * the subclass.
   */
  protected ItemEmojiChatViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flClear, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flClear = flClear;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ItemEmojiChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmojiChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEmojiChatViewBinding>inflateInternal(inflater, R.layout.item_emoji_chat_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmojiChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmojiChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the new view is returned detached and the layout params from the XML
    // root are not applied.
    return ViewDataBinding.<ItemEmojiChatViewBinding>inflateInternal(inflater, R.layout.item_emoji_chat_view, null, false, component);
  }

  public static ItemEmojiChatViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmojiChatViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_emoji_chat_view layout.
    return (ItemEmojiChatViewBinding)bind(component, view, R.layout.item_emoji_chat_view);
  }
}
