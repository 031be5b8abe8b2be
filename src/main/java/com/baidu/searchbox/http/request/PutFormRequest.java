/*
 * Sends the base class's form fields as an application/x-www-form-urlencoded PUT body built with
 * OkHttp's FormBody. It differs from the form POST request only in the HTTP method chosen by
 * buildRequest. Its builder adds nothing to the map-based base builder except the build step.
 */
package com.baidu.searchbox.http.request;

import com.baidu.searchbox.http.HttpManager;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PutFormRequest extends MapBodyRequest<PutFormRequest.PutFormRequestBuilder> {

    public PutFormRequest(PutFormRequestBuilder builder) {
        super(builder);
    }

    @Override
    public PutFormRequestBuilder newBuilder() {
        return new PutFormRequestBuilder(this);
    }

    @Override
    public PutFormRequestBuilder newBuilder(HttpManager httpManager) {
        return new PutFormRequestBuilder(this, httpManager);
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        // OkHttp rejects a PUT without a body; createRequestBody here never returns null.
        return okRequestBuilder.put(requestBody).build();
    }

    @Override
    protected RequestBody createRequestBody() {
        RequestBody requestBody;
        // No fields means a zero-length body with no content type, still sent with PUT.
        if (formFields == null || formFields.isEmpty()) {
            requestBody = RequestBody.create(null, new byte[0]);
        } else {
            FormBody.Builder formBuilder = new FormBody.Builder();
            // Fields are added in the map's iteration order, and FormBody percent-encodes each
            // name and value.
            for (Map.Entry<String, String> entry : formFields.entrySet()) {
                formBuilder.add(entry.getKey(), entry.getValue());
            }
            requestBody = formBuilder.build();
        }

        return requestBody;
    }

    public static class PutFormRequestBuilder extends MapBodyRequestBuilder<PutFormRequestBuilder> {
        public PutFormRequestBuilder(HttpManager httpManager) {
            super(httpManager);
        }

        public PutFormRequestBuilder(PutFormRequest putRequest) {
            this(putRequest, null);
        }

        public PutFormRequestBuilder(PutFormRequest putRequest, HttpManager httpManager) {
            super(putRequest, httpManager);
        }

        @Override
        public PutFormRequest build() {
            return new PutFormRequest(this);
        }
    }
}
