/*
 * Base class for Robolectric catalogue tests. Before each test it copies the keys into a fresh
 * temporary bucket folder under public/, points the amplify.storage.dir property at it and serves
 * it over a local BucketWebServer whose address goes into bucket.public.url; after each test it
 * restores those properties and resets Glide, the database, CommVars and the premium flag. Helpers
 * start activities, wait for asynchronous results by pumping the main looper, lay out grids so
 * their items exist, and compare images pixel by pixel.
 */
package com.renrorel.exp_anim.catalogue

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import bucketweb.BucketWebServer
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.options.StorageListOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.renrorel.exp_anim.R
import com.renrorel.exp_anim.db.MyDataBase
import com.renrorel.exp_anim.db.ThumbNail
import com.renrorel.exp_anim.ui.activities.SelectAnimationActivity
import com.renrorel.exp_anim.utils.CommVars
import com.renrorel.exp_anim.utils.SharedPrefUtils
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
abstract class Catalogue {
    @get:Rule val tmp = TemporaryFolder()
    val app get() = RuntimeEnvironment.getApplication()
    val car = "All_categories_gifs/Car Animation/"
    /**
     * Three animations, each a gif plus a png named after it with .png appended; two lie in the
     * car folder.
     */
    val keys = listOf("${car}car_blue_premium.gif", "${car}car_blue_premium.gif.png", "${car}car_red.gif",
        "${car}car_red.gif.png", "All_categories_gifs/Neon Animation/neon_green.gif",
        "All_categories_gifs/Neon Animation/neon_green.gif.png")
    lateinit var bucket: File
    private var storageDir: String? = null
    private var web: BucketWebServer? = null

    @Before fun bucket() {
        // The previous value is saved so clean can restore it; clean also runs first to wipe state
        // left by an earlier test.
        storageDir = System.getProperty("amplify.storage.dir")
        clean()
        bucket = tmp.newFolder("bucket")
        keys.forEach { put(it) }
        System.setProperty("amplify.storage.dir", bucket.path)
        // Port 0 lets the server pick a free port.
        web = BucketWebServer.start(0, bucket).also { System.setProperty("bucket.public.url", it.url()) }
    }

    @After fun clean() {
        // Restores the saved storage dir, or clears the property when none was set before.
        storageDir?.let { System.setProperty("amplify.storage.dir", it) } ?: System.clearProperty("amplify.storage.dir")
        web?.stop()
        System.clearProperty("bucket.public.url")
        Glide.tearDown()
        MyDataBase.getDatabase(app).clearAllTables()
        CommVars.image = null
        CommVars.isServiceRunning = false
        SharedPrefUtils.getInstance(app)!!.premium = false
    }

    // A key of the sample bucket gets its real image; any other key holds its own name.
    fun put(key: String) = File(bucket, "public/$key").apply {
        parentFile!!.mkdirs(); writeBytes(File("stubs/bucket/public/$key").takeIf { it.isFile }?.readBytes() ?: key.toByteArray())
    }

    // Robolectric's legacy canvas drops scaled pixels, so Glide hands images on as decoded.
    fun unscaledGlide() = Glide.init(app, GlideBuilder().setDefaultRequestOptions(
        RequestOptions().dontTransform().downsample(DownsampleStrategy.NONE).disallowHardwareConfig()))

    /**
     * Requires a BitmapDrawable; any other drawable fails the cast.
     */
    fun pixels(image: ImageView) = pixels((image.drawable as BitmapDrawable).bitmap)

    fun pixels(key: String) = pixels(BitmapFactory.decodeFile(File(bucket, "public/$key").path))

    /**
     * Width and height, then every pixel row by row, so equal lists mean equal size and content;
     * e.g. a 2 by 1 image gives [2, 1, p0, p1].
     */
    private fun pixels(b: Bitmap) = listOf(b.width, b.height) + IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }.toList()

    fun rows() = MyDataBase.getDatabase(app).linkDao().getAll().map { it.path!! }

    fun fill(vararg paths: String) = MyDataBase.getDatabase(app).linkDao().insertLinks(*paths.map { ThumbNail(null, it) }.toTypedArray())

    fun waitFor(what: () -> Boolean) {
        // Up to 400 rounds of 25 ms, about ten seconds, running main-thread work before each
        // check; the final assert fails the test if the condition never held.
        repeat(400) { shadowOf(Looper.getMainLooper()).idle(); if (what()) return; Thread.sleep(25) }
        assertTrue(what())
    }

    fun flush() {
        // Returns once a storage list request ends either way, or after 10 seconds, then waits 200
        // ms more and runs pending main-thread work.
        val done = CountDownLatch(1)
        Amplify.Storage.list("-", StorageListOptions.builder().build(), { done.countDown() }, { done.countDown() })
        done.await(10, TimeUnit.SECONDS)
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun <T : Activity> start(c: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(c, intent).setup().get()

    fun select(name: String = "Car Animation"): Pair<SelectAnimationActivity, RecyclerView> {
        val a = start(SelectAnimationActivity::class.java, Intent(app, SelectAnimationActivity::class.java).putExtra("name", name))
        return a to grid(a, R.id.recyclerViewAnim)
    }

    fun grid(a: Activity, id: Int): RecyclerView {
        val rv = a.findViewById<RecyclerView>(id)
        waitFor { rv.adapter != null }
        // An exact 1080 by 1920 measure and layout makes the RecyclerView bind its visible items;
        // without it findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv
    }

    /**
     * Fails on the null assertion when the position has no laid-out holder.
     */
    fun tap(rv: RecyclerView, position: Int, id: Int) = rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
}
