/*
 * Shows either the user agreement or the privacy policy in one layout, chosen by a type code
 * passed through launch. initView reads the code and looks up the title, content and toolbar
 * views. initData then picks the title text and string resource for code "1" or "2", and the back
 * frame finishes the screen.
 */
package com.norravio.ychat.ui.main.my.set.about

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseActivity

/**
 * 用户协议或隐私政策
 */
class AuditAgreeActivity : BaseActivity() {
    var tvTitle: TextView? = null
    var tvContent: TextView? = null
    var toolbar: Toolbar? = null

    //1 代表协议，2代表隐私
    var type: String? = null
    override fun initView() {
        type = intent.getStringExtra(EXTRA_SHOW_TYPE)
        tvTitle = findViewById(R.id.tvTitle)
        tvContent = findViewById(R.id.tv_content)
        toolbar = findViewById(R.id.toolbar)
    }

    override fun initData() {
        // Uses the toolbar found in initView, so that lookup must have run first.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.title_color).navigationBarDarkIcon(true).titleBar(toolbar).init()
        // A missing extra or any other code leaves the layout's own title and content unchanged.
        if ("1" == type) {
            if (tvTitle != null) {
                tvTitle!!.text = "用户协议"
            }
            if (tvContent != null) {
                tvContent!!.text = getString(R.string.agreement)
            }
        } else if ("2" == type) {
            if (tvTitle != null) {
                tvTitle!!.text = "隐私政策"
            }
            if (tvContent != null) {
                tvContent!!.text = getString(R.string.privacy)
            }
        }
    }

    override fun initListener() {
        findViewById<FrameLayout>(R.id.fl_back).setOnClickListener { finish() }
    }

    override fun createLayoutId(): Int {
        return R.layout.activity_audit_agree
    }

    companion object {
        private const val EXTRA_SHOW_TYPE = "show_type"
        /**
         * This is the only place shown that sets the extra; callers pass "1" for the agreement and
         * "2" for the privacy policy.
         */
        fun launch(context: Context, type: String) {
            val intent = Intent(context, AuditAgreeActivity::class.java)
            intent.putExtra(EXTRA_SHOW_TYPE, type)
            context.startActivity(intent)
        }
    }
}
