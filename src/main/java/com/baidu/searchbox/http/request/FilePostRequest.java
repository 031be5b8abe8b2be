/*
 * Builds a POST whose body is the contents of one file, using a builder that holds the file and an
 * optional media type. applyBuilder copies both onto the request and substitutes
 * application/octet-stream when no type was given. createRequestBody turns them into an OkHttp
 * body, which buildRequest attaches with POST. newBuilder goes the other way: it seeds a builder
 * from an existing request so the request can be changed and rebuilt.
 */
package com.baidu.searchbox.http.request;

import com.baidu.searchbox.http.HttpManager;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Post file content request
 */
public class FilePostRequest extends BodyRequest<FilePostRequest.FilePostRequestBuilder> {
    /**
     * Fallback type used whenever the builder supplies none, including when setMediaType(String)
     * got text that MediaType.parse rejected and so stored null.
     */
    private static final MediaType DEFAULT_MEDIA_TYPE =
            MediaType.parse("application/octet-stream");

    private File file;
    private MediaType mediaType;

    public FilePostRequest(FilePostRequestBuilder builder) {
        super(builder);
    }

    @Override
    protected void applyBuilder(FilePostRequestBuilder builder) {
        // The file and type are copied only here, not in the constructor, so they are set only
        // when this override runs.
        this.file = builder.file;
        this.mediaType = builder.mediaType;

        if (this.mediaType == null) {
            this.mediaType = DEFAULT_MEDIA_TYPE;
        }
    }

    @Override
    public FilePostRequestBuilder newBuilder() {
        return new FilePostRequestBuilder(this);
    }

    @Override
    public FilePostRequestBuilder newBuilder(HttpManager httpManager) {
        return new FilePostRequestBuilder(this, httpManager);
    }

    @Override
    protected RequestBody createRequestBody() {
        // With no file the body is empty and has no content type, so the stored media type is not
        // sent; otherwise OkHttp reads the file itself when the body is written.
        return file != null ? RequestBody.create(mediaType, file) :
                RequestBody.create(null, new byte[0]);
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        return okRequestBuilder.post(requestBody).build();
    }

    public static class FilePostRequestBuilder extends BodyRequestBuilder<FilePostRequestBuilder> {
        private MediaType mediaType;
        private File file;

        public FilePostRequestBuilder(HttpManager httpManager) {
            super(httpManager);
        }

        public FilePostRequestBuilder(FilePostRequest requestBuilder) {
            this(requestBuilder, null);
        }

        /**
         * Carries over the request's file and its resolved media type, so a rebuilt request keeps
         * the octet-stream default rather than null.
         */
        public FilePostRequestBuilder(FilePostRequest requestBuilder, HttpManager httpManager) {
            super(requestBuilder, httpManager);
            this.file = requestBuilder.file;
            this.mediaType = requestBuilder.mediaType;
        }

        public FilePostRequestBuilder setFile(File file) {
            this.file = file;
            return this;
        }

        public FilePostRequestBuilder setFilePath(String filePath) {
            this.file = new File(filePath);
            return this;
        }

        public FilePostRequestBuilder setMediaType(String mediaType) {
            this.mediaType = MediaType.parse(mediaType);
            return this;
        }

        public FilePostRequestBuilder setMediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        @Override
        public FilePostRequest build() {
            return new FilePostRequest(this);
        }
    }
}
