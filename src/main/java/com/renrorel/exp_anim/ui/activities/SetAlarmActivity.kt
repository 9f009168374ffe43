/*
 * Lets the user turn an alarm on or off and choose its tone, and shows a native ad to non-premium
 * users. The enabled flag lives in DataStore. The switch writes it from a coroutine, and the
 * observer on its LiveData copies every value back to the switch, CommVars.isAlarmServiceRunning
 * and the "alarm_service" preference. The tone row opens the system ringtone picker only while
 * that shared flag is true. The picked URI is stored in CommVars.tone when the picker returns.
 */
package com.renrorel.exp_anim.ui.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.asLiveData
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.material.switchmaterial.SwitchMaterial
import com.renrorel.exp_anim.R
import com.renrorel.exp_anim.google_ads.AdIds
import com.renrorel.exp_anim.utils.BillingUtilsIAP
import com.renrorel.exp_anim.utils.CommVars
import com.renrorel.exp_anim.utils.DataStore
import com.renrorel.exp_anim.utils.PrefUtil
import com.renrorel.exp_anim.utils.analyticsEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SetAlarmActivity : AppCompatActivity() {
    var isenabled: Boolean = false
    lateinit var dataStore: DataStore
    lateinit var nativeMedium: TemplateView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_alarm)
        val iv_back_alarm = findViewById<ImageView>(R.id.iv_back_alarm)
        val alarm_switch = findViewById<SwitchMaterial>(R.id.alarm_switch)
        val alarmTone = findViewById<ConstraintLayout>(R.id.select_tone)
        nativeMedium = findViewById(R.id.nativeMedium)

        analyticsEvent("ActivitySetAlarm","SCREEN_TIME")
        showNativeAdd()

        dataStore = DataStore(this)
        // This fires with the stored value and again after each write, so the switch, CommVars and
        // the preference follow DataStore rather than the switch. Observation stops with the
        // activity lifecycle.
        dataStore.isEnabled.asLiveData().observe(this) { it ->
            isenabled = it
            alarm_switch.isChecked = isenabled
            CommVars.isAlarmServiceRunning = isenabled
            PrefUtil(this).setBool("alarm_service", isenabled)
        }
        // When the observer sets isChecked to a different value, this listener also runs.
        // Restoring a stored true therefore writes true again and shows the "on" toast.
        alarm_switch.setOnCheckedChangeListener { buttonView, isChecked ->
            GlobalScope.launch {
                dataStore.setSwitch(isChecked)
            }
            if (isChecked) {
                Toast.makeText(this, "Alarm is turned on", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "Alarm is turned off", Toast.LENGTH_SHORT).show()
            }
        }
        alarmTone.setOnClickListener {
            if (CommVars.isAlarmServiceRunning) {
                pickTone()
            } else {
                Toast.makeText(this, "Enable Alarm Service First", Toast.LENGTH_SHORT).show()
            }
        }
        iv_back_alarm.setOnClickListener {
            finish()
        }
    }
    private fun showNativeAdd(){
        val premiumStatus = BillingUtilsIAP.isPremium()
        when(!premiumStatus){
            true ->{
                loadNativeAd()
                nativeMedium.visibility = View.VISIBLE
            }
            false ->{
                nativeMedium.visibility = View.GONE
            }
        }
    }
    private fun loadNativeAd(){

        val adLoader = AdLoader.Builder(this@SetAlarmActivity,
            AdIds.admobNativeId)
            .forNativeAd { ad ->
                val styles = NativeTemplateStyle.Builder().build()
                nativeMedium.setStyles(styles)
                nativeMedium.setNativeAd(ad)
            }
            .build()
        // Requests one ad. When it arrives, the default template style is applied and the ad is
        // bound to nativeMedium.
        adLoader.loadAds(AdRequest.Builder().build(), 1)
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun pickTone() {
        // Passed as the existing URI so the picker preselects the current default alarm sound; it
        // may be null.
        val currentTone: Uri? = RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM)
        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM)
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Tone")
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,currentTone)
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false)
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
        // Request code 999 is the value onActivityResult checks for.
        startActivityForResult(intent, 999)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode==999 && resultCode== RESULT_OK){
             // A missing data Intent leaves tone set to null.
             CommVars.tone = data?.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
        }

    }

}
