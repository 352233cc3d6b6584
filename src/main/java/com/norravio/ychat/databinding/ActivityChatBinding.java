/*
 * Declares the typed holder for the activity_chat layout. It exposes nineteen view fields that
 * screen code uses directly, among them a RecyclerView, a SmartRefreshLayout, a toolbar, and
 * custom ChatEditText, ChatVoiceLayout and EmojiChatView widgets, plus several image, text and
 * linear layout controls. Instances come from the static inflate and bind methods, which pass that
 * layout resource to ViewDataBinding and return the implementing subclass. A ChatViewModel and an
 * Activity are supplied through the abstract setters and read back through the getters.
 */
package com.norravio.ychat.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norravio.ychat.R;
import com.norravio.ychat.ui.main.message.chat.ChatViewModel;
import com.norravio.ychat.view.ChatEditText;
import com.norravio.ychat.view.ChatVoiceLayout;
import com.norravio.ychat.view.EmojiChatView;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final EmojiChatView emojiView;

  @NonNull
  public final ChatEditText etInput;

  @NonNull
  public final FrameLayout flVoice;

  @NonNull
  public final ImageView imgEmoji;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgRightMore;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llSendFile;

  @NonNull
  public final LinearLayout llSendPhoto;

  @NonNull
  public final RecyclerView recyclerViewChat;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBoard;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final ChatVoiceLayout voiceLayout;

  /**
   * Returned by getModel; only the implementing setModel writes it, so it is null until a model is
   * set.
   */
  @Bindable
  protected ChatViewModel mModel;

  /**
   * Returned by getActivity; written only by the implementing setActivity.
   */
  @Bindable
  protected Activity mActivity;

  /**
   * _localFieldCount is the number of observable slots the implementing class reserves; the
   * nineteen view arguments map one-to-one, in order, onto the fields below.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiChatView emojiView, ChatEditText etInput, FrameLayout flVoice, ImageView imgEmoji,
      ImageView imgMore, ImageView imgRightMore, ImageView imgVoice, LinearLayout llInput,
      LinearLayout llMore, LinearLayout llSendFile, LinearLayout llSendPhoto,
      RecyclerView recyclerViewChat, SmartRefreshLayout refreshLayout, RelativeLayout rlBoard,
      Toolbar toolbar, TextView tvSend, TextView tvTitle, TextView tvVoice,
      ChatVoiceLayout voiceLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiView = emojiView;
    this.etInput = etInput;
    this.flVoice = flVoice;
    this.imgEmoji = imgEmoji;
    this.imgMore = imgMore;
    this.imgRightMore = imgRightMore;
    this.imgVoice = imgVoice;
    this.llInput = llInput;
    this.llMore = llMore;
    this.llSendFile = llSendFile;
    this.llSendPhoto = llSendPhoto;
    this.recyclerViewChat = recyclerViewChat;
    this.refreshLayout = refreshLayout;
    this.rlBoard = rlBoard;
    this.toolbar = toolbar;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.tvVoice = tvVoice;
    this.voiceLayout = voiceLayout;
  }

  /**
   * Implementations store the model and schedule a rebind so that bound views pick it up on the
   * next pass.
   */
  public abstract void setModel(@Nullable ChatViewModel model);

  @Nullable
  public ChatViewModel getModel() {
    return mModel;
  }

  /**
   * Implementations store the activity and schedule a rebind in the same way as setModel.
   */
  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; root and attachToRoot follow
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is forwarded unchanged to inflateInternal together with the
    // activity_chat layout resource.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent, leaving the root view detached for the
    // caller to attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and the caller must
    // add it.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of activity_chat; the base bind result is cast to this
    // type.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
