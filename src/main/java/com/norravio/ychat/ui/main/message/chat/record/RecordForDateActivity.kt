/*
 * Shows a vertical calendar for one chat, taken from the "chatList" extra. initData loads a
 * message of the chat through ChatInfoDao.queryMessageForDate and sets a Calendar to its time. It
 * then queues a delayed task on the activity's Handler that adds events to the calendar view.
 * Tapping a day shows a toast with that date and its event flag. onDestroy empties the Handler's
 * queue so the task cannot run after the screen is gone.
 */
package com.norravio.ychat.ui.main.message.chat.record

import android.os.Handler
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.bean.db.ChatList
import com.norravio.ychat.dao.ChatInfoDao
import com.norravio.ychat.databinding.ActivityRecordForDateBinding
import com.norravio.ychat.view.date.VerticalCalendarView
import java.util.Calendar

class RecordForDateActivity :
    BaseMVVMActivity<ActivityRecordForDateBinding, GroupMemberRecordViewModel>() {

    override fun createViewModel() = GroupMemberRecordViewModel()

    override fun createLayoutId() = R.layout.activity_record_for_date

    /**
     * It is created while the activity is constructed on the main thread, so posted tasks run on
     * that thread and may touch views.
     */
    private val handler = Handler()

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.title_color)
            .navigationBarDarkIcon(true)
            .titleBar(binding.toolbar)
            .init()
    }

    override fun initView() {
        binding.activity = this
        binding.model = model

        model.chatList = intent.getSerializableExtra("chatList") as ChatList
    }

    override fun initData() {
        // A chat whose records were cleared has no message; the calendar then keeps today.
        val chatInfo = ChatInfoDao().queryMessageForDate(model.chatList.chatObjectCode)
        val calendar = Calendar.getInstance()
        // receiveTime is read as epoch milliseconds, because it is assigned directly to
        // timeInMillis.
        if (chatInfo != null) calendar.timeInMillis = chatInfo.receiveTime

        // Marks every day of 2021 and 2022 as having an event after a delay
        handler.postDelayed(Runnable {
            // 31 days × 12 months × 2 years gives 744 addEvent calls, with months passed 1-based.
            for (day in 1..31) {
                for (month in 1..12) {
                    for (year in 2021..2022) {
                        binding.verticalCal.addEvent(day, month, year, 1)
                    }
                }
            }
        }, 5000)
    }

    override fun initListener() {
        binding.verticalCal.setOnDayClickListener(object : VerticalCalendarView.OnDayClickListener {
            override fun onClick(day: Int, month: Int, year: Int, hasEvent: Boolean) {
                // The date parts and hasEvent are shown exactly as the calendar view reports them.
                ToastUtils.showLong("$year" + "年" + "$month" + "月" + "$day" + "日 是否有事：$hasEvent")
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending marking so it does not touch this screen once it is gone.
        handler.removeCallbacksAndMessages(null)
    }
}
