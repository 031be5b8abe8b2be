/*
 * Issues a PUT using the body produced by the PutBaseRequest base class. It adds only the HTTP
 * method and the builder plumbing for creating and reopening requests.
 */
package com.baidu.searchbox.http.request;

import com.baidu.searchbox.http.HttpManager;

import okhttp3.Request;
import okhttp3.RequestBody;

public class PutRequest extends PutBaseRequest<PutRequest.PutRequestBuilder> {

    public PutRequest(PutRequestBuilder builder) {
        super(builder);
    }

    @Override
    public PutRequestBuilder newBuilder() {
        return new PutRequestBuilder(this);
    }

    @Override
    public PutRequestBuilder newBuilder(HttpManager httpManager) {
        return new PutRequestBuilder(this, httpManager);
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        return okRequestBuilder.put(requestBody).build();
    }

    public static class PutRequestBuilder extends PutBaseRequestBuilder<PutRequestBuilder> {

        public PutRequestBuilder(HttpManager httpManager) {
            super(httpManager);
        }

        /**
         * Delegates with a null HttpManager, like the other one-argument request builder
         * constructors.
         */
        public PutRequestBuilder(PutRequest httpRequest) {
            this(httpRequest, null);
        }

        public PutRequestBuilder(PutRequest httpRequest, HttpManager httpManager) {
            super(httpRequest, httpManager);
        }

        @Override
        public PutRequest build() {
            return new PutRequest(this);
        }
    }
}
