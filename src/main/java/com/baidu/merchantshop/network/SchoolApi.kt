/*
 * Declares the Retrofit suspend endpoints for the school content area. Directory children, labels,
 * content lists and content details each post a typed request body and return a nullable response.
 * Search instead posts a caller-built okhttp FormBody to a shared ajax endpoint.
 */
package com.baidu.merchantshop.network

import com.baidu.merchantshop.school.model.bean.ContentDetailResponse
import com.baidu.merchantshop.school.model.bean.ContentResponse
import com.baidu.merchantshop.school.model.bean.DirectoryResponse
import com.baidu.merchantshop.school.model.bean.LabelResponse
import com.baidu.merchantshop.school.model.bean.SearchResponse
import com.baidu.merchantshop.school.model.bean.request.ContentListRequest
import com.baidu.merchantshop.school.model.bean.request.WithContentIdRequest
import com.baidu.merchantshop.school.model.bean.request.WithDirIdRequest
import okhttp3.FormBody
import retrofit2.http.Body
import retrofit2.http.POST

interface SchoolApi{

    /**
     * Suppresses wildcard generation in the Java signature, so Retrofit sees the exact body type
     * when it picks a converter; getContentDetail and search omit this annotation.
     */
    @JvmSuppressWildcards
    @POST("/school/v2/directoryInfo/getChildrenByDirectoryId")
    suspend fun getChildrenByDirectoryId(@Body body :WithDirIdRequest):DirectoryResponse?

    @JvmSuppressWildcards
    @POST("school/v2/labelInfo/getByDirectoryId")
    suspend fun getLabelByDirectoryId(@Body body: WithDirIdRequest):LabelResponse?


    @JvmSuppressWildcards
    @POST("school/v2/contentInfo/getContentList")
    suspend fun getContentList(@Body body: ContentListRequest):ContentResponse?

    @POST("school/v2/contentInfo/getContentDetail")
    suspend fun getContentDetail(@Body body: WithContentIdRequest):ContentDetailResponse?

    @POST("hairuo/request.ajax")
    suspend fun search(@Body formBody: FormBody): SearchResponse?


}
