/*
 * Room access to stored search history: rows are inserted with their new row id returned, updated,
 * read newest first, or all cleared.
 */
package com.baidu.merchantshop.school.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.baidu.merchantshop.school.model.bean.SearchHistory

@Dao
interface SearchHistoryDao {
    @Update
    fun update(searchHistory: SearchHistory)

    @Insert
    fun insertAndGetId(searchHistory: SearchHistory): Long

    /**
     * Returns at most limit rows, ordered by time with the newest first.
     */
    @Query("SELECT * FROM SEARCHHISTORY ORDER BY time DESC LIMIT :limit")
    fun queryRecent(limit: Int): List<SearchHistory>

    @Query("delete from SEARCHHISTORY")
    fun deleteAll(): Int
}
