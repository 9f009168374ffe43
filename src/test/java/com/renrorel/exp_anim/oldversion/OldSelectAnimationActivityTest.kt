/*
 * Tests SelectAnimationActivity on two paths. The first is the first-launch listing of animation
 * files from a storage directory, while database writes are held back. The second is the service
 * switch, plus the image tab's pick, forwarded to ApplyImageActivity. The listing test points the
 * JVM-wide "amplify.storage.dir" property at a temporary folder and holds a raw transaction on the
 * Room database. The switch test works through DataStore2, CommVars.isServiceRunning and the
 * recorded start and stop of ForeGroundService. Each test restores the property, tables or stored
 * switch it changed.
 */
package com.renrorel.exp_anim.oldversion

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.tabs.TabLayout
import com.renrorel.exp_anim.R
import com.renrorel.exp_anim.SelectAnimationActivity
import com.renrorel.exp_anim.db.MyDataBase
import com.renrorel.exp_anim.ui.activities.ApplyImageActivity
import com.renrorel.exp_anim.ui.fragments.AnimationFragment
import com.renrorel.exp_anim.ui.fragments.ImageFragment
import com.renrorel.exp_anim.utils.CommVars
import com.renrorel.exp_anim.utils.DataStore2
import com.renrorel.exp_anim.utils.ForeGroundService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OldSelectAnimationActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * TemporaryFolder gives each test a fresh root and deletes it afterwards.
     */
    @get:Rule val tmp = TemporaryFolder()

    @Test
    fun animationTabListsTheHeartGifsOfStorageOnFirstLaunch() {
        // Three Heart keys plus one Circle key. The Circle key must never show up in the Heart
        // list asserted below.
        val heart = (1..3).map { "gif/Heart Animation/h$it.gif" }
        (heart + "gif/Circle Animation/c1.gif").forEach { File(tmp.root, "public/$it").apply { parentFile!!.mkdirs(); writeText(it) } }
        // The old value is saved because system properties are shared by the whole JVM. It is
        // restored once the listing has settled.
        val dir = System.getProperty("amplify.storage.dir")
        System.setProperty("amplify.storage.dir", tmp.root.path)
        // Emptying every table makes this a first launch. The writable handle is taken so a
        // transaction can block the screen's inserts.
        val db = MyDataBase.getDatabase(app).apply { clearAllTables() }.openHelper.writableDatabase
        // Writes wait while this transaction is open, as on a slow disk.
        db.beginTransaction()
        val activity = Robolectric.buildActivity(SelectAnimationActivity::class.java).setup().get()
        val tab = (activity.findViewById<ViewPager>(R.id.tab_viewpager).adapter as SelectAnimationActivity.ViewPagerAdapter).getItem(0) as AnimationFragment
        val spinner = tab.requireView().findViewById<View>(R.id.spin_kit)
        // About twenty looper passes while the transaction is still open, so the screen loads
        // while its writes are stalled.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // Ending the transaction releases the lock, and the screen's pending writes can then go
        // through.
        db.endTransaction()
        // heart.drop(1) is [h2, h3]. The wait ends only once the list matches and the spinner is
        // hidden.
        settle { tab.gifList == heart.drop(1) && spinner.visibility == View.GONE }
        // Restores the earlier storage directory, or clears the property if none was set.
        dir?.let { System.setProperty("amplify.storage.dir", it) } ?: System.clearProperty("amplify.storage.dir")
        // The screen drops the first Heart key it keeps.
        assertEquals(heart.drop(1), tab.gifList)
        assertEquals(View.GONE, spinner.visibility)
        // Empties the tables again so the next test also sees a first launch.
        MyDataBase.getDatabase(app).clearAllTables()
    }

    @Test
    fun switchDrivesServiceAndChosenImageIsApplied() {
        // The stored switch is on while the flag is off. The settle below ends only once the
        // screen has read the stored value and started the service.
        runBlocking { DataStore2(app).setSwitchService(true) }
        CommVars.isServiceRunning = false
        val activity = Robolectric.buildActivity(SelectAnimationActivity::class.java).setup().get()
        settle { CommVars.isServiceRunning }
        val switch = activity.findViewById<SwitchMaterial>(R.id.switch2animM)
        assertTrue(switch.isChecked)
        assertEquals(ForeGroundService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        val tabs = activity.findViewById<TabLayout>(R.id.tab_tablayout)
        assertEquals(listOf("Animation", "Choose Image"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val pager = activity.findViewById<ViewPager>(R.id.tab_viewpager).adapter as SelectAnimationActivity.ViewPagerAdapter
        assertTrue(pager.getItem(0) is AnimationFragment)
        val imageTab = pager.getItem(1) as ImageFragment

        // The image tab's circle starts ACTION_PICK on external images. Feeding back a result
        // makes the screen open ApplyImageActivity with the picked URI.
        imageTab.requireView().findViewById<View>(R.id.circular_image_if).performClick()
        val pick = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, pick.action)
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.data)
        val picked = Uri.parse("content://media/internal/images/media/7")
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picked))
        val apply = shadowOf(app).nextStartedActivity
        assertEquals(ApplyImageActivity::class.java.name, apply.component!!.className)
        // The image is cleared so the assertion below proves the apply button set it.
        CommVars.image = null
        // The apply screen is built from exactly the intent that the selection screen recorded.
        val applyActivity = Robolectric.buildActivity(ApplyImageActivity::class.java, apply).setup().get()
        applyActivity.findViewById<View>(R.id.apply_image).performClick()
        assertEquals(picked, CommVars.image)
        assertTrue(applyActivity.isFinishing)

        // Switching off must clear the flag, persist false and stop the service.
        switch.performClick()
        settle { !CommVars.isServiceRunning }
        assertEquals(false, runBlocking { DataStore2(app).serviceEnabled.first() })
        assertEquals(ForeGroundService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // Stores the switch as on again for later tests.
        runBlocking { DataStore2(app).setSwitchService(true) }
    }
}
