/*
 * Room database over the ThumbNail table, built lazily on the first getDatabase call and then
 * shared through one volatile instance for the whole process.
 */
package com.renrorel.exp_anim.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [ThumbNail::class], version = 1,exportSchema = false)
abstract class MyDataBase : RoomDatabase() {
    abstract fun linkDao(): LinksDao

    companion object {
        @Volatile
        private var INSTANCE: MyDataBase? = null

        fun getDatabase(context: Context): MyDataBase {
            // The outer check skips locking once the instance exists; the inner check stops two
            // threads that both passed the outer check from each building a database.
            if (INSTANCE == null) {
                synchronized(this) {
                    // Uses the application context, so the shared instance does not hold on to a
                    // caller's Activity, and allows DAO queries on the main thread.
                    if (INSTANCE == null) INSTANCE = Room.databaseBuilder(
                        context.applicationContext,
                        MyDataBase::class.java,
                        "apps_database"
                    )
                        .allowMainThreadQueries()
                        .build()
                }
            }
            return INSTANCE!!
        }
    }
}
