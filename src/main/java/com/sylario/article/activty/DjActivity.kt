/*
 * Lists the YlModel rows whose type column equals the title passed in the intent, and copies an
 * item's content to the clipboard when it is tapped. initViews reads the title, sets up the top
 * bar and list, and loads the rows through loadModels before it wires the tap handler and ads. The
 * tap handler looks up the tapped row in the same models list that was handed to the adapter.
 */
package com.sylario.article.activty

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sylario.article.ViewIds
import com.sylario.article.ad.AdActivity
import com.sylario.article.adapter.TextAdapter
import com.sylario.article.entity.YlModel
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.story.diaoqp.listener.R
import org.jetbrains.anko.toast
import org.litepal.LitePal

class DjActivity : AdActivity() {

    private var adapter  = TextAdapter()
    private var models: List<YlModel> = ArrayList()
    private var title = ""

    /**
     * This must run after title is set in initViews, because the query filters on it. models and
     * the adapter get the same list, so a tapped position points at the row on screen.
     */
    private fun loadModels() {
        models = LitePal.where("type = ?", title).find(YlModel::class.java)
        adapter.setNewInstance(models as MutableList<YlModel>)
    }

    override fun getLayoutId(): Int = R.layout.activity_dj

    override fun initViews() {

        // A missing extra turns into the text "null" here, and the query then matches only rows
        // with that type.
        title = intent.getStringExtra("title").toString()
        findViewById<QMUITopBarLayout>(ViewIds.topBar).setTitle(title).setTextColor(Color.WHITE)
        findViewById<QMUITopBarLayout>(ViewIds.topBar).addLeftBackImageButton().setOnClickListener { finish() }

        // This replaces the field's first adapter before it is attached, so the adapter that
        // receives data in loadModels is the one the list shows.
        adapter  = TextAdapter()

        findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = LinearLayoutManager(activity)
        findViewById<RecyclerView>(ViewIds.recyclerView).adapter= adapter

        loadModels()

        adapter.setOnItemClickListener { _, _, position ->

                //获取剪贴板管理器：
                val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
               // 创建普通字符型ClipData

                val mClipData = ClipData.newPlainText("Label",  models[position].content)
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData)

               toast("复制成功！")
        }
        showAds(findViewById<FrameLayout>(ViewIds.adContainer), findViewById<FrameLayout>(ViewIds.bannerContainer))
    }
}
