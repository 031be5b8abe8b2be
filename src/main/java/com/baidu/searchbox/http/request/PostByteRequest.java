/*
 * Builds a POST whose body is a caller-supplied byte array with a chosen media type. The builder
 * holds the array and type, and applyBuilder copies them onto the request with
 * application/octet-stream as the default type. createRequestBody turns them into the body that
 * buildRequest sends by POST. The array passes by reference from builder to request to body and is
 * never copied here.
 */
package com.baidu.searchbox.http.request;

import com.baidu.searchbox.http.HttpManager;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Post byte[] content
 */
public class PostByteRequest extends BodyRequest<PostByteRequest.PostByteRequestBuilder> {

    private static final MediaType DEFAULT_MEDIA_TYPE = MediaType.parse("application/octet-stream");

    private byte[] content;
    private MediaType mediaType;

    public PostByteRequest(PostByteRequestBuilder builder) {
        super(builder);
    }

    @Override
    protected void applyBuilder(PostByteRequestBuilder builder) {
        this.content = builder.content;
        this.mediaType = builder.mediaType;

        // Also covers a string the builder's setMediaType could not parse, since MediaType.parse
        // returns null then.
        if (this.mediaType == null) {
            this.mediaType = DEFAULT_MEDIA_TYPE;
        }
    }

    @Override
    public PostByteRequestBuilder newBuilder() {
        return new PostByteRequestBuilder(this);
    }

    @Override
    public PostByteRequestBuilder newBuilder(HttpManager httpManager) {
        return new PostByteRequestBuilder(this, httpManager);
    }

    @Override
    protected RequestBody createRequestBody() {
        // Null or zero-length content gives an empty body without a content type, so any media
        // type set on the builder is dropped in that case.
        if (content == null || content.length <= 0) {
            return RequestBody.create(null, new byte[0]);
        }
        return RequestBody.create(mediaType, content);
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        return okRequestBuilder.post(requestBody).build();
    }

    public static class PostByteRequestBuilder extends BodyRequestBuilder<PostByteRequestBuilder> {
        private MediaType mediaType;
        private byte[] content;

        public PostByteRequestBuilder(HttpManager httpManager) {
            super(httpManager);
        }

        public PostByteRequestBuilder(PostByteRequest postByteRequest) {
            this(postByteRequest, null);
        }

        /**
         * Copies the resolved type, so a builder made from a built request never holds null for
         * it, even if the original builder did.
         */
        public PostByteRequestBuilder(PostByteRequest postByteRequest, HttpManager httpManager) {
            super(postByteRequest, httpManager);
            this.content = postByteRequest.content;
            this.mediaType = postByteRequest.mediaType;
        }

        /**
         * Stores the caller's array itself; changing it before the body is written changes what is
         * sent.
         */
        public PostByteRequestBuilder setContent(byte[] bytes) {
            this.content = bytes;
            return this;
        }

        public PostByteRequestBuilder setMediaType(String mediaType) {
            this.mediaType = MediaType.parse(mediaType);
            return this;
        }

        public PostByteRequestBuilder setMediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        @Override
        public PostByteRequest build() {
            return new PostByteRequest(this);
        }
    }
}
