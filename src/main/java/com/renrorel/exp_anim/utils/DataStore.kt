package com.renrorel.exp_anim.utils

import android.content.Context
import androidx.datastore.preferences.Preferences
import androidx.datastore.preferences.createDataStore
import androidx.datastore.preferences.edit
import androidx.datastore.preferences.preferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DataStore(context: Context) {
    private val dataStore: androidx.datastore.DataStore<Preferences> = context.createDataStore(
        name = "charging_app_prefs"
    )
    val isEnabled: Flow<Boolean> = dataStore.data.map {
        it[ENABLED_KEY] ?: false
    }

    suspend fun setSwitch(isEnabled: Boolean) {
        dataStore.edit {
            it[ENABLED_KEY] = isEnabled
        }
    }

    companion object {
        val ENABLED_KEY = preferencesKey<Boolean>("is_enabled")
    }
}
