/*
 * Opens links from an activity: the privacy policy page, the app's store listing, and a share
 * chooser carrying an invite text with the store web address.
 */
package com.renrorel.exp_anim.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.renrorel.exp_anim.R

class InfoUtil(private val activity: Activity) {
    private val storeLink = "https://play.google.com/store/apps/details?id=${activity.packageName}"

    fun privacy() {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))))
    }

    fun supportUs() {
        try {
            // The market scheme needs a store app; without one ActivityNotFoundException is thrown
            // and the web listing opens instead.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)))
        }
    }

    fun inviteFriends() {
        val sendIntent = Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.invite_text, storeLink))
            .setType("text/plain")
        activity.startActivity(Intent.createChooser(sendIntent, null))
    }
}
