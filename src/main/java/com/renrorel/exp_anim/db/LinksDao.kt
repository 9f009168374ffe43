/*
 * Room DAO that inserts ThumbNail rows, reads every thumbNail row, and deletes all rows at once.
 */
package com.renrorel.exp_anim.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface LinksDao {
    @Insert
    fun insertLinks(vararg users: ThumbNail)

    @Query("SELECT * FROM thumbNail")
    fun getAll(): List<ThumbNail>

    @Query("delete from thumbNail")
    fun clearTable()
}
