/*
 * Room row holding one path; a null t_id lets Room generate the key on insert.
 */
package com.renrorel.exp_anim.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class ThumbNail(@PrimaryKey(autoGenerate = true)@ColumnInfo(name="t_id") var t_id: Long?, val path: String?)
