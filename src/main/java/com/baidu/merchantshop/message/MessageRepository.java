/*
 * Sends each message-center API call in one request shape: a Bundle with the JSON-serialized
 * params object under "params" and a backend path under "path". RequestBuilder.build turns the
 * Bundle into a request, which goes with the caller's callback to the inherited
 * requestWithCallback. Methods on LitchiInnerMessageService paths work with second-level type ids
 * for the listing, configuration, subscription and read marking, while those on
 * LitchiShopMessageBoxService paths work with MessageType values. No state is kept between calls,
 * so the methods can be called in any order.
 */
package com.baidu.merchantshop.message;

import android.os.Bundle;

import com.baidu.merchantshop.bean.BaseHairuoParams;
import com.baidu.merchantshop.message.bean.MessageListRequest;
import com.baidu.merchantshop.message.bean.RequestMessageParams;
import com.baidu.merchantshop.message.bean.SetAllMessageParams;
import com.baidu.merchantshop.message.bean.SetMessageConfigParams;
import com.baidu.merchantshop.message.bean.SetSingleMessageParams;
import com.baidu.merchantshop.message.bean.ShopMessageParams;
import com.baidu.merchantshop.message.bean.UnreadMessageParams;
import com.baidu.merchantshop.mvvm.BaseRepository;
import com.google.gson.Gson;

import java.util.List;

import com.baidu.merchantshop.network.RequestBuilder;
import com.baidu.merchantshop.network.ApiCallbacks.ResponseCallback;

public class MessageRepository extends BaseRepository {
    /**
     * Sends default BaseHairuoParams; the callback's type parameter decides how the result is
     * delivered.
     */
    public <T> void getMessageTypeList(ResponseCallback<T> callback) {
        Bundle params = new Bundle();
        params.putString("params", new Gson().toJson(new BaseHairuoParams()));
        params.putString("path", "litchi-b/GET/LitchiInnerMessageService/getInnerMessageTypeList");
        requestWithCallback(getApi().getMessageCategory(RequestBuilder.build(params)), callback);
    }

    /**
     * Uses the same getMessageCategory API method as the type list; only the path differs.
     */
    public <T> void getMessageConfig(ResponseCallback<T> callback) {
        Bundle params = new Bundle();
        params.putString("params", new Gson().toJson(new BaseHairuoParams()));
        params.putString("path", "litchi-b/GET/LitchiInnerMessageService/getMessageConfig");
        requestWithCallback(getApi().getMessageCategory(RequestBuilder.build(params)), callback);
    }

    /**
     * Type ids are joined with commas, e.g. [3, 5, 7] → "3,5,7"; an empty list gives "" and null
     * leaves secondLevelTypeIds unset.
     */
    public <T> void getInnerMessageList(int page, int ifRead, List<Integer> secondLevelTypeIds, ResponseCallback<T> callback) {
        Bundle params = new Bundle();
        RequestMessageParams param = new RequestMessageParams();
        if (secondLevelTypeIds != null){
            StringBuilder secondStringLevelTypeIds = new StringBuilder();
            for (int typeId : secondLevelTypeIds) {
                secondStringLevelTypeIds.append(typeId);
                secondStringLevelTypeIds.append(",");
            }
            // Drops the trailing comma the loop leaves; the length check covers the empty list.
            if (secondStringLevelTypeIds.length() > 0) {
                secondStringLevelTypeIds.deleteCharAt(secondStringLevelTypeIds.length() - 1);
            }
            param.secondLevelTypeIds = secondStringLevelTypeIds.toString();
        }
        param.ifRead = ifRead;
        param.pageNum = page;
        params.putString("params", new Gson().toJson(param));
        params.putString("path", "litchi-b/GET/LitchiInnerMessageService/getShopMessageInfoList");
        requestWithCallback(getApi().getShopMessageAlt(RequestBuilder.build(params)), callback);
    }

    public <T> void getUnreadMap(ResponseCallback<T> callback) {
        Bundle params = new Bundle();
        params.putString("params", new Gson().toJson(new BaseHairuoParams()));
        params.putString("path", "litchi-b/GET/LitchiInnerMessageService/getUnReadMap");
        requestWithCallback(getApi().getUnreadMessage(RequestBuilder.build(params)), callback);
    }

