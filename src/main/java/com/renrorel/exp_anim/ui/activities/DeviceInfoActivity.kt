/*
 * Fills a screen with device and build details taken from SystemInfo and shows a native ad to
 * non-premium users. onCreate sets the data-binding layout first, then runs showNativeAdd and
 * setupView, both of which depend on the binding.
 */
package com.renrorel.exp_anim.ui.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.renrorel.exp_anim.R
import com.renrorel.exp_anim.databinding.ActivityDeviceInfoBinding
import com.renrorel.exp_anim.google_ads.AdIds
import com.renrorel.exp_anim.utils.BillingUtilsIAP
import com.renrorel.exp_anim.utils.SystemInfo
import com.renrorel.exp_anim.utils.analyticsEvent

class DeviceInfoActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDeviceInfoBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigns the binding and sets the content view in one call, so the binding exists before
        // the helpers below use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_device_info)
        analyticsEvent("ActivityDeviceInformation","SCREEN_TIME")

        showNativeAdd()
        setupView()
    }

    private fun setupView() {
        binding.backPDeviceInfo.setOnClickListener {
            finish()
        }

        // Each value is copied once at creation, so the text views do not refresh while the screen
        // is open.
        binding.tvBrand.text = SystemInfo.brand
        binding.tvID.text = SystemInfo.id
        binding.tvDeviceId.text = SystemInfo.deviceId
        binding.tvManufacture.text = SystemInfo.manufacturer
        binding.tvModel.text = SystemInfo.model
        binding.tvUser.text = SystemInfo.user
        binding.tvType.text = SystemInfo.type
        binding.tvBase.text = SystemInfo.base
        binding.tvSdk.text = SystemInfo.sdk
        binding.tvIncrement.text = SystemInfo.incremental
        binding.tvBoard.text = SystemInfo.board
        binding.tvHost.text = SystemInfo.host
        binding.tvDisplay.text = SystemInfo.display
        binding.tvHardware.text = SystemInfo.hardware
        binding.tvProduct.text = SystemInfo.product
        binding.tvCpuAbi.text = SystemInfo.cpuAbi
        binding.tvFingerPrint.text = SystemInfo.fingerprint
        binding.tvVersion.text = SystemInfo.releaseVersion


    }
    private fun showNativeAdd() {
        // The ad is requested only for non-premium users; premium users get the ad view hidden.
        if (!BillingUtilsIAP.isPremium()) {
            loadNativeAd()
            binding.nativeMedium.visibility = View.VISIBLE

        }else{
            binding.nativeMedium.visibility = View.GONE

        }
    }

    private fun loadNativeAd() {
        // When an ad loads, the callback styles the template view with defaults and attaches the
        // ad; only one ad is requested.
        val builder = AdLoader.Builder(this, AdIds.admobNativeId)
            .forNativeAd { largeNativeAd ->

                val styles =
                    NativeTemplateStyle.Builder().build()
                binding.nativeMedium.setStyles(styles)
                binding.nativeMedium.nativeAd = largeNativeAd
            }
        val adLoader = builder.build()
        adLoader.loadAds(AdRequest.Builder().build(), 1)
    }
}
