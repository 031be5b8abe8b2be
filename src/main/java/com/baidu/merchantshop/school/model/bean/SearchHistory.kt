package com.baidu.merchantshop.school.model.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One searched keyword and when it was searched; an id of 0 makes a new row.
 */
@Entity
class SearchHistory(var keyWord: String?, var time: Long?, @PrimaryKey(autoGenerate = true) var id: Int)
