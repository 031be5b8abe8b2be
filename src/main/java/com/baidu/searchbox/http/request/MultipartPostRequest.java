/*
 * Builds a multipart/form-data POST that can mix plain text fields, file-backed parts and
 * in-memory byte parts. The builder collects file and byte entries in mutable lists, and
 * applyBuilder freezes them into unmodifiable lists on the request. createRequestBody writes text
 * fields first, then files, then byte arrays. Each entry settles its content type when it is
 * constructed, guessing from the file name when none is given. newBuilder copies the lists back
 * into fresh mutable ones, so edits never touch the built request.
 */
package com.baidu.searchbox.http.request;

import android.text.TextUtils;

import com.baidu.searchbox.http.HttpManager;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

public class MultipartPostRequest extends MapBodyRequest<MultipartPostRequest.MultipartPostRequestBuilder> {

    private List<MultipartFileEntry> fileParts;
    private List<MultipartByteEntry> byteParts;

    public MultipartPostRequest(MultipartPostRequestBuilder builder) {
        super(builder);
    }

    @Override
    protected void applyBuilder(MultipartPostRequestBuilder builder) {
        // The base applyBuilder runs first so its state is in place before the part lists are set;
        // a null builder list leaves the request's list null.
        super.applyBuilder(builder);

        if (builder.files != null) {
            // Util.immutableList gives the request an unmodifiable list, so its parts cannot be
            // changed after build.
            this.fileParts = Util.immutableList(builder.files);
        }
        if (builder.byteParts != null) {
            this.byteParts = Util.immutableList(builder.byteParts);
        }
    }

    @Override
    public MultipartPostRequestBuilder newBuilder() {
        return new MultipartPostRequestBuilder(this);
    }

    @Override
    public MultipartPostRequestBuilder newBuilder(HttpManager httpManager) {
        return new MultipartPostRequestBuilder(this, httpManager);
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        return okRequestBuilder.post(requestBody).build();
    }

