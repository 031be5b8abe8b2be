/*
 * Builds and sends two device-status requests. reportCuidStatus reads the current merchant from
 * MerchantNewDataManager, encrypts the device CUID with encryptAes, and posts a CuidRequest
 * through RetrofitClient with a millisecond timestamp and its hex digest from digestHex.
 * updateCuidRunStatus packs a fixed service path and a JSON status bean into a Bundle, converts it
 * with params.RequestParams.toParams and calls RetrofitClient2. Both methods return the b0 without
 * subscribing to it.
 */
package cuid

import android.os.Bundle
import android.util.Base64
import com.baidu.android.common.util.DeviceId
import com.baidu.commonlib.DataManager
import com.baidu.merchantshop.bean.BaseHairuoBean
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager
import com.baidu.merchantshop.home.bean.SwitchCuidLogStatusResponseBean
import com.baidu.merchantshop.im.model.bean.CuidRequest
import com.baidu.merchantshop.im.model.bean.CuidRequestItem
import com.baidu.merchantshop.model.bean.UpdateCuidRunStatusParamsBean
import com.baidu.merchantshop.network.RetrofitClient
import com.baidu.merchantshop.network.RetrofitClient2
import com.google.gson.Gson
import io.reactivex.b0
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class RequestBuilder {

    // When all is true, the merchant-specific fields are sent as null.
    fun reportCuidStatus(status: String, all:Boolean = false): b0<BaseHairuoBean> {
        val merchantName = MerchantNewDataManager.getInstance().getMerchantTypeName()
        val merchantItem = MerchantNewDataManager.getInstance().getMerchantByKey(merchantName)
        val cuid = DeviceId.getCUID(DataManager.getInstance().getContext())
        val realCuid = encryptAes("", "", cuid)
        val sonUcId = if(all) null else MerchantNewDataManager.getInstance().getUcId().toString()
        val shopId = if(all) null else MerchantNewDataManager.getInstance().getSonUcId().toString()
        val ucId = if(all) null else MerchantNewDataManager.getInstance().getUcId().toString()
        // The app ids and the second shop id also become null when no merchant matches the current
        // type name, so a missing merchant still yields a request.
        val appId = if(all || merchantItem == null) null else merchantItem.appId
        val subAppId = if(all || merchantItem == null) null else merchantItem.subAppId
        val shopId1 = if(all || merchantItem == null) null else merchantItem.getShopId()

        val requestBean =
            CuidRequest(CuidRequestItem(realCuid, status, sonUcId, shopId, ucId, appId = appId, subAppId = subAppId, shopId = shopId1))
        // The same ts value is sent as a parameter and hashed into sign, so both come from this
        // single clock read.
        val ts = System.currentTimeMillis()
        val sign = digestHex("" + ts)
        return RetrofitClient.getInstance().apiService.postCuid(requestBean, "consult_app", ts.toString(), sign)
    }

    /**
     * Each digest byte is masked to 0–255 and written as two lowercase hex digits; for example,
     * 0x0A becomes "a", so a '0' is prepended to give "0a". Any exception is printed, and an empty
     * string is returned.
     */
    fun digestHex(input: String): String {
        try {
            val digest: MessageDigest = MessageDigest.getInstance("")
            digest.update(input.toByteArray(StandardCharsets.UTF_8))
            val bytes = digest.digest()
            val sb = StringBuilder()
            for (b in bytes) {
                val h = Integer.toHexString(b.toInt() and 0xFF)
                if (h.length == 1) sb.append('0')
                sb.append(h)
            }
            return sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Encrypts with AES/CBC and PKCS5 padding, then Base64-encodes without line breaks. Unlike in
     * digestHex, exceptions from getInstance, init or doFinal are not caught here and propagate to
     * reportCuidStatus.
     */
    fun encryptAes(key: String, ivParameter: String, srcText: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val raw = key.toByteArray(Charsets.UTF_8)
        val keySpec = SecretKeySpec(raw, "AES")
        val iv:AlgorithmParameterSpec = IvParameterSpec(ivParameter.toByteArray(Charsets.UTF_8))
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv)
        val encrypted = cipher.doFinal(srcText.toByteArray(StandardCharsets.UTF_8))
        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }

    fun updateCuidRunStatus(appRunStatus:Int): b0<SwitchCuidLogStatusResponseBean> {
        val bundle = Bundle()
        val bean = UpdateCuidRunStatusParamsBean(appRunStatus)
        bundle.putString(
            "path",
            "litchi-b/GET/LitchiCuidInfoService/updateCuidAppRunStatus"
        )
        // params carries the status bean serialised by Gson, next to the fixed service path set
        // above.
        bundle.putString("params", Gson().toJson(bean))
        val header = params.RequestParams.toParams(bundle)
        return RetrofitClient2.getCuidInstance().cuidService.updateCuidRunStatus(header)
    }
}
