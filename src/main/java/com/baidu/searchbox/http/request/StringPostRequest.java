/*
 * Builds a POST whose body is a text string with a chosen media type, defaulting to text/plain.
 * Content and type go from the builder to the request, where they are copied both in the
 * constructor after super returns and in applyBuilder, with the same default. createRequestBody
 * encodes the string into the body that buildRequest sends by POST.
 */
package com.baidu.searchbox.http.request;

import android.text.TextUtils;

import com.baidu.searchbox.http.HttpManager;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Post String Content
 */
public class StringPostRequest extends BodyRequest<StringPostRequest.StringPostRequestBuilder> {

    private static final MediaType DEFAULT_MEDIA_TYPE =
            MediaType.parse("text/plain");

    private String content;
    private MediaType mediaType;

    public StringPostRequest(StringPostRequestBuilder builder) {
        super(builder);

        this.content = builder.content;
        this.mediaType = builder.mediaType;

        if (this.mediaType == null) {
            this.mediaType = DEFAULT_MEDIA_TYPE;
        }
    }

    @Override
    protected void applyBuilder(StringPostRequestBuilder builder) {
        this.content = builder.content;
        this.mediaType = builder.mediaType;

        if (this.mediaType == null) {
            this.mediaType = DEFAULT_MEDIA_TYPE;
        }
    }

    @Override
    public StringPostRequestBuilder newBuilder() {
        return new StringPostRequestBuilder(this);
    }

    @Override
    public StringPostRequestBuilder newBuilder(HttpManager httpManager) {
        return new StringPostRequestBuilder(this, httpManager);
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        return okRequestBuilder.post(requestBody).build();
    }

    @Override
    protected RequestBody createRequestBody() {
        RequestBody requestBody;
        // TextUtils.isEmpty treats null and the empty string alike, so either yields a zero-length
        // body with no content type.
        if (TextUtils.isEmpty(content)) {
            requestBody = RequestBody.create(null, new byte[0]);
        } else {
            // OkHttp encodes the string in the media type's charset, using UTF-8 and adding
            // charset=utf-8 when none is named, so the default goes out as text/plain;
            // charset=utf-8.
            requestBody = RequestBody.create(mediaType, content);
        }
        return requestBody;
    }

    public static class StringPostRequestBuilder extends BodyRequestBuilder<StringPostRequestBuilder> {
        private String content;
        private MediaType mediaType;

        public StringPostRequestBuilder(HttpManager httpManager) {
            super(httpManager);
        }

        public StringPostRequestBuilder(StringPostRequest postStringRequest) {
            this(postStringRequest, null);
        }

        public StringPostRequestBuilder(StringPostRequest postStringRequest, HttpManager httpManager) {
            super(postStringRequest, httpManager);
            this.content = postStringRequest.content;
            this.mediaType = postStringRequest.mediaType;
        }

        public StringPostRequestBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * A string that MediaType.parse can't read stores null, which the request later replaces
         * with text/plain.
         */
        public StringPostRequestBuilder setMediaType(String mediaType) {
            this.mediaType = MediaType.parse(mediaType);
            return this;
        }

        public StringPostRequestBuilder setMediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        @Override
        public BodyRequest build() {
            return new StringPostRequest(this);
        }
    }
}
