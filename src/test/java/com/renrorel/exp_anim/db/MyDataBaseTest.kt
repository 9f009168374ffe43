/*
 * Checks that thumbnail links written through the link DAO come back in insertion order and that
 * clearing all tables removes them.
 */
package com.renrorel.exp_anim.db

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyDataBaseTest {

    @Test
    fun linksAreReadBackAndClearedWithTheTables() {
        val dataBase = MyDataBase.getDatabase(RuntimeEnvironment.getApplication())
        // A gif path and its png thumbnail, the png named by appending .png to the gif path.
        dataBase.linkDao().insertLinks(ThumbNail(null, "All_categories_gifs/Car Animation/a.gif"),
            ThumbNail(null, "All_categories_gifs/Car Animation/a.gif.png"))

        val paths = dataBase.linkDao().getAll().map { it.path }
        assertEquals(listOf("All_categories_gifs/Car Animation/a.gif",
            "All_categories_gifs/Car Animation/a.gif.png"), paths)

        dataBase.clearAllTables()
        assertEquals(0, dataBase.linkDao().getAll().size)
    }
}
