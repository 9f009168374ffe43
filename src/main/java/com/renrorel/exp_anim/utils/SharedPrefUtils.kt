/*
 * Wraps the private "charging_anim_pref" preferences file and exposes its premium flag through one
 * lazily built shared instance.
 */
package com.renrorel.exp_anim.utils

import android.content.Context
import android.content.SharedPreferences

class SharedPrefUtils(context: Context) {
    private val defaultSharedPreferences: SharedPreferences

    /**
     * Reads false until the flag is set; apply writes to disk in the background, but later reads
     * see the new value at once.
     */
    var premium: Boolean
        get() = defaultSharedPreferences.getBoolean("premium", false)
        set(premium) = defaultSharedPreferences.edit().putBoolean("premium", premium).apply()



    init {
        defaultSharedPreferences = context.getSharedPreferences(
            "charging_anim_pref",
            Context.MODE_PRIVATE
        )
    }

    companion object {
        private var sharedPrefUtils: SharedPrefUtils? = null

        /**
         * The context from the first call builds the instance, and contexts passed on later calls
         * are ignored.
         */
        fun getInstance(context: Context): SharedPrefUtils? {
            synchronized(SharedPrefUtils::class.java) {
                if (sharedPrefUtils == null) {
                    sharedPrefUtils = SharedPrefUtils(context)
                }
            }
            return sharedPrefUtils
        }
    }
}
