/*
 * Shows the read details of a chat message in a vertical list. launch puts a ChatInfo into the
 * intent under MESSAGE_CHAT_INFO. initView registers with the event bus and hands that ChatInfo to
 * the model. initData then takes the list adapter from the model and asks the model to load the
 * data. The screen closes itself when a bus event of type "action_chat_finish" arrives.
 */
package com.norravio.ychat.ui.main.message.chat.readed

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.bean.chat.EventBean
import com.norravio.ychat.bean.db.ChatInfo
import com.norravio.ychat.databinding.ActivityMessageReadDetailsBinding
import org.greenrobot.eventbus.Subscribe

class MessageReadDetailsActivity : BaseMVVMActivity<ActivityMessageReadDetailsBinding, ReadDetailsViewModel>() {

    override fun createViewModel(): ReadDetailsViewModel {
        return ReadDetailsViewModel()
    }

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this).statusBarDarkFont(true)
            .navigationBarColor(R.color.title_color)
            .navigationBarDarkIcon(true)
            .titleBar(binding.toolbar).init()
    }

    override fun initListener() {
    }

    override fun initView() {
        initEventBus()
        binding.model = model
        binding.activity = this
        // The result is null if there are no extras, and the cast throws if the stored value is
        // not a ChatInfo.
        model.chatInfo = intent.extras?.getSerializable(MESSAGE_CHAT_INFO) as ChatInfo?
    }

    override fun initData() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)


        // The model builds and owns the adapter, so queryData can fill the list without the
        // activity passing rows along.
        binding.recyclerView.adapter = model.initAdapter()

        model.queryData(this)
    }

    /**
     * 关闭
     */
    @Subscribe
    fun onFinishEvent(eventBean: EventBean) {
        // Event types other than "action_chat_finish" are ignored.
        when (eventBean.type) {

            "action_chat_finish" -> {
                finish()
            }
        }
    }


    companion object {
        /**
         * The same key is used to write the extra in launch and to read it in initView, so the two
         * must stay in step.
         */
        const val MESSAGE_CHAT_INFO = "info"
        fun launch(context: Context, chatInfo: ChatInfo) {
            context.startActivity(
                Intent(context, MessageReadDetailsActivity::class.java).apply {
                    putExtra(MESSAGE_CHAT_INFO, chatInfo)
                }
            )
        }
    }

    override fun createLayoutId(): Int = R.layout.activity_message_read_details


}
