/*
 * Shows an 8-column grid of emojis read from the emoji.json asset, topped by a header holding a
 * second 8-column grid of recently used emojis, stored as a JSON array string in the default MMKV
 * store. Tapping an emoji in either grid notifies the listener and then reorders the stored recent
 * list in selectedEmoji. The header grid reads that store only in refreshHeadData, which runs once
 * during construction and afterwards only when called from outside. The clear button sends a tap
 * to onClear and a long press to onClearAll; until a listener is set, taps only update storage.
 */
package com.norravio.ychat.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.mmkv.MMKV
import com.norravio.ychat.R
import com.norravio.ychat.bean.EmojiBean
import com.norravio.ychat.constant.AppConstant
import com.norravio.ychat.databinding.ItemEmojiChatViewBinding
import com.norravio.ychat.databinding.ItemEmojiHeadViewBinding
import com.norravio.ychat.listener.OnEmojiChangeListener
import com.norravio.ychat.util.AssetsUtil
import com.norravio.ychat.util.EmojiManager
import com.norravio.ychat.util.GridItemDecoration
import java.util.ArrayList

class EmojiChatView : FrameLayout {
    private var onEmojiChangeListener: OnEmojiChangeListener? = null
    private var headAdapter: EmojiAdapter? = null
    lateinit var binding: ItemEmojiChatViewBinding
    val mmkv = MMKV.defaultMMKV()

    @SuppressLint("NotifyDataSetChanged")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        // Passing this with attachToParent true adds the inflated layout as this view's child, so
        // binding.root needs no separate addView.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_emoji_chat_view,
            this,
            true
        )
        val emojiList = requestEmoji()
        val manager = GridLayoutManager(context, 8)
        binding.recyclerView.layoutManager = manager
        // The 5dp spacing is converted to pixels, and the column count passed matches the 8 spans
        // of the grid.
        binding.recyclerView.addItemDecoration(
            GridItemDecoration(
                8, SizeUtils.dp2px(5f),
                true, true
            )
        )
        val adapter = EmojiAdapter().also {
            binding.recyclerView.adapter = it
        }.apply {
            setList(emojiList)
            // Clicks are taken on each item's flEmoji child view, so the listener below is a
            // child-click listener rather than an item-click listener.
            addChildClickViewIds(R.id.flEmoji)
            setOnItemChildClickListener { _, _, position ->
                val selectEmoji = emojiList[position]
                selectedEmoji(selectEmoji)
            }
        }

        addHead(adapter)
        initListener()
    }

    fun setOnEmojiSelectedListener(onEmojiListener: OnEmojiChangeListener?) {
        this.onEmojiChangeListener = onEmojiListener
    }

    fun getHeadAdapter(): EmojiAdapter? {
        return headAdapter
    }

    fun setHeadAdapter(headAdapter: EmojiAdapter?) {
        this.headAdapter = headAdapter
    }

    // Moves the emoji to the front of the recently used list, which keeps at most 8 entries
    private fun selectedEmoji(selectEmoji:EmojiBean){
        onEmojiChangeListener?.onSelected(selectEmoji)
        val emojiStr = mmkv.decodeString(AppConstant.ACTION_SELECTED_EMOJI, "")
        if (emojiStr.isNullOrEmpty()) {
            val emojiList = arrayListOf<EmojiBean>()
            emojiList.add(selectEmoji)
            mmkv.encode(
                AppConstant.ACTION_SELECTED_EMOJI, JSON.toJSONString(emojiList)
            )
        } else {
            val emojiList = JSON.parseArray(
                emojiStr, EmojiBean::class.java
            )
            // A repeated emoji is moved rather than added, so the list never holds it twice; for
            // example, choosing B with [A, B, C] stored gives [B, A, C].
            if (emojiList.contains(selectEmoji)) {
                val position = emojiList.indexOf(selectEmoji)
                emojiList.removeAt(position)
                emojiList.add(0, selectEmoji)
            } else if (emojiList.size == 8) {
                emojiList.removeAt(7)
                emojiList.add(0, selectEmoji)
            } else {
                emojiList.add(0, selectEmoji)
            }
            mmkv.encode(
                AppConstant.ACTION_SELECTED_EMOJI, JSON.toJSONString(emojiList)
            )
        }
    }
    private fun addHead(emojiAdapter: EmojiAdapter?) {
        val binding = DataBindingUtil.inflate<ItemEmojiHeadViewBinding>(
            LayoutInflater.from(context),
            R.layout.item_emoji_head_view,
            null,
            false
        )
        emojiAdapter?.addHeaderView(binding.root, 0)
        binding.rvLately.layoutManager = GridLayoutManager(context, 8)
        headAdapter = EmojiAdapter().also {
            binding.rvLately.adapter = it
        }
        headAdapter?.addChildClickViewIds(R.id.flEmoji)
        headAdapter?.setOnItemChildClickListener { _, _, position ->
            val headSelectEmoji = getHeadAdapter()?.data?.get(position)
            // The as cast makes a null lookup throw here instead of passing null into
            // selectedEmoji.
            selectedEmoji(headSelectEmoji as EmojiBean)
        }
        // Fills the header from storage so recent emojis appear when the view is first shown.
        refreshHeadData()
    }


     fun refreshHeadData() {
        val emojiStr = MMKV.defaultMMKV().decodeString(AppConstant.ACTION_SELECTED_EMOJI)
        // With nothing stored yet, the header adapter keeps its empty list.
        if (emojiStr.isNullOrEmpty()) return
        val emojiList = JSON.parseArray(
            emojiStr, EmojiBean::class.java
        )
        headAdapter?.setList(emojiList)
        headAdapter?.notifyDataSetChanged()
    }

    private fun requestEmoji(): ArrayList<EmojiBean> {
        val emojiStr = AssetsUtil().getAssetsJson(context, "emoji.json")
        return AssetsUtil().parseJson(emojiStr)
    }

    fun initListener() {
        binding.flClear.setOnClickListener { onEmojiChangeListener?.onClear() }
        // Returning true consumes the long press, so no click reaches onClear after onClearAll.
        binding.flClear.setOnLongClickListener {
            onEmojiChangeListener?.onClearAll()
            true
        }
    }

    class EmojiAdapter : BaseQuickAdapter<EmojiBean, BaseViewHolder>(
        R.layout.adapter_emoji_view
    ) {

        override fun convert(holder: BaseViewHolder, item: EmojiBean) {
            // The emoji's name is wrapped in square brackets before lookup; for example, a name of
            // smile is looked up as [smile].
            val drawableId = EmojiManager.getInstance(context).getEmojiResId("[${item.name}]")
            holder.setImageResource(R.id.emoji, drawableId)
        }
    }
}
