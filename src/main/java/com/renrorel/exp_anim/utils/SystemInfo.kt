package com.renrorel.exp_anim.utils

import android.annotation.SuppressLint
import android.os.Build
import android.os.Build.VERSION_CODES
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Getters over android.os.Build that read the current value on each access. Nothing is cached.
 */
object SystemInfo {

    /**
     * The end-user-visible name for the end product
     */
    val model: String
        get() = Build.MODEL


    /**
     *     Either a changelist number, or a label like "M4-rc20".
     */
    val id: String
        get() = Build.ID


    /**
     *    The name of the industrial design
     */
    val deviceId: String
        get() = Build.DEVICE

    /**
     * The name of the overall product.
     */
    val product: String
        get() = Build.PRODUCT

    /**
     *  The brand (e.g., carrier) the software is customized for, if any.
     */
    val brand: String
        get() = Build.BRAND

    /**
     * Build type. e.g. user, eng, userdebug.
     */
    val type: String
        get() = Build.TYPE

    /**
     *  The manufacturer of the product/hardware.
     */
    val manufacturer: String
        get() = Build.MANUFACTURER

    /**
     * The name of the underlying board, like "goldfish".
     */

    val board: String
        get() = Build.BOARD


    val hardware: String
        get() = Build.HARDWARE


    /**
     * The user-visible release string, not the SDK integer.
     */
    val releaseVersion: String
        get() = Build.VERSION.RELEASE


    /**
     *   The name of the instruction set (CPU type + ABI convention) of
     *   native code.
     */
    val cpuAbi: String
        get() = Build.CPU_ABI

    /**
     * A build ID string meant for displaying to the user
     */
    val display: String
        get() = Build.DISPLAY

    /**
     *    The user-visible SDK version of the framework
     */
    val sdk: String
        get() = Build.VERSION.SDK


    /**
     * Always the fixed string "1", not read from Build.
     */
    val base: String
        get() = "1"


    val user: String
        get() = Build.USER

    /**
     *  Hostname.
     */
    val host: String
        get() = Build.HOST

    /**
     *   A build descriptor including build name and various properties.
     */
    val fingerprint: String
        get() = Build.FINGERPRINT


    val incremental: String
        get() = Build.VERSION.INCREMENTAL


    val bootloader: String
        get() = Build.BOOTLOADER


    /**
     * Build.TIME is milliseconds since the epoch. It is shown as day/month/two-digit year in the
     * default time zone, e.g. 05/03/21.
     */
    @get:SuppressLint("SimpleDateFormat")
    val date: String
        get() {
            val date = Date(Build.TIME)
            val simpleDateFormat = SimpleDateFormat("dd/MM/yy")
            return simpleDateFormat.format(date)
        }

    val codeName: String
        get() {
            // Takes the VERSION_CODES constant whose value is this device's SDK level; a level
            // newer than every constant gives an empty name.
            val fields: Array<Field> = VERSION_CODES::class.java.fields
            return fields.firstOrNull { Modifier.isStatic(it.modifiers) && it.getInt(null) == Build.VERSION.SDK_INT }
                ?.name ?: ""
        }


}
