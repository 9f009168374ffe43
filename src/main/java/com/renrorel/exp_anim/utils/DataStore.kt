/*
 * Stores one boolean switch in a Preferences DataStore file, exposing it as a Flow plus a suspend
 * setter.
 */
package com.renrorel.exp_anim.utils

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// One DataStore per file per process: the delegate keeps the single instance.
private val Context.chargingAppPrefs by preferencesDataStore(name = "charging_app_prefs")

class DataStore(context: Context) {
    private val dataStore: androidx.datastore.core.DataStore<Preferences> = context.chargingAppPrefs
    // Emits again on every change to the file; while the key is absent, it reads false.
    val isEnabled: Flow<Boolean> = dataStore.data.map {
        it[ENABLED_KEY] ?: false
    }

    suspend fun setSwitch(isEnabled: Boolean) {
        // Suspends until the change is written, and collectors of isEnabled then see the new
        // value.
        dataStore.edit {
            it[ENABLED_KEY] = isEnabled
        }
    }

    companion object {
        val ENABLED_KEY = booleanPreferencesKey("is_enabled")
    }
}
