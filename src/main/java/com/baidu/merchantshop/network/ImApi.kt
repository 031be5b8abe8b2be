/*
 * Declares the Retrofit endpoints for IM statistics, shop session status and the cuid switch. The
 * two suspend calls post an ImRequest and return a nullable Response wrapper. The cuid call posts
 * a CuidRequest with appkey, timestamp and sign headers, which the caller supplies, and returns an
 * RxJava b0 stream.
 */
package com.baidu.merchantshop.network

import com.baidu.merchantshop.base.net.Response
import com.baidu.merchantshop.bean.BaseHairuoBean
import com.baidu.merchantshop.im.model.bean.CuidRequest
import com.baidu.merchantshop.im.model.bean.ImRequest
import com.baidu.merchantshop.im.model.bean.ShopStatusData
import com.baidu.merchantshop.im.model.bean.StatisticData
import io.reactivex.b0
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ImApi {

    @POST(ImApiConstants.GET_CONSULT_STATISTIC_INFO)
    suspend fun getConsultStatisticInfo(@Body body: ImRequest): Response<StatisticData>?

    @POST(ImApiConstants.GET_SHOPS_STATUS)
    suspend fun getShopStatus(@Body body: ImRequest): Response<ShopStatusData>?

    @POST(ImApiConstants.SWITCH_CUID)
    fun switchCuidLogStatus(
        @Body body: CuidRequest,
        @Header("appkey") appkey: String,
        @Header("timestamp") timestamp: String,
        @Header("sign") sign: String
    ):b0<BaseHairuoBean>

    companion object ImApiConstants{

        // Without a leading slash, Retrofit resolves this path against the base URL's path, while
        // the other two paths resolve from the host root.
        const val GET_CONSULT_STATISTIC_INFO = "quark/api/pc/V1/getConsultStatisticInfo"

        const val GET_SHOPS_STATUS = "/quark/api/V1/getAllShopUnReplySessionNums"

        const val SWITCH_CUID = "/biz/cuid/switchCuidLogStatus"
    }

}
