/*
 * Saves media from a URL into the public DCIM folder by one of two routes: a "video" media type is
 * handed to the system DownloadManager, which returns a task id that cancelDownload accepts, while
 * any other type is fetched with a shared OkHttp client, streamed to a file on a background
 * callback thread and then announced to the media scanner. Both routes name the file through
 * buildFileName. Toasts for success and failure are posted through a main-looper handler, because
 * OkHttp's enqueue callbacks run off the main thread.
 */
package com.baidu.merchantshop.utils

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.webkit.URLUtil
import com.baidu.commonlib.util.LogUtil
import com.baidu.merchantshop.MerchantApplication
import com.baidu.merchantshop.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object DownloadUtil {
    private const val TAG = "DownloadUtil"

    /**
     * Built on first use and then shared by every OkHttp download, so the timeouts below apply to
     * all of them.
     */
    private val okHttpClient: OkHttpClient by lazy(OkHttpClientFactory)

    private object OkHttpClientFactory : (() -> OkHttpClient) {
        override fun invoke(): OkHttpClient {
            return OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()
        }
    }

    /**
     * Handler on the main looper: the callback and file writing run on OkHttp worker threads, so
     * every toast is posted through it.
     */
    private val mainHandler: Handler by lazy(MainHandlerFactory)

    private object MainHandlerFactory : () -> Handler {
        override fun invoke(): Handler {
            return Handler(Looper.getMainLooper())
        }

    }

    /**
     * Returns the DownloadManager task id only for "video"; any other type, including null, is
     * queued asynchronously and -1 comes back at once, so -1 means no cancellable system task, not
     * a failure.
     */
    fun download(url: String, mediaType: String?): Long {
        if ("video" == mediaType) {
            return downloadBySystem(url, mediaType)
        } else {
            downloadWithOkHttp(url, mediaType)
        }
        return -1
    }

    /**
     * Works only with ids returned by the DownloadManager route in download, not with the -1
     * returned for OkHttp downloads.
     */
    fun cancelDownload(downloadId: Long) {
        val dm: DownloadManager = MerchantApplication.getInstance()
            .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        LogUtil.D(TAG, "cancelDownload: ${downloadId}")
        dm.remove(downloadId)
    }

    fun isNetworkConnected(): Boolean {
        val cm: ConnectivityManager = MerchantApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = cm.activeNetworkInfo
        // No active network gives false; otherwise it must report both isConnected and the
        // CONNECTED state.
        return (networkInfo != null && networkInfo.isConnected && networkInfo.state == NetworkInfo.State.CONNECTED)
    }

    private fun downloadWithOkHttp(url: String, mediaType: String?) {
        if ("video" == mediaType) {
            mainHandler.post {
                showLoadingToast()
            }
        }
        // The call is enqueued, so this method returns immediately and the outcome is handled by
        // DownloadCallback on a worker thread.
        val request: Request = Request.Builder().url(url).build()
        okHttpClient?.let {
            val call: Call? = it.newCall(request)
            call?.enqueue(DownloadCallback(url, mediaType))
        }
    }

    private class DownloadCallback(private val url: String, private val mediaType: String?) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            LogUtil.E(TAG, "onFailure: $e")
            mainHandler.post {
                showSaveFailed()
            }
        }

        override fun onResponse(call: Call, response: Response) {
            LogUtil.D(TAG, "onResponse: $response")
            // For a non-success status the body is never read, so the response is closed here
            // before reporting failure.
            if (!response.isSuccessful) {
                response.close()
                mainHandler.post {
                    showSaveFailed()
                }
                return
            }
            // The Content-Type header is passed on as the mime type, so buildFileName can guess
            // the extension from it.
            val contentType = response.header("content-type")
            writeToSdCard(response, url, mediaType, contentType)
        }

        private fun showSaveFailed() {
            ToastUtil.showLoadingToast(
                MerchantApplication.getInstance(),
                MerchantApplication.getInstance().getString(R.string.save_file_failed),
                R.drawable.ic_failed_white,
                false,
                0
            )
        }

    }


    private fun showLoadingToast() {
        ToastUtil.showLoadingToast(
            MerchantApplication.getInstance(),
            "下载中...",
            R.drawable.ic_loading_circle,
            true,
            0
        )
    }

    private fun downloadBySystem(url: String, mediaType: String?): Long {
        val request = DownloadManager.Request(Uri.parse(url))
        request.allowScanningByMediaScanner()
        // A "photo" download runs with no notification; every other type shows one once it
        // completes.
        val notification = if ("photo" == mediaType) {
            DownloadManager.Request.VISIBILITY_HIDDEN
        } else {
            DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
        }
        request.setNotificationVisibility(notification)
        // The mime type is null here, so the extension comes only from what can be guessed from
        // the URL.
        val fileName = buildFileName(url, mediaType, null)
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DCIM, fileName)

        val dm = MerchantApplication.getInstance().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val taskId = dm.enqueue(request)
        LogUtil.D(TAG, "downloadBySystem: $fileName $taskId")
        return taskId
    }

    /**
     * Only the extension of the guessed name is kept. For example, a guess of "pic.png" has its
     * last dot at index 3, giving "BDYX_<millis>.png". A ".bin" guess, or a name with no usable
     * dot, falls back to "jpeg" for "photo" and to "mp4" for anything else.
     */
    private fun buildFileName(url: String, mediaType: String?, mimeType: String?): String {
        val fileName = if (mimeType?.contains("image") == true || mimeType?.contains("video") == true) {
            URLUtil.guessFileName(url, null, mimeType)
        } else {
            URLUtil.guessFileName(url, null, null)
        }
        LogUtil.D(TAG, "getFileName mediaType：${mediaType} mimeType：${mimeType} fileName $fileName")

        var dotIndex = -1
        for (i in fileName.length - 1 downTo 0) {
            if (fileName[i] == '.') {
                dotIndex = i
                break
            }
        }
        var extension = "jpeg"
        // A dot at index 0, as in ".png", counts as no extension and takes the fallback branch.
        if (dotIndex > 0) {
            extension = fileName.substring(dotIndex + 1)
            if ("bin" == extension) {
                extension = if ("photo" == mediaType) "jpeg" else "mp4"
            }
        } else {
            extension = if ("photo" == mediaType) "jpeg" else "mp4"
        }
        val timeStamp = System.currentTimeMillis()
        return "BDYX_${timeStamp}.${extension}"
    }

    /**
     * Asks the media scanner to index the new file so that it appears in gallery apps.
     */
    private fun scanMediaFile(file: File) {
        //发送广播 通知Media scanner扫描文件
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val uri = Uri.fromFile(file)
        mediaScanIntent.data = uri
        MerchantApplication.getInstance().sendBroadcast(mediaScanIntent)
    }

    /**
     * Runs on the OkHttp callback thread and creates DCIM if it is missing; the file name carries
     * a millisecond timestamp.
     */
    private fun writeToSdCard(response: Response, url: String, mediaType: String?, mimeType: String?) {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath
        val dirFile = File(dir)
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }

        val fileName = buildFileName(url, mediaType, mimeType)
        val imageFile = File(dirFile, fileName)
        LogUtil.D(TAG, "writeToSDCard $mimeType ${imageFile.absoluteFile}")
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        // Copy chunk size: the body is streamed 4096 bytes at a time rather than loaded whole.
        val writeBuffer = ByteArray(4096)
        try {
            inputStream = response.body()?.byteStream()
            outputStream = FileOutputStream(imageFile)
            // a missing body throws here and is reported as a failed save
            var bytesRead = inputStream?.read(writeBuffer)!!
            while (bytesRead != -1) {
                outputStream.write(writeBuffer, 0, bytesRead)
                bytesRead = inputStream?.read(writeBuffer)!!
            }
            outputStream.flush()
            // The success toast is posted before the scan broadcast; any exception while opening,
            // reading or writing skips to the failure toast instead.
            mainHandler.post {
                showSaveSucceeded()
            }
            LogUtil.D(TAG, "writeToSDCard succeed")
            scanMediaFile(imageFile)
        } catch (e: Exception) {
            LogUtil.E(TAG, "writeToSDCard: ${e.message}")
            mainHandler.post {
                showSaveFailed()
            }
        } finally {
            // Both streams are closed whether the copy succeeds or not; closing the body's byte
            // stream also releases the response.
            inputStream?.close()
            outputStream?.close()
        }

    }

    private fun showSaveSucceeded() {
        ToastUtil.showLoadingToast(
            MerchantApplication.getInstance(),
            MerchantApplication.getInstance().getString(R.string.save_file_succeed),
            R.drawable.ic_succeed_white,
            false,
            0
        )
    }

    private fun showSaveFailed() {
        ToastUtil.showLoadingToast(
            MerchantApplication.getInstance(),
            MerchantApplication.getInstance().getString(R.string.save_file_failed),
            R.drawable.ic_failed_white,
            false,
            0
        )
    }
}
