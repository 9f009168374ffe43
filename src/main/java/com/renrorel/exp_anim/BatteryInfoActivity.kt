/*
 * Shows live battery details on one screen: design capacity in mAh, charge level, temperature,
 * voltage, technology, charging state, power source and health. onCreate inflates the view
 * binding, fills in the capacity once, then registers a receiver for battery-change broadcasts.
 * Each broadcast redraws the level widgets and labels from the intent's extras. onDestroy
 * unregisters the same receiver, so onCreate must have run first.
 */
package com.renrorel.exp_anim

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import android.util.Log
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.renrorel.exp_anim.databinding.ActivityBatteryInfoBinding
import java.text.DecimalFormat

/**
 * Fully qualified name that getBatteryCapacity resolves by reflection twice: once to construct an
 * instance and once to look up the method.
 */
private const val POWER_PROFILE_CLASS = "com.android.internal.os.PowerProfile"

class BatteryInfoActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before registration; onDestroy reads it, so it must be initialized by
     * then.
     */
    private lateinit var batteryReciever: BroadcastReceiver
    private var progr=0
    private lateinit var binding : ActivityBatteryInfoBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before super.onCreate, and setContentView below uses its root,
        // so binding.* views and findViewById resolve to the same hierarchy.
        binding = ActivityBatteryInfoBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Computed once per creation; if reflection fails the label reads "0.0 mAh".
        binding.tvCap.text = getBatteryCapacity(applicationContext).toString() + " mAh"
        binding.btnBackBinfo.setOnClickListener {
            finish()
        }


        batteryReciever = object : BroadcastReceiver(){
            override fun onReceive(context: Context, intent: Intent?) {
                // Extras missing from the intent fall back to these defaults: 0 for level and -1
                // for the rest.
                val level = intent!!.getIntExtra("level",0)
                val temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1)
                val voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1)
                val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
                val chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
                val health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1)
                val tech = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY).toString()

                // The views are looked up on every broadcast rather than cached, and level is
                // shown directly as the progress value.
                val lineProgressBar = findViewById<CircularProgressBar>(R.id.line_progress)
                lineProgressBar.apply {
                    lineProgressBar.progress = level.toFloat()
                    lineProgressBar.indeterminateMode = false
                }
                var tv = findViewById<TextView>(R.id.text_view_progress)
                tv.text = "${level}%"
                // Temperature arrives in tenths of a degree and voltage in millivolts: 315 becomes
                // 31.5 °C, and 4123 becomes 4.123 V, which "#.#" prints as "4.1".
                val tempCelsius=temp/10.0
                val volts= voltage/1000.0
                val txtBatStatus: String
                val dec = DecimalFormat("#.#")
                binding.tvVolt.text = dec.format(volts) + " V"
                binding.tvTemp.text = dec.format(tempCelsius) + "°C"
                binding.tvTech.text = tech

                Log.i("TAG", "temp = " + temp)
                Log.i("TAG", "voltage = " + voltage)
                Log.i("TAG", "level = " + health)
                Log.i("TAG", "tech = " + tech)
                try {
                    txtBatStatus = if (status == BatteryManager.BATTERY_STATUS_UNKNOWN) "Unknown"
                    else if (status == BatteryManager.BATTERY_STATUS_NOT_CHARGING) "Not Charging"
                    else if (status == BatteryManager.BATTERY_STATUS_FULL) "Full"
                    else {
                        "No harging"
                    }
                    var usbCharge = false
                    var acCharge = false

                    // Only the USB and AC plug types set the status and charge-type labels here;
                    // for any other plug value the labels keep their previous text.
                    usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB
                    if (usbCharge) {
                        binding.tvStatus.text = "Charging"
                        binding.tvChargeType.text = "USB"
                    }
                    acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC
                    if (acCharge) {
                        binding.tvStatus.text = "Charging"
                        binding.tvChargeType.text = "AC"
                    }

                    val batteryLevel = level.toString()

                    // Used only for logging; the on-screen charge type comes from the plug checks
                    // above.
                    val txtBatSource = if(usbCharge) "USB" else if(acCharge) "AC" else "No power source"

                    // Only cold, dead and good health states are shown on screen
                    val txtBatHealth = if(health == BatteryManager.BATTERY_HEALTH_COLD) {
                        binding.tvHealth.text = "Cold"
                        "Cold"
                    }
                    else if(
                        health == BatteryManager.BATTERY_HEALTH_DEAD) {
                        binding.tvHealth.text = "Dead"
                        "Dead"
                    }
                    else if(
                            health == BatteryManager.BATTERY_HEALTH_GOOD){
                                binding.tvHealth.text = "Good"
                        "Good"
                    }

                    else if(
                        health == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE) "Over-Voltage"
                    else if(
                        health == BatteryManager.BATTERY_HEALTH_OVERHEAT) "Overheat"
                    else "No Data"
                    // The icon is only set here when charging and only cleared below when
                    // discharging, so in other states it keeps whatever the last broadcast left.
                    if(status ==  BatteryManager.BATTERY_STATUS_CHARGING){
                        binding.ivChargingBInfo.setImageResource(R.drawable.ic_electric_icon)

                    }
                    // This runs after the plug checks, so when the status is discharging its texts
                    // replace any earlier ones.
                    if(status == BatteryManager.BATTERY_STATUS_DISCHARGING){
                        binding.tvChargeType.text = "Unplugged"
                        binding.tvStatus.text = "Discharging"

                        // Resource id 0 clears the ImageView's drawable.
                        binding.ivChargingBInfo.setImageResource(
                            0
                        )
                    }

                    Log.e("TESTTAG","" + txtBatStatus)
                    Log.e("TESTTAG","" + txtBatSource)
                    Log.e("TESTTAG","" + batteryLevel)
                    Log.e("TESTTAG","" + txtBatHealth)



                }catch (e : Exception){
                    // Any exception inside the try is logged at verbose level, and that update is
                    // abandoned partway.
                    Log.v("BatteryReciever","Battery Info Error" + e.message)
                }

            }

        }
        // The battery-changed broadcast is sticky, so registering delivers the current state right
        // away instead of waiting for the next change.
        registerReceiver(batteryReciever, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    override fun onDestroy() {
        // Undoes the registration made in onCreate so the receiver does not outlive the activity.
        unregisterReceiver(batteryReciever)
        super.onDestroy()
    }

    // Reads the design capacity through the hidden PowerProfile class via reflection
    fun getBatteryCapacity(context: Context): Double {
        // Any failure is printed and turned into 0.0 instead of being thrown: a missing class, no
        // matching constructor or method, an invocation error, or a result that is not a Double.
        return try {
            val mPowerProfile = Class.forName(POWER_PROFILE_CLASS)
                .getConstructor(Context::class.java)
                .newInstance(context)
            Class.forName(POWER_PROFILE_CLASS)
                .getMethod("getBatteryCapacity")
                .invoke(mPowerProfile) as Double
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            0.0
        }
    }

}
