/*
 * Pages a chat's history from ChatInfoDao into a ChatAdapter. Each newly loaded page goes ahead of
 * the rows already shown, and the rows that carry a time label are recomputed. initAdapter must
 * run before requestData.
 */
package com.norravio.ychat.ui.main.message.chat

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.norravio.ychat.adapter.ChatAdapter
import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.bean.db.ChatInfo
import com.norravio.ychat.dao.ChatInfoDao
import com.norravio.ychat.util.TimeUtil

class ChatViewModel : BaseViewModel() {

    lateinit var adapter: ChatAdapter
    var curPage = 1
    var isRefreshFinish: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Holds every row loaded so far; each requestData call places it after the new page.
     */
    var oldList: ArrayList<ChatInfo> = ArrayList()
    var moveToIndex = MutableLiveData<Int>()

    fun initAdapter(activity: Activity): ChatAdapter {
        adapter = ChatAdapter(activity)
        return adapter
    }

    /**
     * 从本地数据库加载一页聊天记录，并与已加载的记录合并
     */

    fun requestData(chatObjectCode: String, curPage: Int) {
        this.curPage = curPage
        val list: MutableList<ChatInfo> = ChatInfoDao().queryAllByCode(chatObjectCode, this.curPage)
        list.reverse()
        // moveToIndex must already hold a value before the first call. Starting from 0 with a
        // 20-row page, it becomes 19; a following 20-row page makes it 19 + 20 - 1 = 38.
        moveToIndex.value = (if (moveToIndex.value == 0) {
            list.size
        } else {
            moveToIndex.value!! + list.size
        }) - 1
        list.addAll(oldList)
        computeTimeIndexForList(list)
        adapter.setList(list)
        adapter.notifyDataSetChanged()
        oldList = list as ArrayList<ChatInfo>
        // Only pages after the first signal a finished refresh.
        if (this.curPage > 1) {
            isRefreshFinish.value = true
        }
    }

    /**
     * 遍历list中的receiveTime，在需要显示时间的位置放入timeMap来控制时间的显示与否
     */
    fun computeTimeIndexForList(list: List<ChatInfo>) {
        adapter.timeMap.clear()
        if (list.isEmpty()) {
            return
        }
        val size = list.size
        for (i in 0 until size) {
            val chatInfo = list[i]
            // The first row always shows its time. Any later row shows one only when
            // isThreeMinuteTimeDifference returns false for it and the row before it.
            if (i == 0) {
                adapter.timeMap[0] = TimeUtil.parseFormatTime(list[i].receiveTime)
            } else {
                val earlyChatInfo = list[i - 1]
                if (!TimeUtil.isThreeMinuteTimeDifference(
                        earlyChatInfo.receiveTime,
                        chatInfo.receiveTime
                    )
                ) {
                    adapter.timeMap[i] = TimeUtil.parseFormatTime(chatInfo.receiveTime)
                }
            }
        }
    }


}
