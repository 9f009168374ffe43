/*
 * Robolectric tests of the paged wallpaper grid, with a page size of 45 throughout. Each test
 * starts a local photo server with a chosen number of photos. The grid tests poll the adapter
 * while scrolling to the end to pull further pages, then check ids, taps that open the slider, the
 * error footer with retry, and the offline toast. One test calls WallpapersDataSource.load
 * directly to pin down its page keys.
 */
package com.renrorel.exp_anim.wallpaper

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.View.MeasureSpec
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrorel.exp_anim.R
import com.sun.net.httpserver.HttpServer
import com.renrorel.exp_anim.model.WallpaperModel
import com.renrorel.exp_anim.network.MyApi
import com.renrorel.exp_anim.ui.activities.SliderViewActivity
import com.renrorel.exp_anim.ui.activities.WallpaperActivity
import com.renrorel.exp_anim.ui.adapters.WallpapersDataSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import photoapi.PhotoApiServer
import java.net.InetSocketAddress
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class WallpaperActivityTest {
    @get:Rule val tmp = TemporaryFolder()
    private lateinit var server: PhotoApiServer

    @After fun stop() = server.stop()

    private fun open(): Pair<WallpaperActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(WallpaperActivity::class.java).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.wallpaperRecyclerView)
        // The first page is 45 photos; also waiting for laid-out children lets rows be looked up
        // by position.
        idleUntil { activity.wallpapersAdapter.itemCount == 45 && grid.childCount > 0 }
        return activity to grid
    }

    // Scrolls to the last row and lays the grid out at once, so a change the adapter reported
    // between frames is bound before the rows are read.
    private fun scrollToEnd(grid: RecyclerView) {
        grid.scrollToPosition(grid.adapter!!.itemCount - 1)
        grid.measure(MeasureSpec.makeMeasureSpec(grid.width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(grid.height, MeasureSpec.EXACTLY))
        grid.layout(grid.left, grid.top, grid.right, grid.bottom)
    }

    /**
     * Scrolling on every poll lets the grid reach its end and request the next page; with 80
     * photos that is a page of 45, then one of 35.
     */
    private fun loadAll(activity: WallpaperActivity, grid: RecyclerView, count: Int) =
        idleUntil { scrollToEnd(grid); activity.wallpapersAdapter.itemCount == count }

    private fun tap(activity: WallpaperActivity, grid: RecyclerView, position: Int): List<Int> {
        grid.scrollToPosition(position)
        idleUntil { grid.findViewHolderForAdapterPosition(position) != null }
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SliderViewActivity::class.java.name, started.component!!.className)
        return started.getParcelableExtra<WallpaperModel>(WallpaperActivity.RESPONSE_KEY)!!.list.map { it.id }
    }

    @Test
    fun pagesOfPhotosFillTheGridAndATapOpensTheSlider() {
        server = servePhotos(tmp.root, 80)
        val (activity, grid) = open()
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.spin_kit).visibility)
        idleUntil { (grid.findViewHolderForAdapterPosition(0)!!.itemView as ImageView).drawable != null }
        loadAll(activity, grid, 80)
        // Ids run 1 to 80 in grid order, so position 2 holds id 3 and a tap there passes it first.
        assertEquals((1..80).toList(), activity.wallpapersAdapter.snapshot().items.map { it.id })
        assertEquals(3, tap(activity, grid, 2).first())
    }

    @Test
    fun nextPageWhilePageIsBelowTotalResultsOver45() = runBlocking {
        server = servePhotos(tmp.root, 160)
        val source = WallpapersDataSource(MyApi())
        // A refresh with no key loads the first page: no previous key, next key 1, and 45 photos.
        val first = source.load(LoadParams.Refresh(null, 45, false)) as LoadResult.Page
        assertEquals(listOf(null, 1, 45), listOf(first.prevKey, first.nextKey, first.data.size))
        val second = source.load(LoadParams.Append(1, 45, false)) as LoadResult.Page
        // Key 1 is the second page: previous key 0, next key 2, and it starts at id 46, after the
        // first 45.
        assertEquals(listOf(0, 2, 46), listOf(second.prevKey, second.nextKey, second.data.first().id))
        assertEquals(3, (source.load(LoadParams.Append(2, 45, false)) as LoadResult.Page).nextKey)
        // The asserts fit a next key of key + 1 only while the key is below totalResults / 45
        // rounded down. For 160 photos, 160 / 45 = 3, so key 2 leads to 3 and key 3, the last page
        // of 25, leads to none. For 79 photos, 79 / 45 = 1, so key 0 still leads to 1.
        assertEquals(null, (source.load(LoadParams.Append(3, 45, false)) as LoadResult.Page).nextKey)
        server.stop()
        // Uses a fresh folder because the old one already holds 160 files; servePhotos also points
        // photo.api.url at the new server.
        server = servePhotos(tmp.newFolder(), 79)
        assertEquals(1, (WallpapersDataSource(MyApi()).load(LoadParams.Refresh(null, 45, false)) as LoadResult.Page).nextKey)
    }

    @Test
    fun aTapPassesThatPhotoAndAtMost40After() {
        server = servePhotos(tmp.root, 80)
        val (activity, grid) = open()
        loadAll(activity, grid, 80)
        // A tap passes that photo and up to 40 after it. Position 5 gives ids 6 to 46, which is 41
        // photos; position 60 gives 61 to 80, only 20, because the list ends.
        assertEquals((6..46).toList(), tap(activity, grid, 5))
        assertEquals((61..80).toList(), tap(activity, grid, 60))
    }

    @Test
    fun unreachableServerShowsTheFooterErrorAndRetryLoadsAgain() {
        server = servePhotos(tmp.root, 80)
        // The first page comes through this gate. Every later request gets no answer: after a
        // pause, so the grid has settled, the gate drops the connection.
        var pages = 0
        val gate = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The post-increment lets only the first request through; each later one is held for 500
        // ms, then closed without a response.
        gate.createContext("/") { ex ->
            if (pages++ > 0) { Thread.sleep(500); ex.close(); return@createContext }
            // The request path starts with a slash and server.url() ends with one, so the first
            // character is cut before forwarding.
            val body = URL(server.url() + ex.requestURI.toString().substring(1)).readBytes()
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        gate.start()
        System.setProperty("photo.api.url", "http://127.0.0.1:${gate.address.port}/")
        val activity = Robolectric.buildActivity(WallpaperActivity::class.java).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.wallpaperRecyclerView)
        // Position 45, right after the first page, is the load-state footer; the loop ends once
        // its retry button is visible.
        idleUntil { scrollToEnd(grid); grid.findViewHolderForAdapterPosition(45)?.itemView?.findViewById<View>(R.id.buttonRetry)?.isShown == true }
        gate.stop(0)
        assertEquals(45, activity.wallpapersAdapter.itemCount)
        val footer = grid.findViewHolderForAdapterPosition(45)!!.itemView
        assertTrue(footer.findViewById<TextView>(R.id.textViewError).text.isNotEmpty())
        assertEquals(View.GONE, footer.findViewById<View>(R.id.progressbar).visibility)
        // The footer spans all three columns, while photo cells span one.
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanSizeLookup.getSpanSize(45))
        assertEquals(1, (grid.layoutManager as GridLayoutManager).spanSizeLookup.getSpanSize(44))
        // Points the app back at the real server before retrying, so the retried request loads the
        // remaining 35 photos.
        System.setProperty("photo.api.url", server.url())
        footer.findViewById<View>(R.id.buttonRetry).performClick()
        loadAll(activity, grid, 80)
    }

    @Test
    fun withoutNetworkTheToastShows() {
        server = servePhotos(tmp.root, 1)
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the screen must show the offline toast and view and hide the
        // spinner.
        shadowOf(cm).setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(WallpaperActivity::class.java).setup().get()
        assertEquals("No Internet Connected", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.spin_kit).visibility)
        assertNotNull(activity.findViewById<View>(R.id.noInter).takeIf { it.isShown })
    }
}
