/*
 * Reports whether this app's installer package is one of two accepted names.
 */
package com.renrorel.exp_anim.utils

import android.content.Context

object GeneralUtils {

    fun playstoreAppVerfication(context: Context): Boolean {
        var result = false
        val validInstallers: MutableList<String> = ArrayList()
        validInstallers.add("com.android.vending")
        validInstallers.add("com.google.android.feedback")
        // Get installer app
        val installer = context.packageManager.getInstallerPackageName(context.packageName)
        // A null installer name gives false.
        if (installer != null && validInstallers.contains(installer)) result = true
        return result
    }

}
