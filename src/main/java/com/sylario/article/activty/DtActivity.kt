/*
 * Shows a page of BqbMoel rows as pictures and opens the tapped one in ImageDetailsActivity.
 * initViews reads the title and the start offset from the intent, attaches the adapter, and loads
 * up to 50 rows from that offset. A tap passes the clicked position and the whole loaded list on.
 */
package com.sylario.article.activty

import android.graphics.Color
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sylario.article.ViewIds
import com.sylario.article.ad.AdActivity
import com.sylario.article.adapter.PicAdapter
import com.sylario.article.entity.BqbMoel
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.story.diaoqp.listener.R
import org.litepal.LitePal

class DtActivity : AdActivity() {

    private var adapter  = PicAdapter(activity)
    private var models: List<BqbMoel> = ArrayList()
    private var title  = ""
    private var offset = 180

    private fun loadModels() {
        // No filter or order is set, so with num 0 this reads rows 0–49 and with the default 180
        // it reads rows 180–229. It returns fewer rows if the table ends sooner.
        models = LitePal.limit(50).offset(offset).find(BqbMoel::class.java)
        adapter.setNewInstance(models as MutableList<BqbMoel>)
    }

    override fun getLayoutId(): Int = R.layout.activity_dj

    override fun initViews() {

        title = intent.getStringExtra("title").toString()
        // The fallback is 180, the same as the field's start value.
        offset = intent.getIntExtra("num", 180)
        findViewById<QMUITopBarLayout>(ViewIds.topBar).setTitle(title).setTextColor(Color.WHITE)

        findViewById<QMUITopBarLayout>(ViewIds.topBar).addLeftBackImageButton().setOnClickListener { finish() }

        findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = LinearLayoutManager(activity)
        findViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter

        loadModels()

        adapter.setOnItemClickListener { _, _, position ->
            ImageDetailsActivity.start(activity, position,models as ArrayList<BqbMoel>)
        }
        showAds(findViewById<FrameLayout>(ViewIds.adContainer), findViewById<FrameLayout>(ViewIds.bannerContainer))
    }
}
