package com.renrorel.exp_anim.utils

import android.content.Context
import androidx.datastore.DataStore
import androidx.datastore.preferences.Preferences
import androidx.datastore.preferences.createDataStore
import androidx.datastore.preferences.edit
import androidx.datastore.preferences.preferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DataStore2(context: Context) {
    private val dataStore2: DataStore<Preferences>

    init {
        // Values live in the DataStore file "charging_app_prefs2". Renaming it starts over from
        // empty preferences.
        dataStore2 = context.createDataStore(name = "charging_app_prefs2")
    }

    companion object {
        val SERVICE_ENABLE_KEY = preferencesKey<Boolean>("service_enable2")
    }

    /**
     * Emits true until something has been stored, so the service counts as enabled on a fresh
     * install.
     */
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