    @Override
    protected RequestBody createRequestBody() {
        // Only when all three sources are missing or empty is the body a zero-length one with no
        // content type; a single entry of any kind makes it multipart.
        if ((formFields == null || formFields.isEmpty())
                && (fileParts == null || fileParts.size() <= 0)
                && (byteParts == null || byteParts.size() <= 0)) {
            return RequestBody.create(null, new byte[0]);
        }
        MultipartBody.Builder mpBuilder = new MultipartBody.Builder();
        // FORM sets the multipart/form-data type used for field and file uploads; without it the
        // OkHttp builder would use its default mixed type.
        mpBuilder.setType(MultipartBody.FORM);

        if (formFields != null && !formFields.isEmpty()) {
            for (Map.Entry<String, String> entry : formFields.entrySet()) {
                mpBuilder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        if (fileParts != null && fileParts.size() > 0) {
            RequestBody fileRequestBody;
            for (MultipartFileEntry pairEntry : fileParts) {
                // contentType was fixed when the entry was made; MediaType.parse yields null for a
                // malformed string, and the part then goes without a content type.
                fileRequestBody = RequestBody.create(
                        MediaType.parse(pairEntry.contentType), pairEntry.file);
                // The key becomes the part's form name and fileName its filename attribute; the
                // file itself is read when the body is written.
                mpBuilder.addFormDataPart(pairEntry.key, pairEntry.fileName, fileRequestBody);
            }
        }
        if (byteParts != null && byteParts.size() > 0) {
            for (MultipartByteEntry byteEntry : byteParts) {
                RequestBody fileRequestBody = RequestBody.create(
                        MediaType.parse(byteEntry.contentType), byteEntry.bytes);
                // Byte parts go after every file part, in the order they were added.
                mpBuilder.addFormDataPart(byteEntry.key, byteEntry.fileName, fileRequestBody);
            }
        }

        return mpBuilder.build();
    }


    /**
     * A file upload part: form key, file name sent to the server, the file to read and its
     * resolved content type.
     */
    public static class MultipartFileEntry {
        private String contentType;
        private String key;
        private String fileName;
        private File file;

        public MultipartFileEntry(String key, String fileName, File file) {
            this(key, fileName, null, file);
        }

        public MultipartFileEntry(String key, String fileName, String mimeType, File file) {
            this.key = key;
            this.fileName = fileName;
            this.file = file;

            // An empty or null mimeType falls back to a guess from fileName, so the part always
            // gets a non-empty type string.
            if (TextUtils.isEmpty(mimeType)) {
                contentType = guessContentType(fileName);
            } else {
                contentType = mimeType;
            }
        }

        /**
         * Looks the name up in the platform's file-name map, which goes by extension; a name the
         * map doesn't know, such as one without an extension, yields application/octet-stream.
         * Also used by the byte parts.
         */
        static String guessContentType(String name) {
            String contentType = URLConnection.getFileNameMap().getContentTypeFor(name);

            if (TextUtils.isEmpty(contentType)) {
                return "application/octet-stream";
            } else {
                return contentType;
            }
        }
    }

    /**
     * Same as a file part, but the content comes from an in-memory array, which is kept by
     * reference.
     */
    public static class MultipartByteEntry {
        private String contentType;
        private String key;
        private String fileName;
        private byte[] bytes;

        public MultipartByteEntry(String key, String filename, byte[] bytes) {
            this(key, filename, null, bytes);
        }

        public MultipartByteEntry(String key, String filename, String contentType, byte[] bytes) {
            this.key = key;
            this.fileName = filename;
            this.bytes = bytes;
            // Reads the fileName field assigned just above, so that assignment must stay before
            // this check.
            if (TextUtils.isEmpty(contentType)) {
                this.contentType = MultipartFileEntry.guessContentType(fileName);
            } else {
                this.contentType = contentType;
            }
        }

    }

    public static class MultipartPostRequestBuilder extends MapBodyRequestBuilder<MultipartPostRequestBuilder> {

        private List<MultipartFileEntry> files;
        private List<MultipartByteEntry> byteParts;

        public MultipartPostRequestBuilder(HttpManager httpManager) {
            super(httpManager);
        }

        public MultipartPostRequestBuilder(MultipartPostRequest multipartPostRequest) {
            this(multipartPostRequest, null);
        }

        /**
         * The request's unmodifiable lists are copied into new ArrayLists so the add methods below
         * can append without altering the original request.
         */
        public MultipartPostRequestBuilder(MultipartPostRequest multipartPostRequest, HttpManager httpManager) {
            super(multipartPostRequest, httpManager);

            if (multipartPostRequest.fileParts != null) {
                this.files = new ArrayList<>(multipartPostRequest.fileParts);
            }

            if (multipartPostRequest.byteParts != null) {
                this.byteParts = new ArrayList<>(multipartPostRequest.byteParts);
            }
        }

        /**
         * Creates the list lazily, so a builder that never gets a file part leaves files null, and
         * the request's fileParts stays null as well.
         */
        public MultipartPostRequestBuilder addFilePart(MultipartFileEntry postFile) {
            if (files == null) {
                files = new ArrayList<>();
            }
            files.add(postFile);
            return this;
        }

        public MultipartPostRequestBuilder addFilePart(String key, String fileName, File file) {
            return addFilePart(new MultipartFileEntry(key, fileName, file));
        }

        public MultipartPostRequestBuilder addFilePart(String key, String fileName, String filePath) {
            return addFilePart(new MultipartFileEntry(key, fileName, new File(filePath)));
        }

        public MultipartPostRequestBuilder addFilePart(String key, String fileName,
                                                       String mimeType, File file) {
            return addFilePart(new MultipartFileEntry(key, fileName, mimeType, file));
        }

        public MultipartPostRequestBuilder addFilePart(String key, String fileName,
                                                       String mimeType, String filePath) {
            return addFilePart(new MultipartFileEntry(key, fileName, mimeType, new File(filePath)));
        }

        /**
         * Appends to any parts already added, unlike setFileParts, which discards them.
         */
        public MultipartPostRequestBuilder addAllFiles(List<MultipartFileEntry> postFiles) {
            if (files == null) {
                files = new ArrayList<>(postFiles);
            } else {
                files.addAll(postFiles);
            }
            return this;
        }

        /**
         * Replaces all file parts with a copy of the given list; later changes to the caller's
         * list don't reach the builder.
         */
        public MultipartPostRequestBuilder setFileParts(List<MultipartFileEntry> fileParts) {
            this.files = new ArrayList<>(fileParts);
            return this;
        }

        public MultipartPostRequestBuilder setByteParts(List<MultipartByteEntry> byteParts) {
            this.byteParts = new ArrayList<>(byteParts);
            return this;
        }

        public MultipartPostRequestBuilder addBytePart(MultipartByteEntry postByte) {
            if (byteParts == null) {
                byteParts = new ArrayList<>();
            }
            byteParts.add(postByte);
            return this;
        }

        public MultipartPostRequestBuilder addBytePart(String key, String filename,
                                                       String mimeType, byte[] bytes) {

            return addBytePart(new MultipartByteEntry(key, filename, mimeType, bytes));
        }

        public MultipartPostRequestBuilder addBytePart(String key, String filename, byte[] bytes) {
            return addBytePart(new MultipartByteEntry(key, filename, bytes));
        }

        /**
         * Appends to existing byte parts, or copies the given list when there are none yet, so the
         * caller's list is never stored directly.
         */
        public MultipartPostRequestBuilder addAllBytes(List<MultipartByteEntry> postBytes) {
            if (byteParts == null) {
                byteParts = new ArrayList<>(postBytes);
            } else {
                byteParts.addAll(postBytes);
            }
            return this;
        }

        @Override
        public MultipartPostRequest build() {
            return new MultipartPostRequest(this);
        }
    }
}
