/*
 * Runs a settings screen where a switch starts or stops ForeGroundService, and the shared flag
 * CommVars.isServiceRunning decides which call is made. Other rows open the tutorial and the rate,
 * share and privacy actions. A native ad is loaded only when BillingUtilsIAP reports no premium
 * purchase. All listeners are wired in onCreate after the binding is inflated, because every
 * handler reaches its views through it.
 */
package com.renrorel.exp_anim.ui.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.renrorel.exp_anim.databinding.ActivitySettingsBinding
import com.renrorel.exp_anim.google_ads.AdIds
import com.renrorel.exp_anim.utils.BillingUtilsIAP
import com.renrorel.exp_anim.utils.CommVars
import com.renrorel.exp_anim.utils.DataStore2
import com.renrorel.exp_anim.utils.ForeGroundService
import com.renrorel.exp_anim.utils.InfoUtil

class SettingsActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySettingsBinding
    private var dataStore2: DataStore2? = null
    /**
     * One intent built in onCreate serves both the start calls and stopService, so both address
     * ForeGroundService.
     */
    private lateinit var serviceIntent: Intent


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        serviceIntent = Intent(this, ForeGroundService::class.java)
        dataStore2 = DataStore2(this)
        showNativeAdd()

        binding.seeTutorial.setOnClickListener {
            intent = Intent(this, AnimationTutorial::class.java)
            startActivity(intent)
        }

        // Registered before the switch state is set below, so that assignment also runs this
        // listener; only a switch turned off stops the service.
        binding.switch2animM.setOnCheckedChangeListener { buttonView, isChecked ->

            if (isChecked && !CommVars.isServiceRunning) {
                if (!CommVars.isServiceRunning) {
                    // From Android 8.0 (API 26) the service is started as a foreground service,
                    // which then has to call startForeground shortly after; older versions use
                    // plain startService.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        startService(serviceIntent)
                    } else {
                        startForegroundService(serviceIntent)
                    }
                }
            } else if (!isChecked && CommVars.isServiceRunning) {
                stopService(serviceIntent)
            }
        }

        // Mirrors the shared flag; if the switch already shows that value, no change event fires.
        binding.switch2animM.isChecked = CommVars.isServiceRunning



        binding.btnBackSettings.setOnClickListener {
            finish()
        }

        binding.layoutRate.setOnClickListener {
            InfoUtil(this).supportUs()
        }

        binding.layoutShare.setOnClickListener {
            InfoUtil(this).inviteFriends()
        }

        binding.layoutPrivacy.setOnClickListener {
            InfoUtil(this).privacy()
        }
    }

    private fun showNativeAdd() {

        // Premium users get the ad view removed from layout (GONE); everyone else gets an ad
        // request and a visible view before the ad arrives.
        val premiumPurchased: Boolean = BillingUtilsIAP.isPremium()

        if (premiumPurchased) {
            binding.nativeMedium.visibility = View.GONE
        } else {
            loadNativeAd()
            binding.nativeMedium.visibility = View.VISIBLE
        }
    }

    private fun loadNativeAd() {

        // The callback runs once an ad has loaded and hands it to the template view with a default
        // style.
        val adLoader = AdLoader.Builder(this, AdIds.admobNativeId)
            .forNativeAd { nativeAd ->
                val styles =
                    NativeTemplateStyle.Builder()
                        .build()
                binding.nativeMedium.setStyles(styles)
                binding.nativeMedium.setNativeAd(nativeAd)
            }
            .build()

        val adRequest: AdRequest = AdRequest.Builder().build()
        // Asks for exactly one native ad.
        adLoader.loadAds(adRequest, 1)
    }
}
