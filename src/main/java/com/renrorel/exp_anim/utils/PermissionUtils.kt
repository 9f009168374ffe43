/*
 * Sorts a runtime permission for an activity into one of three status codes, using the self-check
 * and the rationale flag.
 */
package com.renrorel.exp_anim.utils

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Permission utils to enable compact handling of permissions.
 */
object PermissionUtils{
    const val DENIED = -1

    const val BLOCKED_OR_NEVER_ASKED = -2

    const val GRANTED = 0

    @PermissionStatus
    fun getPermissionStatus(activity: Activity?, androidPermissionName: String?): Int {
        if (ContextCompat.checkSelfPermission(activity!!, androidPermissionName!!)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // If the permission is not granted and there is no rationale to show, it was either
            // never requested or blocked; this code cannot tell those two cases apart.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    activity, androidPermissionName
                )
            ) {
                return BLOCKED_OR_NEVER_ASKED
            }
            return DENIED
        }
        return GRANTED
    }
}
