/*
 * Robolectric tests of the photo slider. open() serves three photos, fetches them through MyApi
 * and passes them to SliderViewActivity in the launch intent. The tests then share, download and
 * set wallpapers for the shown page, and check the chooser intent, the DownloadManager request,
 * the toasts and the bitmaps recorded by WallpaperManagerShadow.
 */
package com.renrorel.exp_anim.wallpaper

import android.app.DownloadManager
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.makeramen.roundedimageview.RoundedDrawable
import com.renrorel.exp_anim.R
import com.renrorel.exp_anim.model.WallpaperModel
import com.renrorel.exp_anim.network.MyApi
import com.renrorel.exp_anim.ui.activities.SliderViewActivity
import com.renrorel.exp_anim.ui.activities.WallpaperActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import photoapi.PhotoApiServer
import java.io.File

/** Robolectric 4.18.1's own WallpaperManager shadow names an API 36 class and fails on SDK 35; this one keeps what is set. */
@Implements(WallpaperManager::class)
class WallpaperManagerShadow {
    /**
     * Records the bitmap under the exact flag value it was set for and returns how many distinct
     * flag values hold one. Setting both screens stores it under the combined flag, not under each
     * single flag.
     */
    @Implementation
    fun setBitmap(bitmap: Bitmap, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int {
        set[which] = bitmap
        return set.size
    }

    companion object { val set = mutableMapOf<Int, Bitmap>() }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WallpaperManagerShadow::class])
class SliderViewActivityTest {
    @get:Rule val tmp = TemporaryFolder()
    private lateinit var server: PhotoApiServer

    @After fun stop() {
        server.stop()
        File(android.os.Environment.DIRECTORY_PICTURES).delete()
    }

    private fun open(): SliderViewActivity {
        server = servePhotos(tmp.root, 3)
        // Fetches page 0 of size 45 with an empty query; with three photos served, the list holds
        // all three.
        val photos = runBlocking { MyApi().getPagedWallpaper("", 45, 0) }.photosList
        val intent = Intent(RuntimeEnvironment.getApplication(), SliderViewActivity::class.java)
            .putExtra(WallpaperActivity.RESPONSE_KEY, WallpaperModel(photos))
        val activity = Robolectric.buildActivity(SliderViewActivity::class.java, intent).setup().get()
        idleUntil { activity.findViewById<ImageView>(R.id.imgBlurBackground).drawable != null }
        return activity
    }

    private fun page(activity: SliderViewActivity, position: Int): View {
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child. A page's view
        // holder exists only once it is laid out, so the wait covers binding as well as image
        // loading.
        val pages = activity.findViewById<ViewPager2>(R.id.viewPagerImageSlider).getChildAt(0) as RecyclerView
        idleUntil { pages.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<ImageView>(R.id.imageSlide)?.drawable != null }
        return pages.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun download(activity: SliderViewActivity): DownloadManager.Request {
        activity.findViewById<View>(R.id.btnDownload).performClick()
        // Reads request 0 from the DownloadManager shadow, which is the first download enqueued in
        // this activity's run.
        return shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).getRequest(0)
    }

    @Test
    fun pagesShareDownloadAndSetTheShownPhoto() {
        val activity = open()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPagerImageSlider)
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(" p000 by PEXELS", page(activity, 0).findViewById<TextView>(R.id.photographer).text.toString())
        assertEquals("p", page(activity, 0).findViewById<TextView>(R.id.profileName).text.toString())
        // Moves to the second photo, so sharing, download and wallpaper must all use p001, the
        // page now shown, rather than the first.
        pager.currentItem = 1
        val shown = page(activity, 1).findViewById<ImageView>(R.id.imageSlide)
        val portrait = server.url() + "photos/portrait/p001.png"

        activity.findViewById<View>(R.id.btnShare).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        // The started activity is a chooser, and the shared text sits in the intent it wraps.
        assertEquals("Checkout this wallpaper: $portrait", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        val request = download(activity)
        assertEquals(listOf(portrait, "p001.png"), listOf(shadowOf(request).uri.toString(), shadowOf(request).title.toString()))
        assertEquals(true, shadowOf(request).destination.path!!.endsWith("/Pictures/p001.png"))
        // Completes the download on the shadow; the activity has to pick up the new status itself,
        // so the toast is awaited rather than checked at once.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL)
        idleUntil { ShadowToast.getTextOfLatestToast() == "Image downloaded successfully" }

        val both = WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
        // Each choice in the dialog opened by the wallpaper button must set the same bitmap the
        // current page shows under its own flag and show the same toast.
        for ((button, which) in listOf(R.id.btnHomeScreen to WallpaperManager.FLAG_SYSTEM, R.id.btnLockScreen to WallpaperManager.FLAG_LOCK, R.id.btnBothScreens to both)) {
            activity.findViewById<View>(R.id.btnSetWallpaper).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
            assertEquals("Wallpaper by p001 set", ShadowToast.getTextOfLatestToast())
            assertEquals((shown.drawable as RoundedDrawable).sourceBitmap, WallpaperManagerShadow.set[which])
        }
    }

    @Test
    fun downloadReportsEachStatusOnce() {
        val activity = open()
        val request = shadowOf(download(activity))
        val statuses = listOf(-1 to "There's nothing to download", DownloadManager.STATUS_PENDING to "Pending",
            DownloadManager.STATUS_RUNNING to "Downloading...", DownloadManager.STATUS_PAUSED to "Paused",
            DownloadManager.STATUS_FAILED to "Download Failed. Try Again.")
        for ((status, text) in statuses) {
            // -1 stands for no status set yet: the first message is expected before anything is
            // set on the request.
            if (status >= 0) request.setStatus(status)
            idleUntil { ShadowToast.getTextOfLatestToast() == text }
        }
        // Exactly one toast per status, so no message may be shown twice.
        assertEquals(statuses.size, ShadowToast.shownToastCount())
    }
}
