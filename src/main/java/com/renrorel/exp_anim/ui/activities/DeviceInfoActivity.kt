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
        // Sets the content view and returns the binding; this must run before anything touches
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_device_info)
        analyticsEvent("ActivityDeviceInformation","SCREEN_TIME")

        // Both calls use the binding, so they must follow setContentView.
        showNativeAdd()
        setupView()
    }

    private fun setupView() {
        binding.backPDeviceInfo.setOnClickListener {
            finish()
        }

        // Values are read once when the screen is created and are not refreshed afterwards.
        binding.tvBrand.text = SystemInfo.getBrand()
        binding.tvID.text = SystemInfo.getId()
        binding.tvDeviceId.text = SystemInfo.getDeviceId()
        binding.tvManufacture.text = SystemInfo.getManufacturer()
        binding.tvModel.text = SystemInfo.getModel()
        binding.tvUser.text = SystemInfo.getUser()
        binding.tvType.text = SystemInfo.getType()
        binding.tvBase.text = SystemInfo.getBase()
        binding.tvSdk.text = SystemInfo.getSdk()
        binding.tvIncrement.text = SystemInfo.getIncremental()
        binding.tvBoard.text = SystemInfo.getBoard()
        binding.tvHost.text = SystemInfo.getHost()
        binding.tvDisplay.text = SystemInfo.getDisplay()
        binding.tvHardware.text = SystemInfo.getHardware()
        binding.tvProduct.text = SystemInfo.getProduct()
        binding.tvCpuAbi.text = SystemInfo.getCpuAbi()
        binding.tvFingerPrint.text = SystemInfo.getFingerprint()
        binding.tvVersion.text = SystemInfo.getReleaseVersion()


    }
    /**
     * Premium users skip the ad request, and GONE frees the slot's space.
     */
    private fun showNativeAdd() {
        if (!BillingUtilsIAP.isPremium()) {
            loadNativeAd()
            binding.nativeMedium.visibility = View.VISIBLE

        }else{
            binding.nativeMedium.visibility = View.GONE

        }
    }

    /**
     * A new loader is built for each call, and it requests a single ad for the template view.
     */
    private fun loadNativeAd() {
        val builder = AdLoader.Builder(this, AdIds.admobNativeId.toString())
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
