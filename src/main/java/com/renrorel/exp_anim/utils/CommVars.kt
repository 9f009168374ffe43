package com.renrorel.exp_anim.utils

import android.net.Uri

object CommVars {
    var image: Uri? = null
    var tone: Uri? = null
    var isServiceRunning = false
    var isAlarmServiceRunning = false
    @JvmField
    var isConnected = false
    val API_KEY: String get() = System.getProperty("photo.api.key", "")
    val API_BASE_URL: String get() = System.getProperty("photo.api.url", "https://api.pexels.com/v1/")
    // The storage bucket's public base address; unset, each load keeps its own.
    val BUCKET_PUBLIC_URL: String? get() = System.getProperty("bucket.public.url")
}
