/*
 * Shows a swipeable list of BqbMoel images starting at a given index, paints a blurred copy of the
 * selected image behind it, and downloads the selected image to local storage. start packs the
 * list and the index into the intent, and initViews reads them back, fills the adapter and jumps
 * to that index. The adapter's path callback drives loadImageBitmap. The download button builds a
 * local path from the selected URL and then calls downloadFile.
 */
package com.sylario.article.activty

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sylario.article.App
import com.sylario.article.ViewIds
import com.sylario.article.ad.AdActivity
import com.sylario.article.adapter.ImageAdapter
import com.sylario.article.entity.BqbMoel
import com.sylario.article.helper.BitmapBlur
import com.sylario.article.helper.MediaUtils
import com.sylario.article.helper.PermissionHelper
import com.sylario.article.view.wallpaper.SlidingRecyclerView
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.rxjava.rxlife.RxLife
import com.story.diaoqp.listener.R
import java.io.File
import rxhttp.wrapper.param.RxHttp
import kotlin.concurrent.thread
import org.jetbrains.anko.startActivity

class ImageDetailsActivity : AdActivity() {

    private lateinit var adapter: ImageAdapter

    /**
     * The progress dialog is dismissed on both success and failure. RxLife delivers the result on
     * the main thread and ties it to this activity's lifecycle, and on success the saved file is
     * passed to MediaUtils.scanFile.
     */
    private fun downloadFile(url: String, path: String) {
        showProgress("正在下载...")

        RxHttp.get(url)
            .asDownload(path)
            .to(RxLife.toMain(this))
            .subscribe({
                dismissProgressDialog()
                showSuccessTip(findViewById<QMUIAlphaImageButton>(ViewIds.backButton), "下载成功~")
                MediaUtils.scanFile(activity, path)

            }, {
                dismissProgressDialog()
                it.printStackTrace()
                showErrorTip(findViewById<QMUIAlphaImageButton>(ViewIds.backButton), "下载失败！")

            })
    }

    private fun loadImageBitmap(url: String) {
        val requestBuilder = Glide.with(this).asBitmap()
        requestBuilder.load(url)
        requestBuilder.into(object : CustomTarget<Bitmap>() {

            override fun onLoadCleared(placeholder: Drawable?) {

            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // The blur runs on a new thread to keep it off the main thread, and the result
                // reaches the image view through runOnUiThread.
                thread {
                    val bitmap = BitmapBlur.blurBitmap(context, resource)
                    runOnUiThread {
                        findViewById<ImageView>(ViewIds.imageView).setImageBitmap(bitmap)
                    }
                }
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_image_details

    override fun initViews() {

        findViewById<QMUIAlphaImageButton>(ViewIds.backButton).setOnClickListener { finish() }

        // 获取传递过来的数据和点击位置
        val data = intent.getParcelableArrayListExtra<BqbMoel>("data")
        val position = intent.getIntExtra("position", 0)

        // The return is needed because finish does not stop this method; without it the adapter
        // would be set up with no data.
        if (data.isNullOrEmpty()) {
            // 如果没有数据则关闭当前页面
            finish()
            return
        }

        adapter = ImageAdapter(this)

        findViewById<SlidingRecyclerView>(ViewIds.slidingRecycler).adapter = adapter
        // 设置数据
        adapter.setData(data)

        // Each path the adapter reports as selected reloads the blurred background from that URL.
        adapter.setListener(object: ImageAdapter.OnPathSelectedListener {
            override fun onPathSelected(url: String) {
                loadImageBitmap(url)
            }
        })

        // 设置初始定位
        findViewById<SlidingRecyclerView>(ViewIds.slidingRecycler).moveToPosition(position)


        findViewById<QMUIAlphaImageButton>(ViewIds.downloadButton).setOnClickListener {

            PermissionHelper.requestPermissions(this, object : PermissionHelper.PermissionCallback {
                override fun onDenied() {

                    // The local path is the storage root followed by the URL from its first "/"
                    // onward. For "img/cat.gif", indexOf gives 3, the cut is "/cat.gif", and the
                    // path becomes root + "/cat.gif". If a file already exists there, the user is
                    // told it is already downloaded and nothing is fetched.
                    val selectedUrl = adapter.getSelectedPath()
                    val rootPath = App.getContext().getStoragePath()
                    val startIndex = selectedUrl.indexOf("/")
                    val cutString = selectedUrl.substring(startIndex)
                    val imgPath = rootPath + cutString
                    if (File(imgPath).exists()) {
                        showErrorTip(findViewById<QMUIAlphaImageButton>(ViewIds.backButton), "已下载！")
                    } else {

                        downloadFile(selectedUrl, imgPath)
                    }
                }
            }, "android.permission.MANAGE_EXTERNAL_STORAGE")
        }

        showAds(findViewById<FrameLayout>(ViewIds.adContainer), findViewById<FrameLayout>(ViewIds.bannerContainer))
    }

    override fun useLightStatusBar(): Boolean = false

    companion object {
        /**
         * A null context starts nothing. The keys "data" and "position" are the ones initViews
         * reads.
         */
        fun start(context: Context?, index: Int, data: ArrayList<BqbMoel>) {
            context?.startActivity<ImageDetailsActivity>("data" to data, "position" to index)
        }
    }
}
