/*
 * Small view helpers: margin setting, a log-only analytics event, Glide image loading tied to the
 * view, and a visibility toggle.
 */
package com.renrorel.exp_anim.utils

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide

object ViewUtils {
    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // Views whose layout params are null or not margin params are left unchanged.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(left, top, right, bottom)
        view.requestLayout()
    }
}

fun Context.analyticsEvent(name: String, param: String) {
    Log.i("AnalyticsEvent", "$name: $param")
}

fun ImageView.loadImage(path: String) {
    Glide.with(this).load(path).into(this)
}

fun View.visible(isVisible: Boolean) {
    // Hidden means GONE, so the view also gives up its layout space.
    visibility = if (isVisible) View.VISIBLE else View.GONE
}
