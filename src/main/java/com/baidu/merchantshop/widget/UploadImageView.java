/*
 * Compound view that shows one image slot and uploads a local image, tracking EMPTY, UPLOADING,
 * UPLOADED and FAILED in curStatus. A caller sets imagePath and calls showUploading. startUpload
 * then reads and Base64-encodes the file on a worker thread, and uploadImage sends it with a
 * checksum from MD5Util through an RxJava request. The result switches the view to showUploaded or
 * showUploadFailed on the main thread. Add, delete and image taps go to an UploadImageListener,
 * while a tap on the failed overlay retries.
 */
package com.baidu.merchantshop.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.commonlib.util.MD5Util;
import com.baidu.merchantshop.MerchantApplication;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.comment.bean.UploadImageParams;
import com.baidu.merchantshop.comment.bean.UploadImageResponseBean;
import com.baidu.merchantshop.network.RetrofitClient2;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;
import com.baidu.merchantshop.network.RequestBuilder;
import com.baidu.commonlib.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 上传图片
 */
public class UploadImageView extends RelativeLayout implements View.OnClickListener {

    /**
     * The view neither opens a picker nor clears itself on delete; these callbacks are how the
     * host reacts to the add and delete taps.
     */
    public interface UploadImageListener {
        void onAddImageClick();

        void onImageClick(String imgUrl);

        void onDeleteClick();
    }

    /**
     * Values of curStatus. The show methods and reset set them, and setCurStatus overwrites the
     * value without touching any view.
     */
    public static final int STATUS_EMPTY = 1;
    public static final int STATUS_UPLOADED = 2;
    public static final int STATUS_UPLOADING = 3;
    public static final int STATUS_FAILED = 4;

    private View addImageView;

    private NiceRoundedImageView imageView;
    private View progressBar;
    private View deleteView;
    private View uploadFailedContainer;
    private UploadImageListener listener;
    private int curStatus = STATUS_EMPTY;
    /**
     * Server URL after a successful upload, or one given through setImageUrl or setUrl; reset
     * clears it.
     */
    private String imageUrl;
    /**
     * Local file path or content URI that startUpload reads; only setImagePath assigns it.
     */
    private String imagePath;

    public UploadImageView(Context context) {
        super(context);
        initViews();
    }

