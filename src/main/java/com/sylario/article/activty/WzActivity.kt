/*
 * Converts typed text with SearchConverter and shows the result, with a button to copy that result
 * to the clipboard. The search button and the keyboard's search action run the same checks in the
 * same order, first for a hidden key and then for blank input, before they call showResult. The
 * copy button takes whatever the result view holds at that moment.
 */
package com.sylario.article.activty

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.sylario.article.ViewIds
import com.sylario.article.ad.AdActivity
import com.sylario.article.helper.AppUtils
import com.sylario.article.helper.SearchConverter
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.story.diaoqp.listener.R
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import org.jetbrains.anko.toast

class WzActivity : AdActivity() {

    /**
     * Each call makes a new SearchConverter, and its output replaces the result text.
     */
    private fun showResult(text: String) {
        val converter = SearchConverter()
        val output = converter.convert(text)
        findViewById<TextView>(ViewIds.textStr).text = output
    }

    override fun getLayoutId(): Int = R.layout.activity_wz

    override fun initViews() {
        findViewById<QMUITopBarLayout>(ViewIds.topBar).setTitle("")
        findViewById<QMUITopBarLayout>(ViewIds.topBar).setBackgroundResource(R.color.whiteno)
        // The back arrow sits on the right side of the top bar and only closes the page.
        findViewById<QMUITopBarLayout>(ViewIds.topBar).addRightImageButton(R.mipmap.back_b, R.id.topbar_right_btn)
            .setOnClickListener { finish() }


        findViewById<QMUIAlphaImageButton>(ViewIds.searchButton).setOnClickListener {
            val inputText = findViewById<EditText>(ViewIds.edinput).text.toString().trim() // 清除两端空白

            // Both rejections show showSuccessTip on the input and leave the keyboard open,
            // because the keyboard is hidden only after a result is shown.
            if (AppUtils.containsHiddenKey(inputText)) {
                showSuccessTip(findViewById<EditText>(ViewIds.edinput), "输入有误")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(inputText)) {
                showSuccessTip(findViewById<EditText>(ViewIds.edinput), "请输入搜索内容")
                return@setOnClickListener
            }

            showResult(inputText)
            QMUIKeyboardHelper.hideKeyboard(findViewById<EditText>(ViewIds.edinput))
        }

        // Only the search action is handled, and returning true consumes it. On this path the
        // keyboard is hidden before the checks. Any other action returns false, so the default
        // handling runs.
        findViewById<EditText>(ViewIds.edinput).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                QMUIKeyboardHelper.hideKeyboard(findViewById<EditText>(ViewIds.edinput))
                val input = findViewById<EditText>(ViewIds.edinput).text.toString().trim()
                if (AppUtils.containsHiddenKey(input)) {
                    showSuccessTip(findViewById<EditText>(ViewIds.edinput), "输入有误")
                    return@setOnEditorActionListener true
                }
                if (TextUtils.isEmpty(input)) {
                    showSuccessTip(findViewById<EditText>(ViewIds.edinput), "请输入搜索内容")
                    return@setOnEditorActionListener true
                }
                showResult(input)
                return@setOnEditorActionListener true
            }
            false
        }

        // This copies the result view's current text, even if no search has run yet.
        findViewById<QMUIAlphaImageButton>(ViewIds.clipboardButton).setOnClickListener {

            //获取剪贴板管理器：
            val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 创建普通字符型ClipData

            val mClipData = ClipData.newPlainText("Label", findViewById<TextView>(ViewIds.textStr).text)
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData)
            toast("复制成功")
        }


        showAds(findViewById<FrameLayout>(ViewIds.adContainer), findViewById<FrameLayout>(ViewIds.bannerContainer))
    }
}
