/*
 * End-to-end checks of the animation catalogue against the temporary bucket: the categories screen
 * loads every key into the database and opens each category, a category grid shows thumbnails and
 * opens the apply screen, the apply screen downloads a gif and sets it, and the downloads screen
 * reuses local files.
 */
package com.renrorel.exp_anim.catalogue

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.renrorel.exp_anim.R
import com.renrorel.exp_anim.ui.activities.AnimationCategorie
import com.renrorel.exp_anim.ui.activities.ApplyAnimationActivity
import com.renrorel.exp_anim.ui.activities.DownloadsActivity
import com.renrorel.exp_anim.ui.activities.SelectAnimationActivity
import com.renrorel.exp_anim.utils.CommVars
import com.renrorel.exp_anim.utils.PrefUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

class CatalogueJobsTest : Catalogue() {

    @Test
    fun categoriesListTheBucketAndEachCardOpensItsCategory() {
        val screen = start(AnimationCategorie::class.java)
        // Loading is done once db_key is stored and the database holds one row per bucket key, six
        // in all.
        waitFor { PrefUtil(app).getString("db_key") != "" && rows().size == keys.size }
        assertEquals(keys.toSet(), rows().toSet())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.categories).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.spin_kit).visibility)
        mapOf(R.id.car_animation to "Car", R.id.neon_animation to "Neon", R.id.Avengers_animation to "Avengers",
            R.id.circle_animation to "Circle", R.id.heart_animation to "Heart", R.id.funny_animation to "Funny",
            R.id.animal_animation to "Animal", R.id.cartoon_animation to "Cartoon").forEach { (id, name) ->
            screen.findViewById<View>(id).performClick()
            // nextStartedActivity removes the intent it returns, so each card's check sees only
            // its own launch.
            val next = shadowOf(screen).nextStartedActivity
            assertEquals(SelectAnimationActivity::class.java.name, next.component!!.className)
            assertEquals("$name Animation", next.getStringExtra("name"))
        }
    }

    @Test
    fun oneCategoryShowsItsGridAndATapOpensApplyWithTheGif() {
        fill(*keys.toTypedArray())
        CommVars.isServiceRunning = true
        unscaledGlide()
        val (screen, grid) = select()
        assertEquals("Car Animations", screen.findViewById<TextView>(R.id.textView4).text.toString())
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        // Six rows but two items: only the car gifs belong here, each shown through its .gif.png
        // thumbnail.
        assertEquals(2, grid.adapter!!.itemCount)
        val cells = (0..1).map { grid.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<ImageView>(R.id.iv_anim) }
        waitFor { cells.all { it.drawable != null } }
        // Pixel lists match exactly only because unscaledGlide above keeps images as decoded.
        assertEquals(listOf(pixels("${car}car_blue_premium.gif.png"), pixels("${car}car_red.gif.png")), cells.map { pixels(it) })
        tap(grid, 1, R.id.iv_anim)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ApplyAnimationActivity::class.java.name, next.component!!.className)
        // Position 1 is car_red, so the grid keeps the blue premium entry first.
        assertEquals("${car}car_red.gif", next.getStringExtra("gifname"))
    }

    @Test
    fun applyDownloadsTheGifAndSetNowAppliesIt() {
        val screen = start(ApplyAnimationActivity::class.java,
            Intent(app, ApplyAnimationActivity::class.java).putExtra("gifname", "${car}car_red.gif"))
        val preview = screen.findViewById<ImageView>(R.id.iv_full_anim)
        // The download is saved under filesDir, named with the last path segment of the key.
        val file = File(app.filesDir, "car_red.gif")
        waitFor { file.exists() && preview.drawable is GifDrawable }
        val gif = File(bucket, "public/${car}car_red.gif").readBytes()
        // duplicate gives a separate position, so rewinding to read the whole buffer leaves the
        // drawable's own buffer untouched.
        val shown = (preview.drawable as GifDrawable).buffer.duplicate().apply { rewind() }
        assertArrayEquals(gif, ByteArray(shown.remaining()).also { shown.get(it) })
        assertEquals(View.GONE, screen.findViewById<View>(R.id.spin_kit).visibility)
        assertArrayEquals(gif, file.readBytes())
        // Nothing is applied until Set now is tapped.
        assertNull(CommVars.image)
        screen.findViewById<View>(R.id.btn_apply_anim).performClick()
        // The latest dialog is the apply bottom sheet, whose set-now button dismisses it and
        // notifies the screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSetNow).performClick()
        assertEquals(Uri.fromFile(file), CommVars.image)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun downloadsGridOpensApplyWhichAppliesTheLocalFile() {
        // Each file holds its own name as text.
        val files = listOf("a.gif", "b.gif", "c.png").map { File(app.filesDir, it).apply { writeText(it) } }
        val screen = start(DownloadsActivity::class.java)
        val grid = grid(screen, R.id.downloadAnimationsRecyclerView)
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        // Two of the three files are listed: the png is left out and each gif is one item.
        assertEquals(2, grid.adapter!!.itemCount)
        tap(grid, 0, R.id.wallpaper)
        val next = shadowOf(screen).nextStartedActivity
        assertTrue(next.getBooleanExtra("Downloaded", false))
        val path = next.getStringExtra("anim_name")!!
        // Either gif may come first, so only membership among the two is checked.
        assertTrue(path in files.take(2).map { it.absolutePath })
        // The captured intent is reused unchanged to start the apply screen in downloaded mode.
        val apply = start(ApplyAnimationActivity::class.java, next)
        apply.findViewById<View>(R.id.btn_apply_anim).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSetNow).performClick()
        assertEquals(Uri.fromFile(File(path)), CommVars.image)
        assertTrue(apply.isFinishing)
    }
}
