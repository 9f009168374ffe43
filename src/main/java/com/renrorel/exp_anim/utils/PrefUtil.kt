/*
 * Reads and writes booleans, strings and ints in one private preferences file; with a null context
 * every getter returns its default and every setter does nothing.
 */
package com.renrorel.exp_anim.utils

import android.content.Context
import android.content.SharedPreferences

class PrefUtil(context: Context?) {
    private val preferences: SharedPreferences? =
        context?.getSharedPreferences("charging_anim_pref", Context.MODE_PRIVATE)

    fun getBool(key: String, default: Boolean = false): Boolean =
        preferences?.getBoolean(key, default) ?: default

    fun setBool(key: String, value: Boolean) {
        // apply writes to disk in the background, but the new value is visible to readers at once.
        preferences?.edit()?.putBoolean(key, value)?.apply()
    }

    fun getString(key: String): String = preferences?.getString(key, "") ?: ""

    fun setString(key: String, value: String) {
        preferences?.edit()?.putString(key, value)?.apply()
    }

    fun getInt(key: String, default: Int): Int = preferences?.getInt(key, default) ?: default

    fun setInt(key: String, value: Int) {
        preferences?.edit()?.putInt(key, value)?.apply()
    }
}
