package com.baidu.merchantshop.school.repository

import android.os.Bundle
import com.baidu.merchantshop.network.RequestBuilder
import com.baidu.merchantshop.network.RetrofitClient2
import com.baidu.merchantshop.network.SchoolApi
import com.baidu.merchantshop.school.model.bean.request.ContentListRequest
import com.baidu.merchantshop.school.model.bean.request.WithContentIdRequest
import com.baidu.merchantshop.school.model.bean.request.WithDirIdRequest
import com.google.gson.Gson

/**
 * The school v2 calls (directories, labels, content lists and details on the main host, and the
 * search through the gateway); each gives the reply, or null for an empty body.
 */
class SchoolRepository {

    /**
     * This is a getter, so each call reads the client's current service instead of holding one.
     */
    private val api: SchoolApi
        get() = RetrofitClient2.getMainInstance().mainGsonService

    suspend fun getLabel(dirId: Int) = api.getLabelByDirectoryId(WithDirIdRequest(dirId))

    suspend fun getContentList(dirId: Int?, pageNum: Int, pageSize: Int, labelIdList: List<Int>?, searchContent: String?) =
        api.getContentList(ContentListRequest(dirId, pageNum, pageSize, labelIdList, searchContent))

    suspend fun getDirectory(dirId: Int) = api.getChildrenByDirectoryId(WithDirIdRequest(dirId))

    suspend fun getContentDetail(contentId: Int) = api.getContentDetail(WithContentIdRequest(contentId))

    /**
     * Unlike the other calls, this goes through the gateway: the body is a path plus all
     * parameters as one JSON string.
     */
    suspend fun searchContent(queryWord: String, sortType: Int, queryType: Int, directoryIds: List<Int>?, page: Int, pageSize: Int) =
        api.search(RequestBuilder.build(Bundle().apply {
            putString("path", SEARCH_PATH)
            // By default Gson drops the null directoryIds entry from this JSON, so no directory
            // filter is sent.
            putString("params", Gson().toJson(mapOf("queryWord" to queryWord, "sortType" to sortType, "queryType" to queryType,
                "directoryIds" to directoryIds, "page" to page, "pageSize" to pageSize)))
        }))

    companion object {
        /** The gateway path of the school search; the first commit does not name it. */
        const val SEARCH_PATH = "school/v2/contentInfo/search"
    }
}
