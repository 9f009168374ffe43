/*
 * Shows a paged slider of wallpapers received as a WallpaperModel extra, with a blurred copy of
 * the current image behind it. The field imagePosition tracks the visible page through the
 * page-change callback, and every button reads it. Set-wallpaper hands the list, the index and the
 * page's image view to BottomSheet. Share sends the portrait URL as text, and download queues that
 * URL with DownloadManager. A background thread then polls the download and posts a Toast whenever
 * the status text changes.
 */
package com.renrorel.exp_anim.ui.activities

import android.app.DownloadManager
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.renrorel.exp_anim.R
import com.renrorel.exp_anim.databinding.ActivitySliderViewBinding
import com.renrorel.exp_anim.interfaces.AnimationApplyInterface
import com.renrorel.exp_anim.interfaces.OnWallpaperImgClicked
import com.renrorel.exp_anim.model.Wallpaper
import com.renrorel.exp_anim.model.WallpaperModel
import com.renrorel.exp_anim.ui.adapters.SliderAdapter
import com.renrorel.exp_anim.ui.bottomsheet.BottomSheet
import com.renrorel.exp_anim.utils.analyticsEvent
import com.makeramen.roundedimageview.RoundedImageView
import java.io.File
import kotlin.math.abs

class SliderViewActivity : AppCompatActivity(), OnWallpaperImgClicked, AnimationApplyInterface {


