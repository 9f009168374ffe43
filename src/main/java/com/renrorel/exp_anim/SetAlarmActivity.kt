/*
 * Shows an alarm on/off switch backed by a stored flag in DataStore and lets the user pick an
 * alarm tone. The store's isEnabled flow drives the switch and CommVars.isAlarmServiceRunning,
 * while switch changes are written back to the store. Picking a tone is allowed only while that
 * shared flag is true, and the chosen URI is left in CommVars.tone for other code to read.
 */
package com.renrorel.exp_anim

import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.asLiveData

import com.google.android.material.switchmaterial.SwitchMaterial
import com.renrorel.exp_anim.utils.CommVars
import com.renrorel.exp_anim.utils.DataStore

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SetAlarmActivity : AppCompatActivity() {

    var isenabled :Boolean =false
    lateinit var dataStore: DataStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_set_alarm)
        val iv_back: ImageView =findViewById(R.id.iv_back_alarm)
        val addViewBanner : RelativeLayout =findViewById(R.id.addViewBanner)
        val turnOnSwitch: SwitchMaterial =findViewById(R.id.alarm_switch)
        val selectTone: ConstraintLayout=findViewById(R.id.select_tone)

        dataStore= DataStore(this)

        // Runs on start and on each stored change; it is the only place
        // CommVars.isAlarmServiceRunning is set here, so the tone gate lags until the write below
        // comes back through the flow.
        dataStore.isEnabled.asLiveData().observe(this) {
            isenabled=it
            turnOnSwitch.isChecked=isenabled
            CommVars.isAlarmServiceRunning=isenabled


        }

        // Persists the new state off the main thread; the toast shows at once, before the store
        // has saved it.
        turnOnSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
            GlobalScope.launch {
                dataStore.setSwitch(isChecked)
            }
            if(isChecked) {

                Toast.makeText(this@SetAlarmActivity, "Alarm is turned on", Toast.LENGTH_SHORT).show()
            }
            else
                Toast.makeText(this@SetAlarmActivity, "Alarm is turned off", Toast.LENGTH_SHORT).show()
        }

        // Reads the shared flag rather than the switch, so it reflects the last value the store
        // emitted.
        selectTone.setOnClickListener {

            if(CommVars.isAlarmServiceRunning) {
                pickTone()
            }else Toast.makeText(this, "Enable Alarm Service First", Toast.LENGTH_SHORT).show()
        }

        iv_back.setOnClickListener {
            finish()
        }

    }

    /**
     * Opens the system ringtone picker for alarm sounds, with the silent entry hidden. Its answer
     * arrives in onActivityResult under request code 999.
     */
    private fun pickTone() {
        val defaultUri = RingtoneManager.getActualDefaultRingtoneUri(this,
            RingtoneManager.TYPE_ALARM)
        // The picker lists alarm tones and preselects the default alarm sound.
        val ringtoneType = RingtoneManager.TYPE_ALARM
        val pickerIntent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER).apply {
            putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, ringtoneType)
            putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Tone")
            putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, defaultUri)
            putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false)
            if (ringtoneType == RingtoneManager.TYPE_RINGTONE) {
                putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
            }
        }
        startActivityForResult (pickerIntent,999)
    }

    /**
     * Only an OK result for code 999 changes the tone; a cancelled pick keeps the old value. A
     * missing result Intent or extra sets CommVars.tone to null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(requestCode==999 && resultCode == RESULT_OK) {
            CommVars.tone = data?.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
        }

    }


}
