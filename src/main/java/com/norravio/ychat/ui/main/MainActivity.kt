package com.norravio.ychat.ui.main

import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.ashokvarma.bottomnavigation.TextBadgeItem
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.base.BaseMVVMFragment
import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.bean.chat.EventBean
import com.norravio.ychat.dao.ChatListDao
import com.norravio.ychat.databinding.ActivityMainBinding
import com.norravio.ychat.ui.main.book.BookFragment
import com.norravio.ychat.ui.main.message.MessageFragment
import com.norravio.ychat.ui.main.my.MyFragment
import com.norravio.ychat.ui.main.work.WorkFragment
import com.norravio.ychat.view.NoScrollViewPagerAdapter

import org.greenrobot.eventbus.Subscribe

class MainActivity : BaseMVVMActivity<ActivityMainBinding, MainViewModel>() {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    private val fragments = arrayListOf<BaseMVVMFragment<out ViewDataBinding, out BaseViewModel>>(
        MessageFragment(),
        BookFragment(),
        WorkFragment(),
        MyFragment()
    )

    // 消息 tab 的未读数角标
    private lateinit var unreadBadge: TextBadgeItem

    override fun createViewModel(): MainViewModel {
        return MainViewModel()
    }

    override fun createLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initView() {
        initEventBus()

        binding.model = model
        binding.activity = this
    }

    override fun initData() {
        binding.viewPager.adapter =
            NoScrollViewPagerAdapter(supportFragmentManager, fragments)
        // Keeps all four pages in memory, so switching tabs never destroys and rebuilds a
        // fragment.
        binding.viewPager.offscreenPageLimit = fragments.size

        unreadBadge =
            TextBadgeItem().setBorderWidth(7).setBackgroundColorResource(R.color.unread_color)
                .setText("5").setTextColorResource(R.color.white)
                .setBorderColorResource(R.color.unread_color).setHideOnSelect(false)

        binding.navBar.apply {
            setMode(BottomNavigationBar.MODE_FIXED)
            setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
            setBackgroundColor(
                ContextCompat.getColor(
                    this@MainActivity,
                    R.color.bottom_navigation_bar_background
                )
            )
            // Items are added in the same order as fragments, so a tab position is also the pager
            // index used in onTabSelected.
            addItem(
                BottomNavigationItem(
                    R.mipmap.bottom_navi_tab_msg_check,
                    "消息"
                )
                    .setActiveColorResource(R.color.bottom_navigation_bar_checked)
                    .setInactiveIconResource(R.mipmap.bottom_navi_tab_msg_uncheck)
                    .setInActiveColorResource(R.color.bottom_navigation_bar_unchecked)
                    .setBadgeItem(unreadBadge)
            )
            addItem(
                BottomNavigationItem(R.mipmap.bottom_navi_tab_book_check, "通讯录")
                    .setActiveColorResource(R.color.bottom_navigation_bar_checked)
                    .setInactiveIconResource(R.mipmap.bottom_navi_tab_book_uncheck)
                    .setInActiveColorResource(R.color.bottom_navigation_bar_unchecked)
            )
            addItem(
                BottomNavigationItem(
                    R.mipmap.bottom_navi_tab_work_check,
                    "工作台"
                ).setActiveColorResource(R.color.bottom_navigation_bar_checked)
                    .setInactiveIconResource(R.mipmap.bottom_navi_tab_work_uncheck)
                    .setInActiveColorResource(R.color.bottom_navigation_bar_unchecked)
            )
            addItem(
                BottomNavigationItem(R.mipmap.bottom_navi_tab_my_check, "我")
                    .setActiveColorResource(R.color.bottom_navigation_bar_checked)
                    .setInactiveIconResource(R.mipmap.bottom_navi_tab_my_uncheck)
                    .setInActiveColorResource(R.color.bottom_navigation_bar_unchecked)
            )
            // Must follow every addItem and style call; the bar is built from what has been added
            // by this point.
            initialise()
            setFirstSelectedPosition(0)
            setTabSelectedListener(object : BottomNavigationBar.OnTabSelectedListener {
                override fun onTabSelected(position: Int) {
                    // Passing false jumps straight to the page with no scroll animation.
                    binding.viewPager.setCurrentItem(position, false)
                    fragments[position]
                }

                override fun onTabUnselected(position: Int) {

                }

                override fun onTabReselected(position: Int) {

                }

            })
        }
    }

    override fun initListener() {
        model.verifyFlag.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                // Only a true value shows the reminder; a false value means the recorded device
                // matches this one.
                if (t!!) {
                    model.deviceRemoteLoginReminder(this@MainActivity)
                }
            }

        })
    }

    override fun onResume() {
        super.onResume()
        updateUnreadCount()
        // 第一次进入主界面不进行异地登录验证
        if (mmkv.decodeBool("action_first_login")) {
            mmkv.encode("action_first_login", false)
        } else {
            model.verifyMobileOtherLoginInfo(this)
        }
    }

    @Subscribe
    fun onSwitchTab(eventBean: EventBean) {
        if ("jump_to_main_start_chat" == eventBean.type) {
            // Moves both the bar and the pager so the highlighted tab and the shown page agree on
            // the message tab.
            binding.navBar.selectTab(0)
            binding.viewPager.currentItem=0
        }
    }

    /**
     * A new message or a chat read changes the unread total; the events may come from the IM thread.
     */
    @Subscribe
    fun onUnreadCount(eventBean: EventBean) {
        if ("update_last_message" == eventBean.type || "event_badge" == eventBean.type ||
            "update_message_for_received_message" == eventBean.type) {
            runOnUiThread { updateUnreadCount() }
        }
    }

    // The badge shows the unread total of all chats, hidden at 0.
    private fun updateUnreadCount() {
        val count = ChatListDao().queryAllSortDesc().sumOf { it.messageNoReadCount }
        if (count > 0) {
            unreadBadge.setText(if (count > 99) "99+" else count.toString()).show()
        } else {
            unreadBadge.hide()
        }
    }
}