    private lateinit var binding: ActivitySliderViewBinding
    /**
     * Index into list of the page on screen; it starts at 0 and is rewritten in onPageSelected, so
     * the buttons act on the page the user sees.
     */
    private var imagePosition: Int = 0
    private var bottomSheetDialog: BottomSheet? = null
    private val list: MutableList<Wallpaper> = mutableListOf()
    /**
     * Status text from the latest poll, compared with lastMsg so that a Toast appears only on a
     * change.
     */
    private var msg: String? = ""
    /**
     * Last text shown as a Toast; being a field, it carries over to the next download, whose first
     * status gets no Toast if it matches.
     */
    private var lastMsg = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_slider_view)

        analyticsEvent("ActivitySliderView", "SCREEN_TIME")

        imagePosition = 0
        bottomSheetDialog = BottomSheet(this, this)

        // The activity must be started with a "wallpaper" parcelable extra; without it the !!
        // throws and onCreate fails.
        val wallpaperModel: WallpaperModel = intent.getParcelableExtra("wallpaper")!!
        list.addAll(wallpaperModel.list)

        setUpViewPager()
        setUpButton()
        setBlurBackground(imagePosition, list)
    }

    private fun shareImage() {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        // Shares the portrait URL as plain text, not the image file itself.
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Checkout this wallpaper: " + list[imagePosition].src.portrait
        )
        sendIntent.type = "text/plain"
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_image)))
    }

    private fun setUpButton() {

        binding.btnSetWallpaper.setOnClickListener {
            // Reaches the page view through ViewPager2's first child, its internal RecyclerView;
            // the current page's view must be laid out, since both lookups are asserted with !!.
            val imageSlide = (binding.viewPagerImageSlider.getChildAt(0) as RecyclerView).layoutManager!!.findViewByPosition(imagePosition)!!.findViewById<RoundedImageView>(R.id.imageSlide)
            bottomSheetDialog!!.showBottomSheetDialog(list, imagePosition, imageSlide)
        }

        binding.backPress.setOnClickListener {
            finish()
        }

        binding.btnShare.setOnClickListener {
            shareImage()
        }

        binding.btnDownload.setOnClickListener {
            val imageUrl = list[imagePosition].src.portrait
            downloadImage(imageUrl)
        }
    }

    private fun setUpViewPager() {

        binding.viewPagerImageSlider.adapter = SliderAdapter(list, this)
        binding.viewPagerImageSlider.currentItem = imagePosition;
        // With clipping off, neighbouring pages can be drawn inside the pager's padding; up to 3
        // pages on each side stay bound.
        binding.viewPagerImageSlider.clipToPadding = false
        binding.viewPagerImageSlider.clipChildren = false
        binding.viewPagerImageSlider.offscreenPageLimit = 3
        binding.viewPagerImageSlider.getChildAt(0)?.overScrollMode =
            RecyclerView.OVER_SCROLL_ALWAYS
        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(MarginPageTransformer(40))
        // Scales height by distance from centre: position 0 gives 0.85 + 1 × 0.15 = 1.0, ±0.5
        // gives 0.925 and ±1 gives 0.85.
        compositePageTransformer.addTransformer(ViewPager2.PageTransformer { page, position ->
            page.scaleY = 0.85f + (1 - abs(position)) * 0.15f
        })
        binding.viewPagerImageSlider.setPageTransformer(compositePageTransformer)
        binding.viewPagerImageSlider.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                imagePosition = position
                setBlurBackground(imagePosition, list)
            }
        })
    }

    private fun downloadImage(url: String) {
        // direct.toString() is the Pictures directory name, later passed as the public directory
        // type for the destination.
        val direct =
            File(Environment.DIRECTORY_PICTURES)

        if (!direct.exists()) {
            direct.mkdirs()
        }

        val mgr = getSystemService(DOWNLOAD_SERVICE) as DownloadManager

        val downloadUri = Uri.parse(url)
        val request = DownloadManager.Request(downloadUri)

        // Network types, title and destination file named after the last URL segment
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            .setAllowedOverRoaming(false)
            .setTitle(url.substring(url.lastIndexOf("/") + 1))
            .setDescription("")
            .setDestinationInExternalPublicDir(
                direct.toString(),
                url.substring(url.lastIndexOf("/") + 1)
            )

        // The returned id limits the status query below to this one download.
        val downloadId = mgr.enqueue(request)

        // Read and written only by the polling thread; set false once a final status is seen.
        var pending = true

        val query = DownloadManager.Query().setFilterById(downloadId)
        // Polls on a background thread until the status is SUCCESSFUL or FAILED; other statuses
        // keep it looping. If the download row is gone, getInt throws and the catch closes the
        // cursor and ends polling.
        Thread {
            while (pending) {
                var c: Cursor? = null
                try {
                    c = mgr.query(query)
                    c.moveToFirst()

                    val status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                        pending = false
                    }
                    msg = statusMessage(status)
                    if (msg != lastMsg) {
                        // A Toast must be shown on the UI thread, with the status read here.
                        val shown = msg
                        this.runOnUiThread(Runnable {
                            Toast.makeText(this, shown, Toast.LENGTH_SHORT).show()
                        })
                        lastMsg = msg ?: ""
                    }
                    // A new cursor is opened for each query, so each one is closed on the same
                    // pass.
                    c.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                    c?.close()
                    break
                }
            }
        }.start()
    }

    /**
     * Called for the first page and on every page change: fades the background in and loads the
     * medium-size image at 10 by 10 pixels, which shows as a coarse blur when drawn larger.
     */
    private fun setBlurBackground(imagePosition: Int, list: MutableList<Wallpaper>) {
        binding.imgBlurBackground.startAnimation(
            AnimationUtils.loadAnimation(
                this@SliderViewActivity,
                R.anim.fade_in
            )
        )
        Glide.with(this@SliderViewActivity).load(
            list[imagePosition].src.medium
        ).override(
            10,
            10
        )
            .into(binding.imgBlurBackground)
    }

    override fun onSliderItemClicked(imageSlide: RoundedImageView) {
        // Installs a click listener rather than acting at once; a later tap opens the bottom sheet
        // with the imagePosition current at that moment.
        imageSlide.setOnClickListener {
            bottomSheetDialog!!.showBottomSheetDialog(list, imagePosition, imageSlide)
        }
    }

    override fun onSetNowClicked() {

    }

    override fun onWallpaperItemClicked(position: Int) {

    }

    /**
     * Maps each DownloadManager status code to user-facing text; any other code gets the fallback,
     * so the result is never null despite the nullable type.
     */
    private fun statusMessage(status: Int): String? {

        return when (status) {
            DownloadManager.STATUS_PENDING -> {
                "Pending"
            }
            DownloadManager.STATUS_RUNNING -> {
                "Downloading..."
            }
            DownloadManager.STATUS_PAUSED -> {
                "Paused"
            }
            DownloadManager.STATUS_SUCCESSFUL -> {
                "Image downloaded successfully"
            }
            DownloadManager.STATUS_FAILED -> {
                "Download Failed. Try Again."
            }
            else -> {
                "There's nothing to download"
            }
        }
    }
}
