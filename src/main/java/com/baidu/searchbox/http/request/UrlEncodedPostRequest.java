/*
 * Sends the base class's form fields as an application/x-www-form-urlencoded POST body that it
 * encodes itself with URLEncoder instead of OkHttp's FormBody. One routine in the anonymous body
 * serves both contentLength and writeTo. For the length it encodes everything into a throwaway
 * buffer and measures it; for writing it encodes straight into the sink's buffer. Both passes
 * re-encode from formFields, so the length matches the written bytes only while the map stays the
 * same between the two calls.
 */
package com.baidu.searchbox.http.request;

import com.baidu.searchbox.http.HttpManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;

/**
 * key=xxx&key2=
 */
public class UrlEncodedPostRequest extends MapBodyRequest<UrlEncodedPostRequest.UrlEncodedPostRequestBuilder> {

    public UrlEncodedPostRequest(UrlEncodedPostRequestBuilder builder) {
        super(builder);
    }

    @Override
    public UrlEncodedPostRequestBuilder newBuilder() {
        return new UrlEncodedPostRequestBuilder(this);
    }

    @Override
    public UrlEncodedPostRequestBuilder newBuilder(HttpManager httpManager) {
        return new UrlEncodedPostRequestBuilder(this, httpManager);
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        return okRequestBuilder.post(requestBody).build();
    }

    @Override
    protected RequestBody createRequestBody() {
        RequestBody requestBody;
        // A null or empty map yields a zero-length body with no content type.
        if (formFields == null || formFields.isEmpty()) {
            requestBody = RequestBody.create(null, new byte[0]);
        } else {
            requestBody = new RequestBody() {
                @Override
                public MediaType contentType() {
                    // MediaType.get throws rather than returning null on bad input; this literal
                    // is well-formed.
                    return MediaType.get("application/x-www-form-urlencoded");
                }

                @Override
                public long contentLength() throws IOException {
                    return writeOrCountBytes(null, true);
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    writeOrCountBytes(sink, false);
                }

                /**
                 * Writes the encoded fields to the sink, or only counts them into a
                 * scratch buffer when countBytes is true and returns that count.
                 */
                private long writeOrCountBytes(BufferedSink sink, boolean countBytes) {
                    long byteCount = 0;

                    Buffer buffer;
                    // When counting, a private Buffer collects the bytes so nothing reaches the
                    // sink, which is null on that path.
                    if (countBytes) {
                        buffer = new Buffer();
                    } else {
                        // When writing, bytes go into the sink's own buffer, and the method
                        // returns 0 because byteCount is set only when counting.
                        buffer = sink.buffer();
                    }

                    Iterator<Map.Entry<String, String>> iterator =
                            formFields.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, String> entry = iterator.next();
                        try {
                            // URLEncoder form-encodes key and value in UTF-8: spaces become + and
                            // other reserved characters become %XX, so a="x y" and b="" give
                            // a=x+y&b=, which is 8 bytes.
                            String accKey = URLEncoder.encode(entry.getKey(), "UTF-8");
                            String accValue = URLEncoder.encode(entry.getValue(), "UTF-8");
                            buffer.writeUtf8(accKey);
                            buffer.writeByte('=');
                            buffer.writeUtf8(accValue);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // The separator is written only when another entry follows, so there is no
                        // trailing &; the order follows formFields' iteration.
                        if (iterator.hasNext()) {
                            buffer.writeByte('&');
                        }
                    }

                    if (countBytes) {
                        byteCount = buffer.size();
                        // Frees the scratch buffer's segments once its size has been read.
                        buffer.clear();
                    }

                    return byteCount;
                }
            };
        }
        return requestBody;
    }

    public static class UrlEncodedPostRequestBuilder extends MapBodyRequestBuilder<UrlEncodedPostRequestBuilder> {

        public UrlEncodedPostRequestBuilder(HttpManager httpManager) {
            super(httpManager);
        }

        public UrlEncodedPostRequestBuilder(UrlEncodedPostRequest postFormRequest) {
            this(postFormRequest, null);
        }

        public UrlEncodedPostRequestBuilder(UrlEncodedPostRequest postFormRequest,
                                            HttpManager httpManager) {
            super(postFormRequest, httpManager);
        }

        @Override
        public UrlEncodedPostRequest build() {
            return new UrlEncodedPostRequest(this);
        }
    }
}
