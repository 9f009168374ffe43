/*
 * Keeps one on/off flag in the "charging_app_prefs2" Preferences DataStore. serviceEnabled streams
 * the flag and setSwitchService writes it, so collectors of the flow see each new value.
 */
package com.renrorel.exp_anim.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// One DataStore per file per process: the delegate keeps the single instance.
private val Context.chargingAppPrefs2 by preferencesDataStore(name = "charging_app_prefs2")

class DataStore2(context: Context) {
    private val dataStore2: DataStore<Preferences>

    init {
        dataStore2 = context.chargingAppPrefs2
    }

    companion object {
        val SERVICE_ENABLE_KEY = booleanPreferencesKey("service_enable2")
    }

    // Emits true until a value has been stored, so an unset flag counts as enabled; it emits again
    // after each edit.
    val serviceEnabled: Flow<Boolean> =
        dataStore2.data.map { preferences ->
            preferences[SERVICE_ENABLE_KEY] ?: true
        }


    suspend fun setSwitchService(enabled: Boolean) {
        dataStore2.edit { preferences ->
            preferences[SERVICE_ENABLE_KEY] = enabled
        }
    }


}