    public UploadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public UploadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public UploadImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * A plain path to a missing file returns null at once without opening anything, and the
     * finally block closes whichever stream was opened.
     */
    private byte[] readFileBytes(String filePath) {
        byte[] buffer = null;
        InputStream in = null;
        try {
            if (FileUtils.isContentUri(filePath)) {
                in = getContext().getContentResolver().openInputStream(Uri.parse(filePath));
            } else {
                File file = new File(filePath);
                if (!file.exists()) {
                    return null;
                }
                in = new FileInputStream(file);
            }
            // The stream is read to its end, however much available() reports.
            buffer = okio.Okio.buffer(okio.Okio.source(in)).readByteArray();
        } catch (Exception e) {
            // Any failure returns null, and startUpload then shows the failed state.
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return buffer;
    }

    private void initViews() {
        // Attaching the layout to this view makes the findViewById calls below resolve against it;
        // every constructor calls this method.
        LayoutInflater.from(getContext()).inflate(R.layout.upload_image_view_layout, this, true);

        imageView = findViewById(R.id.image);
        addImageView = findViewById(R.id.add_image);
        addImageView.setOnClickListener(this);
        progressBar = findViewById(R.id.progress_bar);
        deleteView = findViewById(R.id.image_delete);
        deleteView.setOnClickListener(this);
        uploadFailedContainer = findViewById(R.id.upload_failed_container);
        uploadFailedContainer.setOnClickListener(this);
    }

    private void uploadImage(UploadImageParams uploadImageParams) {
        // The request carries a service path and the parameters serialized to JSON, and both go
        // through RequestBuilder.buildParams.
        Bundle bundle = new Bundle();
        bundle.putString("path", "lilith/ADD/ImageManagementService/uploadImage");
        bundle.putString("params", new Gson().toJson(uploadImageParams));
        // Called from startUpload's worker thread. The request runs on the io scheduler and both
        // handlers run on the main thread, so they may change views.
        RetrofitClient2.getCuidInstance()
                .getCuidService()
                .uploadImage(RequestBuilder.buildParams(bundle))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Only a response whose first URL is non-empty and starts with "http"
                        // counts as success. Any other reply shows the failed state.
                        if (o instanceof UploadImageResponseBean) {
                            UploadImageResponseBean responseBean = (UploadImageResponseBean) o;
                            String url = responseBean.getUrl(0);
                            if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                                // Stored before showUploaded, so getImageUrl already returns it
                                // when the view switches state.
                                imageUrl = url;
                                showUploaded();
                                return;
                            }
                        }
                        showUploadFailed();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showUploadFailed();
                    }
                });
    }

    public void reset() {
        // Returns to the add-image state and clears imageUrl; imagePath is kept.
        curStatus = STATUS_EMPTY;
        imageView.setImageBitmap(null);
        imageView.setVisibility(GONE);
        addImageView.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        deleteView.setVisibility(GONE);

        imageUrl = null;
    }

    public void showUploaded() {
        curStatus = STATUS_UPLOADED;
        addImageView.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        deleteView.setVisibility(VISIBLE);

        // Image taps are enabled only here and in setImageUrl, so an image that is still uploading
        // does not report clicks.
        imageView.setOnClickListener(this);
    }

    public void showUploading() {
        // Besides switching the views, this starts the upload, and the retry tap on the failed
        // overlay also comes through here, so imagePath must be set first.
        curStatus = STATUS_UPLOADING;
        addImageView.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
        deleteView.setVisibility(VISIBLE);
        uploadFailedContainer.setVisibility(GONE);

        startUpload();
    }

    public int getCurStatus() {
        return curStatus;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPath() {
        return imagePath;
    }

    public void showUploadFailed() {
        // The failed overlay is the retry target, and the delete control stays visible so the
        // image can still be removed.
        curStatus = STATUS_FAILED;
        progressBar.setVisibility(GONE);
        uploadFailedContainer.setVisibility(VISIBLE);
        deleteView.setVisibility(VISIBLE);
        addImageView.setVisibility(GONE);
    }

    /**
     * Reading and encoding run on a new thread each time. Early returns show the failed state on
     * the UI thread.
     */
    public void startUpload() {
        // File reading and Base64 encoding stay off the UI thread, and post() sends a failure back
        // to it because view methods must run there.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 1. read image bytes
                byte[] imageBuffer = readFileBytes(imagePath);
                if (imageBuffer == null) {
                    post(UploadImageView.this::showUploadFailed);
                    return;
                }
                // NO_WRAP keeps the text on one line. Every 3 bytes become 4 characters, so a 300
                // KB file yields about 400 KB of text.
                String base64Image = Base64.encodeToString(imageBuffer, Base64.NO_WRAP);
                String md5sum = MD5Util.md5sum(imagePath, MerchantApplication.getInstance()
                        .getApplicationContext());
                if (TextUtils.isEmpty(base64Image) || TextUtils.isEmpty(md5sum)) {
                    post(UploadImageView.this::showUploadFailed);
                    return;
                }
                // The Base64 content and its checksum travel together in the request parameters.
                UploadImageParams uploadImageParams = new UploadImageParams();
                uploadImageParams.setContent(base64Image);
                uploadImageParams.setImgmd5(md5sum);
                uploadImage(uploadImageParams);
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        // Tapping the image reports the local path, or the URL when there is no local path.
        if (v.getId() == R.id.add_image) {
            if (listener != null) {
                listener.onAddImageClick();
            }
        } else if (v.getId() == R.id.image_delete) {
            // Detaching the image click stops a deleted image from reporting taps; curStatus and
            // the other views are not changed here.
            imageView.setOnClickListener(null);
            if (listener != null) {
                listener.onDeleteClick();
            }
        } else if (v.getId() == R.id.upload_failed_container) {
            // A retry reads the same imagePath again from the start.
            showUploading();
        } else if (v.getId() == R.id.image) {
            if (listener != null) {
                listener.onImageClick(TextUtils.isEmpty(imagePath) ? imageUrl : imagePath);
            }
        }
    }

    public void setCurStatus(int curStatus) {
        this.curStatus = curStatus;
    }

    public void setImagePath(String imagePath) {
        // An empty path keeps the previous imagePath, but it is still handed to the image view.
        if (!TextUtils.isEmpty(imagePath)) {
            this.imagePath = imagePath;
        }
        imageView.setImageUrl(imagePath);
        // Shows the progress bar and disables image taps until showUploaded runs; the upload
        // itself is not started here.
        progressBar.setVisibility(VISIBLE);
        imageView.setOnClickListener(null);
        imageView.setVisibility(VISIBLE);
    }

    public void setImageUrl(String imageUrl) {
        // For an image already on the server: an empty URL keeps the stored one, and the image is
        // shown tappable with no progress bar. curStatus is not changed.
        if (!TextUtils.isEmpty(imageUrl)) {
            this.imageUrl = imageUrl;
        }
        imageView.setImageUrl(imageUrl);
        progressBar.setVisibility(GONE);
        imageView.setOnClickListener(this);
        imageView.setVisibility(VISIBLE);
    }


    public void setOnItemClickListener(UploadImageListener listener) {
        this.listener = listener;
    }

    public void setUrl(String url) {
        // Stores the URL only, with no change to what is shown.
        imageUrl = url;
    }
}
