/*
 * Keeps a switch, a running ForeGroundService and a stored on/off flag from DataStore2 in step,
 * and hosts a two-tab pager of animation and image fragments under a banner ad. Control runs in a
 * loop: toggling the switch only writes the flag, the store's serviceEnabled flow then emits, and
 * its observer sets the switch, CommVars.isServiceRunning and the service state to match. The
 * service is never started or stopped straight from the switch listener.
 */
package com.renrorel.exp_anim

import android.app.ActivityManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.asLiveData
import androidx.viewpager.widget.ViewPager

import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.tabs.TabLayout
import com.renrorel.exp_anim.ads.AdsManager
import com.renrorel.exp_anim.databinding.ActivitySelectAnimationBinding
import com.renrorel.exp_anim.ui.fragments.AnimationFragment
import com.renrorel.exp_anim.ui.fragments.ImageFragment
import com.renrorel.exp_anim.utils.CommVars
import com.renrorel.exp_anim.utils.DataStore2
import com.renrorel.exp_anim.utils.ForeGroundService

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SelectAnimationActivity : AppCompatActivity() {


    /**
     * Assigned in onCreate before any view access; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var binding: ActivitySelectAnimationBinding

    lateinit var dataStore2: DataStore2
    /**
     * Holds the latest value emitted by the store, not the switch's own state.
     */
    var enabled :Boolean =false
    lateinit var serviceIntent: Intent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = ActivitySelectAnimationBinding.inflate(layoutInflater)
        setContentView(binding.root)


        val turnOnSwitch = findViewById<SwitchMaterial>(R.id.switch2animM)

        serviceIntent= Intent(this@SelectAnimationActivity,
            ForeGroundService::class.java)


        AdsManager.getInstance().loadBannerAd(binding.addViewBanner,this)


        dataStore2= DataStore2(this)

        // Fires once the activity is started and again on each stored change. If the stored value
        // differs from the switch, setting isChecked fires the listener below, which writes the
        // same value back and shows its toast.
        dataStore2.serviceEnabled.asLiveData().observe(this) {
            enabled=it
            turnOnSwitch.isChecked=enabled
            CommVars.isServiceRunning =enabled
            Log.e("TEST",enabled.toString())
            if(enabled) {
                // Skips a second start when a matching service is already listed as running.
                if(!foregroundServiceRunning()) {

                    // From API 26 a background start needs startForegroundService, which requires
                    // the service to call startForeground soon after.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        startService(serviceIntent)
                    } else {
                        startForegroundService(serviceIntent)
                    }
                }
            }
            else {
                stopService(serviceIntent)
            }
        }

        // The write runs off the main thread; the resulting flow emission is what starts or stops
        // the service.
        turnOnSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
            GlobalScope.launch {
                dataStore2.setSwitchService(isChecked)
            }
            if(isChecked) {

                Toast.makeText(this@SelectAnimationActivity, "Animation Service is Enabled", Toast.LENGTH_SHORT).show()
            }
            else
                Toast.makeText(this@SelectAnimationActivity, "Animation Service is Disabled", Toast.LENGTH_SHORT).show()
        }

        binding.btnBackSelectAnim.setOnClickListener {
            finish()
        }


        val tabLayout = findViewById<TabLayout>(R.id.tab_tablayout)
        val viewpager = findViewById<ViewPager>(R.id.tab_viewpager)
        setupViewPager(viewpager)
        tabLayout.setupWithViewPager(viewpager)

    }

    /**
     * Returns true if any entry in the system's running-service list has ForeGroundService's class
     * name. Int.MAX_VALUE is passed so the list is not cut short.
     */
    fun foregroundServiceRunning(): Boolean {
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (service in activityManager.getRunningServices(Int.MAX_VALUE)) {
            if (ForeGroundService::class.java.getName() == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * Both pages must be added before the adapter is assigned, because the pager and tab titles
     * are read from the adapter's lists.
     */
    private fun setupViewPager(viewpager: ViewPager) {
        val adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(AnimationFragment(), "Animation")
        adapter.addFragment(ImageFragment(), "Choose Image")
        viewpager.adapter = adapter
    }

    /**
     * Two parallel lists hold the pages and their titles, so one position indexes both.
     */
    class ViewPagerAdapter(supportFragmentManager: FragmentManager) : FragmentPagerAdapter(supportFragmentManager) {

        private val fragmentList: MutableList<Fragment> = ArrayList()
        private val fragmentTitleList: MutableList<String> = ArrayList()


        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return fragmentTitleList[position]
        }



        override fun getCount(): Int {
            return fragmentList.size
        }

        /**
         * Appends to both lists together so the lists stay the same length and getPageTitle
         * matches getItem.
         */
        fun addFragment(fragment: Fragment, title: String) {
            fragmentList.add(fragment)
            fragmentTitleList.add(title)
        }


    }

}
