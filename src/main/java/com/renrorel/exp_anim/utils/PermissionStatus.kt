/*
 * Limits values marked @PermissionStatus to the three status constants in PermissionUtils.
 */
package com.renrorel.exp_anim.utils

import androidx.annotation.IntDef

@IntDef(
    PermissionUtils.DENIED,
    PermissionUtils.BLOCKED_OR_NEVER_ASKED,
    PermissionUtils.GRANTED
)

@Retention(AnnotationRetention.RUNTIME)
annotation class PermissionStatus
