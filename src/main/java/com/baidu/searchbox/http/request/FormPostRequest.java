/*
 * Sends the form fields from the map-based base class as an application/x-www-form-urlencoded POST
 * body built with OkHttp's FormBody. This class only decides how the field map becomes a body and
 * that the method is POST. newBuilder reopens a built request for editing.
 */
package com.baidu.searchbox.http.request;

import com.baidu.searchbox.http.HttpManager;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class FormPostRequest extends MapBodyRequest<FormPostRequest.FormPostRequestBuilder> {

    public FormPostRequest(FormPostRequestBuilder builder) {
        super(builder);
    }

    @Override
    public FormPostRequestBuilder newBuilder() {
        return new FormPostRequestBuilder(this);
    }

    @Override
    public FormPostRequestBuilder newBuilder(HttpManager httpManager) {
        return new FormPostRequestBuilder(this, httpManager);
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        return okRequestBuilder.post(requestBody).build();
    }

    @Override
    protected RequestBody createRequestBody() {
        RequestBody requestBody;
        // A null or empty map gives a zero-length body with no content type instead of an empty
        // form.
        if (formFields == null || formFields.isEmpty()) {
            requestBody = RequestBody.create(null, new byte[0]);
        } else {
            FormBody.Builder formBuilder = new FormBody.Builder();
            // Entries are added in the map's iteration order and FormBody encodes each name and
            // value, so fields a=1 and b=2 become the body a=1&b=2.
            for (Map.Entry<String, String> entry : formFields.entrySet()) {
                formBuilder.add(entry.getKey(), entry.getValue());
            }
            requestBody = formBuilder.build();
        }
        return requestBody;
    }

    public static class FormPostRequestBuilder extends MapBodyRequestBuilder<FormPostRequestBuilder> {

        public FormPostRequestBuilder(HttpManager httpManager) {
            super(httpManager);
        }

        public FormPostRequestBuilder(FormPostRequest postFormRequest) {
            this(postFormRequest, null);
        }

        /**
         * This request has no fields beyond the base's, so there is nothing further to copy here.
         */
        public FormPostRequestBuilder(FormPostRequest postFormRequest, HttpManager httpManager) {
            super(postFormRequest, httpManager);
        }

        @Override
        public FormPostRequest build(){
            return new FormPostRequest(this);
        }
    }
}