    /**
     * A null ifRead leaves the params default untouched.
     */
    public <T> void getShopMessageList(MessageListRequest request, ResponseCallback<T> callBack) {
        ShopMessageParams params = new ShopMessageParams();
        params.item.page = request.page;
        // AGREE_POP is sent as its explicit index field and every other type as its ordinal, so
        // reordering MessageType changes what the server receives.
        if (request.type == MessageType.AGREE_POP) {
            params.item.type = request.type.index;
        } else {
            params.item.type = request.type.ordinal();
        }
        if (request.ifRead != null) {
            params.item.ifRead = request.ifRead;
        }
        Bundle bundle = new Bundle();
        bundle.putString("params", new Gson().toJson(params));
        bundle.putString("path", "litchi-b/GET/LitchiShopMessageBoxService/getShopMessageInfoList");
        requestWithCallback(getApi().getShopMessageList(RequestBuilder.build(bundle)), callBack);
    }

    public <T> void getUnreadCountMap(ResponseCallback<T> callback) {
        Bundle params = new Bundle();
        params.putString("params", new Gson().toJson(new UnreadMessageParams()));
        params.putString("path", "litchi-b/GET/LitchiShopMessageBoxService/getUnreadMap");
        requestWithCallback(getApi().getMessageUnreadCounts(RequestBuilder.build(params)), callback);
    }

    /**
     * Marks all messages of one MessageType read, sent by ordinal.
     */
    public <T> void setAllReadByType(MessageType type, ResponseCallback<T> callBack) {
        SetAllMessageParams params = new SetAllMessageParams();
        params.item.messageType = type.ordinal();
        Bundle bundle = new Bundle();
        bundle.putString("params", new Gson().toJson(params));
        bundle.putString("path", "litchi-b/GET/LitchiShopMessageBoxService/setAllMessageReadStatus");
        requestWithCallback(getApi().readAllMessages(RequestBuilder.build(bundle)), callBack);
    }
    /**
     * Joins the type ids with commas as getInnerMessageList does, but sends no page or read filter
     * and goes through postHairuoRequest.
     */
    public <T> void setAllInnerMessagesRead(List<Integer> secondLevelTypeIds, ResponseCallback<T> callback) {
        Bundle params = new Bundle();
        RequestMessageParams param = new RequestMessageParams();
        if (secondLevelTypeIds != null){
            StringBuilder secondStringLevelTypeIds = new StringBuilder();
            for (int typeId : secondLevelTypeIds) {
                secondStringLevelTypeIds.append(typeId);
                secondStringLevelTypeIds.append(",");
            }
            if (secondStringLevelTypeIds.length() > 0) {
                secondStringLevelTypeIds.deleteCharAt(secondStringLevelTypeIds.length() - 1);
            }
            param.secondLevelTypeIds = secondStringLevelTypeIds.toString();
        }
        params.putString("params", new Gson().toJson(param));
        params.putString("path", "litchi-b/GET/LitchiInnerMessageService/setAllMessageReadStatus");
        requestWithCallback(getApi().postHairuoRequest(RequestBuilder.build(params)), callback);
    }

    public <T> void setShopMessageRead(long messageId, ResponseCallback<T> callBack) {
        SetSingleMessageParams params = new SetSingleMessageParams();
        params.item.messageId = messageId;
        Bundle bundle = new Bundle();
        bundle.putString("params", new Gson().toJson(params));
        bundle.putString("path", "litchi-b/GET/LitchiShopMessageBoxService/setMessageReadStatus");
        requestWithCallback(getApi().readMessage(RequestBuilder.build(bundle)), callBack);
    }

    /**
     * typeId is a second-level type id; status is sent as isSubscribed.
     */
    public <T> void setMessageSubscription(int typeId, int status, ResponseCallback<T> callback) {
        Bundle params = new Bundle();
        SetMessageConfigParams param = new SetMessageConfigParams();
        param.subscribeSecondLevelTypeId = typeId;
        param.isSubscribed = status;
        params.putString("params", new Gson().toJson(param));
        params.putString("path", "litchi-b/GET/LitchiInnerMessageService/setMessageConfig");
        requestWithCallback(getApi().postHairuoRequest(RequestBuilder.build(params)), callback);
    }

    public <T> void setInnerMessageRead(long messageId, ResponseCallback<T> callBack) {
        SetSingleMessageParams params = new SetSingleMessageParams();
        // The id is set on both the top-level params and the nested item, whereas
        // setShopMessageRead fills only the item.
        params.messageId = messageId;
        params.item.messageId = messageId;
        Bundle bundle = new Bundle();
        bundle.putString("params", new Gson().toJson(params));
        bundle.putString("path", "litchi-b/GET/LitchiInnerMessageService/setMessageReadStatus");
        requestWithCallback(getApi().postHairuoRequest(RequestBuilder.build(bundle)), callBack);
    }
}
