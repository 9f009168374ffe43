/*
 * Settings screen whose rows each hand off to a newly built InfoUtil for rating, sharing or the
 * privacy page, while the back button closes the activity.
 */
package com.renrorel.exp_anim

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.renrorel.exp_anim.databinding.ActivitySettingsBinding
import com.renrorel.exp_anim.utils.InfoUtil

class SettingsActivity : AppCompatActivity() {

    lateinit var binding : ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBackSettings.setOnClickListener {
            finish()
        }

        // A new InfoUtil is made on each click, so nothing is kept between taps.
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
}
