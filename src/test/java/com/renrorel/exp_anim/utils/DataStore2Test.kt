/*
 * Checks that serviceEnabled reads true while nothing is stored and false once
 * setSwitchService(false) has run. Each step uses a new DataStore2, so the stored value has to be
 * visible across instances.
 */
package com.renrorel.exp_anim.utils

import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataStore2Test {

    @Test
    fun serviceCountsAsEnabledUntilSomethingIsStored() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        assertTrue(DataStore2(context).serviceEnabled.first())

        DataStore2(context).setSwitchService(false)

        assertFalse(DataStore2(context).serviceEnabled.first())
    }
}
