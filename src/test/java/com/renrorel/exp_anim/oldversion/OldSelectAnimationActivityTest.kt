package com.renrorel.exp_anim.oldversion

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.tabs.TabLayout
import com.renrorel.exp_anim.R
import com.renrorel.exp_anim.SelectAnimationActivity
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OldSelectAnimationActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun switchDrivesServiceAndChosenImageIsApplied() {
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

        imageTab.requireView().findViewById<View>(R.id.circular_image_if).performClick()
        val pick = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, pick.action)
        val picked = Uri.parse("content://media/internal/images/media/7")
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picked))
        val apply = shadowOf(app).nextStartedActivity
        assertEquals(ApplyImageActivity::class.java.name, apply.component!!.className)
        CommVars.image = null
        val applyActivity = Robolectric.buildActivity(ApplyImageActivity::class.java, apply).setup().get()
        applyActivity.findViewById<View>(R.id.apply_image).performClick()
        assertEquals(picked, CommVars.image)
        assertTrue(applyActivity.isFinishing)

        switch.performClick()
        settle { !CommVars.isServiceRunning }
        assertEquals(false, runBlocking { DataStore2(app).serviceEnabled.first() })
        assertEquals(ForeGroundService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        runBlocking { DataStore2(app).setSwitchService(true) }
    }
}
