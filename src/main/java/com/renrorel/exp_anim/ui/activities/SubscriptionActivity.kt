/*
 * Shows a subscription screen with two plan cards, highlighted by premium state, and buttons to
 * buy a lifetime product or go to MainActivity. onCreate inflates the layout through data binding,
 * stores it in binding, wires three click listeners, then calls setUpColors. setUpColors reads
 * BillingUtilsIAP.isPremium() only from onCreate, so the colors do not change while the screen is
 * open. Both exit buttons build the same intent.
 */
package com.renrorel.exp_anim.ui.activities

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.renrorel.exp_anim.R
import com.renrorel.exp_anim.databinding.ActivitySubscriptionBinding
import com.renrorel.exp_anim.utils.BillingUtilsIAP
import com.renrorel.exp_anim.utils.PrefUtil

class SubscriptionActivity : AppCompatActivity() {
    /**
     * Lazy, so PrefUtil gets the activity context only on first use, which happens in a click
     * after the activity is attached.
     */
    private val prefUtil by lazy { PrefUtil(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivitySubscriptionBinding>(
            this,
            R.layout.activity_subscription
        )
        // Makes links in the terms text respond to taps.
        binding.tvTOS.movementMethod = LinkMovementMethod.getInstance();
        binding.btnContinue.setOnClickListener(View.OnClickListener { v ->
            onContinueClick(
                v!!
            )
        })
        binding.backPress.setOnClickListener(View.OnClickListener { v -> onBackPressClick(v!!) })
        binding.btnFree.setOnClickListener(View.OnClickListener { v -> onFreeClick(v!!) })
        setUpColors()
    }

    private fun onContinueClick(view: View) {
        // A new BillingUtilsIAP is created on every tap.
        val billingUtils = BillingUtilsIAP(this)
        billingUtils.purchase(this, "charging_animation_lifetime")
    }

    private fun onBackPressClick(view: View) {
        val i = Intent(this, MainActivity::class.java)
        // With default true, a missing "secondTime" key leaves the extra off; only a stored false
        // adds "Start" = true.
        if (!prefUtil.getBool("secondTime", true))
            i.putExtra("Start", true)
        startActivity(i)
    }

    private fun onFreeClick(view: View) {
        val i = Intent(this, MainActivity::class.java)
        // Same behavior as onBackPressClick.
        if (!prefUtil.getBool("secondTime", true))
            i.putExtra("Start", true)
        startActivity(i)
    }

    private fun setUpColors() {
        val isPremium = BillingUtilsIAP.isPremium()
        // Non-premium users see the basic card and its texts in yellow and the premium ones in
        // white; premium users see the reverse.
        if (!isPremium) {
            binding.basicPlan.setStrokeColor(ContextCompat.getColor(this, R.color.premium_yellow))
            binding.textView13.setTextColor(ContextCompat.getColor(this, R.color.premium_yellow))
            binding.textView28.setTextColor(ContextCompat.getColor(this, R.color.premium_yellow))
            binding.premiumPlan.setStrokeColor(ContextCompat.getColor(this, R.color.white))
            binding.textView15.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.textView16.setTextColor(ContextCompat.getColor(this, R.color.white))
        } else {
            binding.basicPlan.setStrokeColor(ContextCompat.getColor(this, R.color.white))
            binding.textView13.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.textView28.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.premiumPlan.setStrokeColor(ContextCompat.getColor(this, R.color.premium_yellow))
            binding.textView15.setTextColor(ContextCompat.getColor(this, R.color.premium_yellow))
            binding.textView16.setTextColor(ContextCompat.getColor(this, R.color.premium_yellow))
        }
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySubscriptionBinding
}
