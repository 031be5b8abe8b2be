/*
 * Holds one Room database in the file merchant_shop.db at schema version 1, built lazily from the
 * context DataManager holds. Callers reach the search history DAO through getInstance().
 */
package com.baidu.merchantshop.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.baidu.commonlib.DataManager
import com.baidu.merchantshop.school.dao.SearchHistoryDao
import com.baidu.merchantshop.school.model.bean.SearchHistory

/**
 * The app's local database (the school's search history); AppDatabase_Impl is Room's generated
 * implementation of it.
 */
@Database(entities = [SearchHistory::class], version = 1)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getSearchHistoryDao(): SearchHistoryDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(): AppDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(DataManager.getInstance().context, AppDatabase::class.java, "merchant_shop.db")
                .build().also { instance = it }
        }
    }
}
