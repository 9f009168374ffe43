/*
 * Checks the animation catalogue through its real screens: the daily cached listing of gif keys,
 * the retry after a failed listing, the offline views, downloading a gif on apply, pairing gifs
 * with their thumbnails, and premium gating. Each test drives activities through the inherited
 * helpers start, waitFor, flush, rows, fill, put, select and tap. It reads back the db_key
 * preference, which must equal today's date once a listing has been stored. The tests that block
 * listing calls with latches rely on those calls running one at a time in the order made, so a
 * latch decides when the screen's own request may run.
 */
package com.renrorel.exp_anim.catalogue

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.options.StorageListOptions
import com.renrorel.exp_anim.R
import com.renrorel.exp_anim.ui.activities.AnimationCategorie
import com.renrorel.exp_anim.ui.activities.ApplyAnimationActivity
import com.renrorel.exp_anim.ui.activities.DownloadsActivity
import com.renrorel.exp_anim.ui.activities.SelectAnimationActivity
import com.renrorel.exp_anim.ui.activities.SettingsActivity
import com.renrorel.exp_anim.ui.adapters.RecyclerViewAdapter
import com.renrorel.exp_anim.utils.CommVars
import com.renrorel.exp_anim.utils.PrefUtil
import com.renrorel.exp_anim.utils.SharedPrefUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class CatalogueRulesTest : Catalogue() {
    /**
     * Recomputed on each read in the default locale, in the same day-month-year form as the stale
     * value written below, so a listing stored today compares equal.
     */
    private val today get() = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Date())
    /**
     * A getter, so every check reads the preference afresh while waitFor polls.
     */
    private val key get() = PrefUtil(app).getString("db_key")

    @Test
    fun theListIsTakenOnceADayAndAgainOnAnotherDay() {
        start(AnimationCategorie::class.java)
        // The first visit stores today's date and one row per key.
        waitFor { key == today && rows().size == keys.size }
        // A file added after today's listing must stay invisible while the stored date is still
        // today.
        put("${car}car_new.gif")
        start(AnimationCategorie::class.java)
        // Lets pending work run, so a refetch started by mistake would change the row count.
        flush()
        assertEquals(keys.size, rows().size)
        // An old date makes the next visit list again: with keys.size rows before, the new gif
        // must bring the count to keys.size + 1.
        PrefUtil(app).setString("db_key", "01-Jan-2000")
        start(AnimationCategorie::class.java)
        waitFor { key == today && rows().size == keys.size + 1 }
        assertEquals((keys + "${car}car_new.gif").toSet(), rows().toSet())
    }

    @Test
    fun aFailedListIsTriedOnceMore() {
        // The bucket directory is only created when the file is written below.
        val bucket = File(tmp.root, "late")
        System.setProperty("amplify.storage.dir", bucket.path)
        val hold = List(2) { CountDownLatch(1) }
        val reached = CountDownLatch(1)
        val options = StorageListOptions.builder().build()
        // This call holds the listing queue at hold[0], so the screen's first request waits behind
        // it.
        Amplify.Storage.list("-", options, { hold[0].await() }, { hold[0].await() })
        try {
            start(AnimationCategorie::class.java)
            // Queued after the screen's request, reached fires only once that request has run, and
            // hold[1] then keeps the retry waiting until the file exists.
            Amplify.Storage.list("-", options, { reached.countDown(); hold[1].await() }, { reached.countDown(); hold[1].await() })
            hold[0].countDown()
            assertTrue(reached.await(10, TimeUnit.SECONDS))
            // Written while the retry is still held, so only the second attempt can see
            // car_red.gif.
            File(bucket, "public/${car}car_red.gif").apply { parentFile!!.mkdirs(); writeText("gif") }
        } finally {
            // Releases both latches even if an assertion fails, so no listing thread stays blocked
            // for later tests.
            hold.forEach { it.countDown() }
        }
        waitFor { key == today && rows() == listOf("${car}car_red.gif") }
    }

    @Test
    fun aRetryThatFindsNoNetworkSaysSo() {
        System.setProperty("amplify.storage.dir", File(tmp.root, "none").path)
        val hold = CountDownLatch(1)
        Amplify.Storage.list("-", StorageListOptions.builder().build(), { hold.await() }, { hold.await() })
        start(AnimationCategorie::class.java)
        // The network goes away after the screen has started but before the held listing is
        // released, so the retry finds no connection.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        hold.countDown()
        flush()
        assertEquals("No Internet Connected", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun setNowDownloadsTheGifWhenItIsNotThereYet() {
        val screen = start(ApplyAnimationActivity::class.java,
            Intent(app, ApplyAnimationActivity::class.java).putExtra("gifname", "${car}car_red.gif"))
        // The stored copy drops the car prefix from gifname.
        val file = File(app.filesDir, "car_red.gif")
        // Opening the screen downloads the gif by itself, and deleting it forces the Set now path
        // to download it again.
        waitFor { file.exists() }
        file.delete()
        screen.findViewById<View>(R.id.btn_apply_anim).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSetNow).performClick()
        waitFor { screen.isFinishing }
        assertEquals("Animation Applied", ShadowToast.getTextOfLatestToast())
        // The applied image is the downloaded file, and its length matches the bucket copy.
        assertEquals(Uri.fromFile(file), CommVars.image)
        assertEquals(File(bucket, "public/${car}car_red.gif").length(), file.length())
    }

    @Test
    fun withoutNetworkTheScreensShowTheOfflineViews() {
        // Entries are filled in first, so the offline views come only from the missing network.
        fill(*keys.toTypedArray())
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val categories = start(AnimationCategorie::class.java)
        assertEquals("No internet Connection", ShadowToast.getTextOfLatestToast())
        listOf(R.id.imageNoInternet, R.id.noInter).forEach { assertEquals(View.VISIBLE, categories.findViewById<View>(it).visibility) }
        assertEquals(View.GONE, categories.findViewById<View>(R.id.categories).visibility)
        val apply = start(ApplyAnimationActivity::class.java,
            Intent(app, ApplyAnimationActivity::class.java).putExtra("gifname", "${car}car_red.gif"))
        assertFalse(apply.findViewById<View>(R.id.btn_apply_anim).isEnabled)
        listOf(R.id.imageNoInternet, R.id.noInter).forEach { assertEquals(View.VISIBLE, apply.findViewById<View>(it).visibility) }
        flush()
        // Offline, no listing date is recorded and the gif is not downloaded.
        assertEquals("", key)
        assertFalse(File(app.filesDir, "car_red.gif").exists())
        val screen = start(SelectAnimationActivity::class.java, Intent(app, SelectAnimationActivity::class.java).putExtra("name", "Car Animation"))
        flush()
        // The select screen builds no adapter at all when offline, rather than an empty one.
        assertNull(screen.findViewById<RecyclerView>(R.id.recyclerViewAnim).adapter)
    }

    @Test
    fun anEmptyFolderGivesEmptyScreens() {
        // An existing but empty public folder still counts as a listing: the date is stored, the
        // list view is shown, and every screen is empty.
        bucket.deleteRecursively()
        File(bucket, "public").mkdirs()
        val categories = start(AnimationCategorie::class.java)
        waitFor { key == today }
        assertEquals(View.VISIBLE, categories.findViewById<View>(R.id.categories).visibility)
        assertEquals(0, rows().size)
        assertEquals(0, select().second.adapter!!.itemCount)
        val downloads = start(DownloadsActivity::class.java)
        waitFor { downloads.findViewById<View>(R.id.noData).visibility == View.VISIBLE }
    }

    @Test
    fun gifsArePairedWithTheirThumbnailsAndFolderEntriesDropped() {
        // Folder entries ending in a slash, a reversed input order and the green png placed before
        // its gif must still give name-ordered pairs.
        fill("All_categories_gifs/", car, *keys.reversed().toTypedArray(), "${car}car_green.gif.png", "${car}car_green.gif")
        val (screen, grid) = select()
        val adapter = grid.adapter as RecyclerViewAdapter
        // Three gifs in name order, and each png entry is its gif's name plus .png.
        assertEquals(listOf("car_blue_premium", "car_green", "car_red").map { "$car$it.gif" }, adapter.gifList)
        assertEquals(adapter.gifList.map { "$it.png" }, adapter.pngList)
        assertFalse(screen.allList.any { it.endsWith("/") })
        // Position 2 is car_red, and the dialog its tap opens leads to SettingsActivity through
        // tvAllow.
        tap(grid, 2, R.id.iv_anim)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvAllow).performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPremiumItemOpensThePremiumDialogForAFreeUserOnly() {
        fill(*keys.toTypedArray())
        CommVars.isServiceRunning = true
        val (free, freeGrid) = select()
        // Position 0 is car_blue_premium: for a free user it shows the premium badge, and its tap
        // opens the premium dialog without starting a screen.
        val item = freeGrid.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(View.VISIBLE, item.findViewById<View>(R.id.premiumShow).visibility)
        item.findViewById<View>(R.id.iv_anim).performClick()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnGoPremMain))
        assertNull(shadowOf(free).nextStartedActivity)
        // Once the premium flag is set, a fresh select screen lets the same tap start
        // ApplyAnimationActivity with the item's name.
        SharedPrefUtils.getInstance(app)!!.premium = true
        val (paid, paidGrid) = select()
        tap(paidGrid, 0, R.id.iv_anim)
        assertEquals("${car}car_blue_premium.gif", shadowOf(paid).nextStartedActivity.getStringExtra("gifname"))
    }
}
