/*
 * Shows live battery details on a screen and keeps them current while the activity exists.
 * onCreate inflates the binding, starts the ad, fills in the one-off capacity value, then
 * registers a receiver for battery-changed broadcasts. Each broadcast rewrites the level ring,
 * voltage, temperature, technology, status, plug type and health views. The receiver registered in
 * onCreate is unregistered in onDestroy. The ad is requested and its view shown only when
 * BillingUtilsIAP reports the user is not premium.
 */
package com.renrorel.exp_anim.ui.activities

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.renrorel.exp_anim.R
import com.renrorel.exp_anim.databinding.ActivityBatteryInfoBinding
import com.renrorel.exp_anim.google_ads.AdIds
import com.renrorel.exp_anim.utils.BillingUtilsIAP
import com.renrorel.exp_anim.utils.analyticsEvent
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import java.text.DecimalFormat

class BatteryInfoActivity : AppCompatActivity() {
    private var progr = 0
    private lateinit var binding: ActivityBatteryInfoBinding
    private var batteryReciever : BroadcastReceiver? =null
    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is created before anything else because showNativeAdd and the receiver both
        // write to its views.
        binding = ActivityBatteryInfoBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        analyticsEvent("ActivityBatteryInformation","SCREEN_TIME")
        showNativeAdd()
        // Capacity is read once, not per broadcast; when the reflective lookup fails the text
        // reads "0.0 mAh".
        binding.tvCap.text = getBatteryCapacity(applicationContext).toString() + " mAh"
        binding.btnBackBinfo.setOnClickListener{
            finish()


        }



        //Broadcast reviever for getting progress of battery in circular progress bar

        batteryReciever = object : BroadcastReceiver() {


            override fun onReceive(context: Context, intent: Intent) {

                // A missing level extra gives 0, so the ring and text then show 0%.
                val level = intent.getIntExtra("level", 0)
                val temp = intent.getIntExtra("temperature", -1)
                val voltage = intent.getIntExtra("voltage", -1)

                val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)


                val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)

