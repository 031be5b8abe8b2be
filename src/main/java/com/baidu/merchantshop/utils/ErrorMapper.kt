/*
 * Sorts a thrown error into one of the negative category codes declared here and returns that code
 * paired with the original throwable, after printing its stack trace.
 */
package com.baidu.merchantshop.utils

import android.accounts.NetworkErrorException
import android.util.MalformedJsonException
import com.google.gson.JsonSyntaxException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.apache.http.conn.ConnectTimeoutException
import retrofit2.HttpException

object ErrorMapper {
    const val ERR_UNKNOWN = -1
    const val NET_ERR = -2
    const val DATA_ERR = -3
    const val SERVER_ERR = -4
    const val ERR_LOGIN = -5

    /**
     * HTTP errors map to SERVER_ERR, connection, timeout, DNS and interrupted-I/O errors to
     * NET_ERR, and JSON or cast errors to DATA_ERR; for example, an UnknownHostException yields
     * (-2, e). Anything unmatched yields ERR_UNKNOWN.
     */
    fun mapError(e: Throwable): Pair<Int, Throwable> {
        e.printStackTrace()
        when (e) {
            is HttpException -> {
                e.code()
                return SERVER_ERR to e
            }

            is SocketTimeoutException,
            is ConnectException,
            is ConnectTimeoutException,
            is java.io.InterruptedIOException,
            is UnknownHostException,
            is NetworkErrorException -> return NET_ERR to e

            is MalformedJsonException,
            is JsonSyntaxException,
            is ClassCastException -> return DATA_ERR to e
        }
        return ERR_UNKNOWN to e
    }


}
