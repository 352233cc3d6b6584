/*
 * Declares the typed view handles and bindable variables of the chat info layout, plus static
 * entry points that inflate or attach it. The setters are left to a subclass. The inflate and bind
 * helpers work from activity_chat_info and cast their result to this type. The getters return the
 * last stored model and activity.
 */
package com.norravio.ychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChatInfoBinding extends ViewDataBinding {

    // views
    public final android.widget.LinearLayout llClearChatRecord;
    public final android.widget.LinearLayout llGroup;
    public final android.widget.LinearLayout llGroupNotice;
    public final android.widget.LinearLayout llMore;
    public final android.widget.LinearLayout llQueryChatRecord;
    public final androidx.recyclerview.widget.RecyclerView rvMember;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView tvGroupName;
    public final android.widget.TextView tvNotice;
    public final android.widget.TextView tvTitle;
    // variables
    @Bindable
    protected com.norravio.ychat.ui.main.message.chat.info.ChatInfoViewModel mModel;
    @Bindable
    protected android.app.Activity mActivity;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     * The view arguments are stored exactly as given.
     */
    protected ActivityChatInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llClearChatRecord, android.widget.LinearLayout llGroup, android.widget.LinearLayout llGroupNotice, android.widget.LinearLayout llMore, android.widget.LinearLayout llQueryChatRecord, androidx.recyclerview.widget.RecyclerView rvMember, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView tvGroupName, android.widget.TextView tvNotice, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llClearChatRecord = llClearChatRecord;
        this.llGroup = llGroup;
        this.llGroupNotice = llGroupNotice;
        this.llMore = llMore;
        this.llQueryChatRecord = llQueryChatRecord;
        this.rvMember = rvMember;
        this.toolbar = toolbar;
        this.tvGroupName = tvGroupName;
        this.tvNotice = tvNotice;
        this.tvTitle = tvTitle;
    }
    /**
     * The subclass implementation stores the value, marks it dirty and requests a rebind. getModel
     * below returns the stored field.
     */
    public abstract void setModel(@Nullable com.norravio.ychat.ui.main.message.chat.info.ChatInfoViewModel Model);
    @Nullable
    public com.norravio.ychat.ui.main.message.chat.info.ChatInfoViewModel getModel() {
        return mModel;
    }
    public abstract void setActivity(@Nullable android.app.Activity Activity);
    @Nullable
    public android.app.Activity getActivity() {
        return mActivity;
    }
    @NonNull
    public static ActivityChatInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. When attachToRoot is true, the inflated view is
        // added to root, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityChatInfoBinding)ViewDataBinding.inflateInternal(inflater, com.norravio.ychat.R.layout.activity_chat_info, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityChatInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (ActivityChatInfoBinding)ViewDataBinding.inflateInternal(inflater, com.norravio.ychat.R.layout.activity_chat_info, null, false, component);
    }
    @NonNull
    public static ActivityChatInfoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChatInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from activity_chat_info and casts the result to
        // this type.
        return (ActivityChatInfoBinding)bind(component, view, com.norravio.ychat.R.layout.activity_chat_info);
    }
}