                val health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1)

                val technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY).toString()


                // The ring and its percentage label are looked up by id on every broadcast instead
                // of through the binding.
                val circularLineProgress = findViewById<CircularProgressBar>(R.id.line_progress)
                circularLineProgress.progress = level.toFloat()
                val textViewProgress = findViewById<TextView>(R.id.text_view_progress)
                textViewProgress.text = level.toString() + "%"


                // Temperature arrives in tenths of a degree Celsius and voltage in millivolts, so
                // 325 becomes 32.5°C and 4123 becomes 4.123 V, which the "#.#" pattern prints as
                // 4.1 V.
                val tempDouble = temp.toDouble() / 10
                val voltDouble = voltage.toDouble() / 1000

                val df = DecimalFormat("#.#")
                binding.tvVolt.text = "${df.format(voltDouble)} V"
                binding.tvTemp.text = "${df.format(tempDouble)}°C"
                binding.tvTech.text = technology
                try {
                    // Only AC and USB change the status and charge-type views; any other plug
                    // value leaves them as they were and is only logged.
                    var chargeType = "No power source"
                    if (plugged == BatteryManager.BATTERY_PLUGGED_AC) {
                        chargeType = "AC"
                        binding.tvStatus.text = "Charging"
                        binding.tvChargeType.text = "AC"
                    }
                    if (plugged == BatteryManager.BATTERY_PLUGGED_USB) {
                        chargeType = "USB"
                        binding.tvStatus.text = "Charging"
                        binding.tvChargeType.text = "USB"



                    }

                    val batteryPercentage = level.toString()


                    var batteryHealth = "No Data"
                    // Only Cold, Dead and Good are written to the health view; Over-Voltage and
                    // Overheat reach only the local value that is logged.
                    if (health == BatteryManager.BATTERY_HEALTH_COLD) {
                        batteryHealth = "Cold"
                        binding.tvHealth.text = "Cold"
                    }
                    if (health == BatteryManager.BATTERY_HEALTH_DEAD) {
                        batteryHealth = "Dead"
                        binding.tvHealth.text = "Dead"
                    }
                    if (health == BatteryManager.BATTERY_HEALTH_GOOD) {
                        batteryHealth = "Good"
                        binding.tvHealth.text = "Good"
                    }
                    if (health == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE) batteryHealth =
                        "Over-Voltage"
                    if (health == BatteryManager.BATTERY_HEALTH_OVERHEAT) batteryHealth =
                        "Overheat"


                    var batteryStatus = "No harging"
                    // This runs after the plug checks, so on a discharging status its
                    // "Unplugged"/"Discharging" text replaces what the plug branch wrote.
                    if (status == BatteryManager.BATTERY_STATUS_CHARGING) {

                        binding.ivChargingBInfo.setImageResource(R.drawable.ic_electric_icon)

                    } else {
                        if (status == BatteryManager.BATTERY_STATUS_DISCHARGING) {
                            binding.tvChargeType.text = "Unplugged"
                            binding.tvStatus.text = "Discharging"
                            // Resource id 0 clears the charging icon.
                            binding.ivChargingBInfo.setImageResource(0)

                        }
                    }

                    // Unknown, Full and Not Charging change only the logged string, not any view.
                    if (status == BatteryManager.BATTERY_STATUS_UNKNOWN) batteryStatus =
                        "Unknown"

                    if (status == BatteryManager.BATTERY_STATUS_FULL) batteryStatus = "Full"
                    if (status == BatteryManager.BATTERY_STATUS_NOT_CHARGING) batteryStatus =
                        "Not Charging"


                    Log.e("TESTTAG", "" + batteryStatus)
                    Log.e("TESTTAG", "" + chargeType)
                    Log.e("TESTTAG", "" + batteryPercentage)
                    Log.e("TESTTAG", "" + batteryHealth)
                } catch (e: Exception) {
                    Log.v(
                        "BatteryReciever", "Battery Info Error" + e.message
                    )
                }
            }

        }

        // Registered with the activity context; the matching unregister is in onDestroy.
        registerReceiver(batteryReciever,
            IntentFilter(
                Intent.ACTION_BATTERY_CHANGED
            )
        )


    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this call the activity-scoped receiver would still be registered after the
        // activity is gone.
        unregisterReceiver(batteryReciever)
    }

    private fun showNativeAdd() {
        // The ad view is made visible at once, before any ad has loaded, so the template is shown
        // empty until the callback fills it.
        if (!BillingUtilsIAP.isPremium()) {
            loadNativeAd()
            binding.nativeMedium.visibility = View.VISIBLE

        }else{
           binding.nativeMedium.visibility = View.GONE

        }
    }

    private fun loadNativeAd() {
        // The forNativeAd callback runs when an ad arrives; it applies a default template style
        // and hands the ad to the template view.
        val builder = AdLoader.Builder(this, AdIds.admobNativeId)
            .forNativeAd { largeNativeAd ->

                val styles =
                    NativeTemplateStyle.Builder().build()
                binding.nativeMedium.setStyles(styles)
                binding.nativeMedium.nativeAd = largeNativeAd
            }
        val adLoader = builder.build()
        // The count argument of 1 requests a single native ad.
        adLoader.loadAds(AdRequest.Builder().build(), 1)
    }



    /**
     * Builds the hidden PowerProfile class by reflection and calls its getBatteryCapacity method,
     * returning the result in mAh. Any failure, such as a missing class or method or a non-Double
     * result, is caught and printed, and the method returns 0.0.
     */
    @SuppressLint("PrivateApi")
    fun getBatteryCapacity(context: Context): Double {

        var batteryCapacity = 0.0


        try {
            val powerProfile: Any? =
                Class.forName("com.android.internal.os.PowerProfile").getConstructor(Context::class.java)
                    .newInstance(context)
            batteryCapacity =
                Class.forName("com.android.internal.os.PowerProfile").getMethod("getBatteryCapacity")
                    .invoke(powerProfile) as Double
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        return batteryCapacity
    }
}
