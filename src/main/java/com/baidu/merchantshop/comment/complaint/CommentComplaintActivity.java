/*
 * Collects a complaint about a review: a reason typed by the user plus up to five images, then
 * sends them through the view model's repository and closes with RESULT_OK on success. Images come
 * from the album or the camera, each after its own permission flow; a camera shot is written to
 * the file named by currentPhotoPath, compressed with Luban and then added. imageViews is the
 * shared model of the image grid: the picked images, each shown as uploading when added, followed
 * by one add-button entry while fewer than five entries exist. Every change to imageViews is
 * followed by refreshImageGrid, which rebuilds both rows and rebinds the click listeners with
 * their current positions.
 */
package com.baidu.merchantshop.comment.complaint;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.baidu.commonlib.util.EmptyUtils;
import com.baidu.commonlib.util.LogUtil;
import com.baidu.commonlib.util.StatWrapper;
import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.BaseJmyActivity;
import com.baidu.merchantshop.bean.BaseHairuoErrorBean;
import com.baidu.merchantshop.comment.bean.ComplaintEvaluateParams;
import com.baidu.merchantshop.comment.bean.ComplaintEvaluateResponseBean;
import com.baidu.merchantshop.databinding.ActivityCommentComplaintBinding;
import com.baidu.merchantshop.utils.PicturePreviewLauncher;
import com.baidu.merchantshop.utils.PictureSelectHelper;
import com.baidu.merchantshop.utils.ToastUtil;
import com.baidu.merchantshop.widget.MessageDialog;
import com.baidu.merchantshop.widget.PicChooseDialog;
import com.baidu.merchantshop.widget.PermissionExplainDialog;
import com.baidu.merchantshop.widget.UploadImageView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 评价申诉
 */
public class CommentComplaintActivity extends
        BaseJmyActivity<ComplaintViewModel, ActivityCommentComplaintBinding> {
    private static final String TAG = "CommentComplaintActivit";
    /**
     * Request code for the camera and storage prompt raised by checkCameraPermission;
     * onRequestPermissionsResult matches on it.
     */
    private static final int REQUEST_PERMISSIONS = 20000;
    /**
     * Request code for the camera app started by takePhoto; onActivityResult handles a result only
     * when it has this code and RESULT_OK.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 10001;
    /**
     * Bundle key under which currentPhotoPath survives recreation of the activity while the camera
     * app is open.
     */
    private static final String KEY_CURRENT_PHOTO_PATH = "current_photo_path";
    /**
     * Filled from the launching intent by readIntentParams; when it is null, submit returns
     * silently and no text is prefilled.
     */
    ComplaintEvaluateParams complaintParams;
    /**
     * Width in pixels of the first image row, read once after layout in initView and reused by
     * every later grid rebuild; it is 0 until that posted runnable runs.
     */
    int gridWidth;

    @Override
    public String getTitleText() {
        return "评价申诉";
    }

    @Override
    public boolean isDividerHidden() {
        return true;
    }

    /**
     * Passed to Luban's ignoreBy, in kilobytes, so camera images under 100 KB are left
     * uncompressed.
     */
    private final int defaultLimit = 100;
    /**
     * Cap on entries in imageViews, add button included: addAddImageButton appends the button only
     * below 5, so a full grid holds five images and no button.
     */
    private final int maxImageCount = 5;
    /**
     * Absolute path of the file the camera is told to write; createImageFile sets it just before
     * the camera starts, and onActivityResult and compressAndAddImages read it back.
     */
    private String currentPhotoPath = null;
    List<UploadImageView> imageViews = new ArrayList<>();
    /**
     * One explanation dialog shared by the camera hint and the storage hint, created lazily and
     * closed by hidePermExplainDialog.
     */
    private PermissionExplainDialog permissionDialog;

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_CURRENT_PHOTO_PATH, currentPhotoPath);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        currentPhotoPath = savedInstanceState.getString(KEY_CURRENT_PHOTO_PATH);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Utils.hideKeyboard(ev, getCurrentFocus(), this);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            Uri imageUri = (data != null && resultCode == RESULT_OK) ? data.getData() : null;
            String[] selectedPaths = new String[1];
            // A Uri with a non-empty path from the camera is used as it is; otherwise the photo is
            // taken to be at currentPhotoPath, where takePhoto asked for it to be written.
            if (imageUri != null && !TextUtils.isEmpty(imageUri.getPath())) {
                LogUtil.D(TAG, "onActivityResult: " + imageUri);
                selectedPaths[0] = imageUri.getPath();
            } else {
                File mFile = new File(currentPhotoPath);
                Uri localUri = Uri.fromFile(mFile);
                Intent localIntent =
                        new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
                // Broadcasts a media scan so the new file in the public Pictures folder appears in
                // the device gallery.
                sendBroadcast(localIntent);
                Uri[] uris = new Uri[]{Uri.fromFile(mFile)};
                LogUtil.D(TAG, "onActivityResult: " + currentPhotoPath + " " + localUri);
                // For a file Uri the path is the absolute path, so this is currentPhotoPath
                // itself.
                selectedPaths[0] = uris[0].getPath();
            }
            // Only camera shots go through compression; album picks go straight to
            // addSelectedImages.
            compressAndAddImages(selectedPaths);
        }
    }

    private void compressAndAddImages(String[] photoPaths) {
        if (photoPaths == null || photoPaths.length == 0) {
            return;
        }
        // An empty currentPhotoPath means no camera capture is pending, so nothing is added even
        // when paths were passed.
        if (TextUtils.isEmpty(currentPhotoPath)) {
            return;
        }
        // Only the first path is compressed; onActivityResult always passes a one-element array.
        String imgPath = photoPaths[0];
        String ImageFileDir = null;
        try {
            ImageFileDir = getImageDirectory();
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogUtil.D(TAG, "compressCameraImage: ImageFileDir:" + ImageFileDir + ",imgPath:" + imgPath);
        // If no Pictures folder path is available, the original image is added uncompressed.
        if (TextUtils.isEmpty(ImageFileDir)) {
            addSelectedImages(photoPaths);
            return;
        }
        // Luban writes the compressed copy into the Pictures folder and reports through the
        // listener below; the image reaches the grid only when onSuccess or onError runs.
        Luban.with(this)
                .load(imgPath)                                //传入要压缩的图片
                .ignoreBy(defaultLimit)
                .setTargetDir(ImageFileDir)
                .filter(new CompressionPredicate() {
                    // Paths for which this returns false are not compressed: empty paths and .gif
                    // files, in any letter case.
                    @Override
                    public boolean apply(String path) {
                        // jpg|jpeg|png|bmp|gif|tiff|pcx ...
                        return !TextUtils.isEmpty(path) && !TextUtils.isEmpty(path) &&
                                !path.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtil.D(TAG, "compressCameraImage: onSuccess:" + file);
                        if (file != null && file.exists()) {
                            String[] compressedPath = new String[]{file.getPath()};
                            addSelectedImages(compressedPath);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.D(TAG, "compressCameraImage: onError:" + e.getMessage());
                        addSelectedImages(photoPaths);
                    }
                }).launch();

    }

    private void addSelectedImages(String[] photoPaths) {
        if (photoPaths == null || photoPaths.length == 0) {
            return;
        }
        // Expects imageViews to be non-empty. While fewer than five entries exist the last one is
        // the add button, and its empty image URL marks it, so it is removed here and re-appended
        // after the new images by addAddImageButton.
        int addIndex = imageViews.size() - 1;
        UploadImageView addImageView = imageViews.get(addIndex);
        String url = addImageView.getImageUrl();
        if (TextUtils.isEmpty(url)) {
            imageViews.remove(addIndex);
        }

        for (String photoPath : photoPaths) {
            LogUtil.D(TAG, "addSelectedImages: " + photoPath);
            // Each path becomes a new view that shows the uploading state as soon as it is added.
            UploadImageView uploadImageView = new UploadImageView(this);
            uploadImageView.setImagePath(photoPath);
            uploadImageView.showUploading();
            imageViews.add(uploadImageView);
        }
        // Example: from [button], adding two paths gives [img, img], then [img, img, button]; from
        // four images plus the button, adding one gives five images and no button.
        addAddImageButton();
        refreshImageGrid(gridWidth);
    }

    private void addAddImageButton() {
        if (imageViews.size() < maxImageCount) {
            // The new view is reset and appended as the trailing add button; nothing is appended
            // once five entries exist.
            UploadImageView uploadImageView = new UploadImageView(this);
            uploadImageView.reset();
            imageViews.add(uploadImageView);
        }
    }

    private File createImageFile() throws IOException {
        // Names the file by the current time in milliseconds plus .jpg inside the public Pictures
        // folder, and stores its absolute path in currentPhotoPath as a side effect that
        // onActivityResult depends on.
        String imageFileDir = getImageDirectory();
        File image = new File(imageFileDir + "/", System.currentTimeMillis() + ".jpg");
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    private String getImageDirectory() throws IOException {
        // Returns the public Pictures directory, creating it first when it is missing.
        File storageDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        return storageDir.getPath();
    }

    private int getRemainingImageSlots() {
        // Counts how many more images the album may return. Example: [img, img, button] gives 5 -
        // 3 + 1 = 3; five images and no button give 0; an empty list gives 5.
        if (imageViews == null || imageViews.size() == 0) {
            return maxImageCount;
        }
        int imageCount = imageViews.size();
        int remainingImageSlots = maxImageCount - imageCount;
        // Only the last entry is checked, because the add button is appended only at the end.
        int lastImageStatus = imageViews.get(imageCount - 1).getCurStatus();
        // 状态 1：末尾的添加按钮，不占图片名额
        if (lastImageStatus == 1) {
            remainingImageSlots++;
        }
        return remainingImageSlots;
    }

    private List<String> getUploadedLocalPaths() {
        // Collects the local file paths of entries in the uploaded state, in grid order;
        // onImageClick uses them as the preview list.
        List<String> localPaths = new ArrayList<>();
        for (int i = 0; i < imageViews.size(); i++) {
            int status = imageViews.get(i).getCurStatus();
            // 状态 2：已上传
            if (status == 2) {
                String localPath = imageViews.get(i).getPath();
                if (!TextUtils.isEmpty(localPath)) {
                    localPaths.add(localPath);
                }
            }
        }
        return localPaths;
    }

    private List<String> getUploadedImageUrls() {
        // Collects the remote URLs of uploaded entries that begin with http; these become the
        // images sent with the complaint, and entries that are still uploading or have no URL are
        // left out.
        List<String> imageUrls = new ArrayList<>();
        for (int i = 0; i < imageViews.size(); i++) {
            int status = imageViews.get(i).getCurStatus();
            if (status == 2) {
                String imageUrl = imageViews.get(i).getImageUrl();
                if (!TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("http")) {
                    imageUrls.add(imageUrl);
                }
            }
        }
        return imageUrls;
    }

    private void checkCameraPermission() {
        // Below API 23 permissions are granted at install, so the photo is taken at once;
        // otherwise camera, read and write storage must all be granted, or the system prompt runs
        // with REQUEST_PERMISSIONS and the answer arrives in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasPermCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int hasPermRead = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int hasPermWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasPermCamera == PackageManager.PERMISSION_GRANTED && hasPermRead ==
                    PackageManager.PERMISSION_GRANTED && hasPermWrite == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            }else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSIONS);
            }
        }else {
            takePhoto();
        }
    }

    @Override
    protected boolean isDark() {
        return true;
    }

    private boolean hasUploadingImage() {
        // Returns true at the first entry in state 3; submit uses it to refuse while any image is
        // still in that state.
        for (int i = 0; i < imageViews.size(); i++) {
            // 状态 3：上传中
            if (imageViews.get(i).getCurStatus() == 3) {
                return true;
            }
        }
        return false;
    }

    private void readIntentParams() {
        // Reads the parameters serialized under comment_complaint_params; a missing extra leaves
        // complaintParams null.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        complaintParams = (ComplaintEvaluateParams) intent.getSerializableExtra("comment_complaint_params");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSIONS:
                // Reads indexes 0 to 2, the three permissions requested under REQUEST_PERMISSIONS,
                // in that order; a cancelled request gives no results and counts as refused.
                if (grantResults.length == 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {//用户不同意
                    Utils.showToast(this, "相机权限被禁用", Toast.LENGTH_SHORT);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void requestCameraAndStoragePermission() {
        // Shows the explanation hint first, then asks PermissionX for the camera and both storage
        // permissions; the photo is taken only when all three are granted, and a partial grant
        // does nothing further in onResult.
        showCameraPermissionHint();
        final String[] cameraAndStoragePermissions = new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionX.init(this)
                .permissions(cameraAndStoragePermissions)
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                        LogUtil.D(TAG, "requestCameraAndStorageStart onExplainReason: " + deniedList);
                        // Replaces the hint with a dialog giving the reason; accepting it restarts
                        // this whole request, hint included.
                        hidePermExplainDialog();
                        MessageDialog dialog = new MessageDialog(CommentComplaintActivity.this);
                        dialog.setTitleText(CommentComplaintActivity.this.getString(R.string.permission_camera_and_storage_title)).setMessageText(CommentComplaintActivity.this.getString(R.string.permission_camera_and_storage_explain))
                                .setClickListener(new MessageDialog.DialogClickListener() {
                                    @Override
                                    public void onNegativeClick() {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onPositiveClick() {
                                        requestCameraAndStoragePermission();
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(@NonNull ForwardScope scope,
                                                    @NonNull List<String> deniedList) {
                        // Reached for permissions the user has refused for good; the positive
                        // button is then the only way on, and it opens the app details page in
                        // system settings.
                        LogUtil.D(TAG, "requestCameraAndStorageStart onForwardToSettings: " + deniedList);
                        //跳转到应用详情去设置权限
                        MessageDialog dialog = new MessageDialog(CommentComplaintActivity.this);
                        dialog.setTitleText(CommentComplaintActivity.this.getString(R.string.no_permission_dialog_title)).setMessageText(CommentComplaintActivity.this.getString(R.string.no_permission_dialog_content))
                                .setClickListener(new MessageDialog.DialogClickListener() {
                                    @Override
                                    public void onNegativeClick() {
                                        dialog.dismiss();
                                        hidePermExplainDialog();
                                    }

                                    @Override
                                    public void onPositiveClick() {
                                        hidePermExplainDialog();
                                        // A package: URI with this app's own package name opens
                                        // the details page of this app.
                                        Uri packageURI = Uri.parse("package:" + getPackageName());
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                        startActivity(intent);
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList,
                                         @NonNull List<String> deniedList) {
                        if (allGranted) {
                            hidePermExplainDialog();
                            takePhoto();
                        }
                    }
                });
    }

    private void takePhoto() {
        // Does nothing when no app can handle image capture. createImageFile runs before the
        // launch, so currentPhotoPath names the target file by the time the result comes back.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            Uri photoUri = null;
            try {
                // FileProvider only issues a content Uri for an authority that matches a provider
                // declared for the app; the camera app writes the photo through that Uri.
                photoUri = FileProvider.getUriForFile(this, "com.baidu.merchantshop.fileProvider", createImageFile());
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
            }
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
        }
    }

    private void requestStoragePermissionForAlbum() {
        // Same flow as the camera request, but for read and write storage only, and it ends in
        // openAlbum once both are granted.
        showStoragePermissionHint();
        // 开始请求权限
        final String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionX.init(this)
                .permissions(permissions)
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                        LogUtil.D(TAG, "requestStorageAndToAlbum onExplainReason: " + deniedList);
                        hidePermExplainDialog();
                        MessageDialog dialog = new MessageDialog(CommentComplaintActivity.this);
                        dialog.setTitleText(CommentComplaintActivity.this.getString(R.string.permission_storage_title)).setMessageText(getString(R.string.permission_storage_explain))
                                .setClickListener(new MessageDialog.DialogClickListener() {
                                    @Override
                                    public void onNegativeClick() {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onPositiveClick() {
                                        // Accepting the reason dialog restarts the request, hint
                                        // included.
                                        requestStoragePermissionForAlbum();
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(@NonNull ForwardScope scope,
                                                    @NonNull List<String> deniedList) {
                        LogUtil.D(TAG, "requestStorageAndToAlbum onForwardToSettings: " + deniedList);
                        //跳转到应用详情去设置权限
                        MessageDialog dialog = new MessageDialog(CommentComplaintActivity.this);
                        dialog.setTitleText(CommentComplaintActivity.this.getString(R.string.scan_storage_no_permission_dialog_title)).setMessageText(CommentComplaintActivity.this.getString(R.string.scan_storage_no_permission_dialog_content))
                                .setClickListener(new MessageDialog.DialogClickListener() {
                                    @Override
                                    public void onNegativeClick() {
                                        hidePermExplainDialog();
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onPositiveClick() {
                                        hidePermExplainDialog();
                                        Uri packageURI = Uri.parse("package:" + getPackageName());
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                        startActivity(intent);
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList,
                                         @NonNull List<String> deniedList) {
                        if (allGranted) {
                            hidePermExplainDialog();
                            // 打开相册
                            openAlbum();
                        }
                    }
                });
    }

    private void openAlbum() {
        // Asks the picker for at most getRemainingImageSlots images; the picked paths are added as
        // they are, without the compression that camera shots get.
        PictureSelectHelper.selectImagesToPaths(this, getRemainingImageSlots(), false,
                true, new PictureSelectHelper.PathsCallback() {
                    @Override
                    public void onPathsSelected(String[] images) {
                        // A null or empty selection changes nothing.
                        if (EmptyUtils.isEmpty(images)) {
                            return;
                        }
                        addSelectedImages(images);
                    }
                });
    }

    private void refreshImageGrid(final int width) {
        // Lays entries out three per row in two rows with 8 dp gaps. Example: a width of 1000 px
        // at 3x density gives a margin of 24 px and square cells of (1000 - 48) / 3 = 317 px.
        int margin = Utils.dp2px(this, 8.0f);
        final int singleWidth = (width - margin * 2) / 3;
        binding.uploadViewLine1.removeAllViews();
        binding.uploadViewLine2.removeAllViews();
        // imageCount is taken before an add button may be appended below, so an empty list still
        // keeps the second row hidden.
        int imageCount = (imageViews != null) ? imageViews.size() : 0;
        if (imageCount == 0) {
            addAddImageButton();
        }
        if (imageCount > 3) {
            binding.uploadViewLine2.setVisibility(View.VISIBLE);
        } else {
            binding.uploadViewLine2.setVisibility(View.GONE);
        }
        if (imageViews != null) {
            for (int i = 0; i < imageViews.size(); i++) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(singleWidth, singleWidth);
                // Every cell except the third in each row gets a right margin, so two gaps fill
                // the width left over by three cells.
                if ((i + 1) % 3 != 0) {
                    layoutParams.rightMargin = margin;
                }
                imageViews.get(i).setLayoutParams(layoutParams);
                // Entries 0 to 2 go into the first row and entries 3 and 4 into the second.
                if (i < 3) {
                    binding.uploadViewLine1.addView(imageViews.get(i));
                } else {
                    binding.uploadViewLine2.addView(imageViews.get(i));
                }
                // position is fixed when the listener is bound; it stays correct only because
                // every change to imageViews is followed by a rebuild that binds the listeners
                // again.
                final int position = i;

                imageViews.get(i).setOnItemClickListener(new UploadImageView.UploadImageListener() {
                    @Override
                    public void onAddImageClick() {
                        // Offers album or camera, and each option starts its own permission flow
                        // before any picking happens.
                        PicChooseDialog picChooseDialog = new PicChooseDialog(CommentComplaintActivity.this);
                        picChooseDialog.setOptionSelectedListener(new PicChooseDialog.OptionSelectedListener() {
                            @Override
                            public void onSelected(int type) {
                                // 0：相册，1：拍照，2：取消
                                switch (type) {
                                    case 0:
                                        requestStoragePermissionForAlbum();
                                        break;
                                    case 1:
                                        requestCameraAndStoragePermission();
                                        break;
                                    case 2:
                                        picChooseDialog.dismiss();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        picChooseDialog.show();
                    }

                    @Override
                    public void onImageClick(String imgPath) {
                        // Finds the clicked path among the uploaded local paths so the preview
                        // opens on it; if the path is not in that list, for example while that
                        // image is still uploading, the preview opens at index 0.
                        if (TextUtils.isEmpty(imgPath)) {
                            return;
                        }

                        getUploadedLocalPaths();
                        int curIdx = 0;
                        int count = getUploadedLocalPaths().size() > 0 ?
                                getUploadedLocalPaths().size() : 0;

                        String[] paths = getUploadedLocalPaths().toArray(new String[count]);
                        for (int i = 0; i < count; i++) {
                            if (imgPath.equals(paths[i])) {
                                curIdx = i;
                                break;
                            }
                        }
                        PicturePreviewLauncher.previewImages(CommentComplaintActivity.this, curIdx, paths);
                    }

                    @Override
                    public void onDeleteClick() {
                        // Removes this entry by its bound position. After a delete from a full
                        // grid of five images the last entry is no longer the button, so one is
                        // appended; the grid is then rebuilt with the same width.
                        imageViews.remove(position);
                        if (imageViews != null && imageViews.size() > 0) {
                            if (imageViews.get(imageViews.size() - 1).getCurStatus() != 1) {
                                addAddImageButton();
                            }
                        }
                        refreshImageGrid(width);
                    }
                });
            }

        }
    }

    private void hidePermExplainDialog() {
        // Does nothing when no hint exists or the hint is already hidden.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
    }

    private void showCameraPermissionHint() {
        // Shows the camera explanation only while any of the three permissions is missing, reusing
        // the one dialog instance that the storage hint also uses.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
            if (permissionDialog == null) {
                permissionDialog = new PermissionExplainDialog(this);
            }
            String title = CommentComplaintActivity.this.getString(R.string.permission_camera_and_storage_title);
            String explain = CommentComplaintActivity.this.getString(R.string.permission_camera_and_storage_explain);
            permissionDialog.show(title, explain);
        }
    }

    private void showStoragePermissionHint() {
        // Shows the storage explanation only while either storage permission is missing, in the
        // same shared dialog.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (permissionDialog == null) {
                permissionDialog = new PermissionExplainDialog(this);
            }
            String title = CommentComplaintActivity.this.getString(R.string.permission_storage_title);
            String explain = CommentComplaintActivity.this.getString(R.string.permission_storage_explain);
            permissionDialog.show(title, explain);
        }
    }

    @Override
    protected void initView() {
        StatWrapper.onEvent(this, "evaluateComplaintPageStart", "进入评价申诉");
        // Must run before the prefill at the end of this method, which reads complaintParams.
        readIntentParams();
        // The row has no width until it is laid out, so sizing waits for a posted runnable, which
        // seeds the list with the add button and draws the grid.
        binding.uploadViewLine1.post(new Runnable() {
            @Override
            public void run() {
                gridWidth = binding.uploadViewLine1.getWidth();
                addAddImageButton();
                refreshImageGrid(gridWidth);
            }
        });

        binding.commentCompliantBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: an empty reason, then an image still uploading, then
                // missing parameters, which returns without any message.
                if (binding.content.length() == 0) {
                    Utils.showToast(CommentComplaintActivity.this, "请输入申诉理由");
                    return;
                }
                if (hasUploadingImage()) {
                    Utils.showToast(CommentComplaintActivity.this, "图片上传中，请稍侯");
                    return;
                }
                if (complaintParams == null) {
                    return;
                }
                StatWrapper.onEvent(CommentComplaintActivity.this,
                        "evaluate_complaintSubmit", "评价申诉提交");
                // The typed text and the uploaded URLs are written into the intent's parameter
                // object just before sending.
                complaintParams.content = binding.content.getText().toString();
                complaintParams.images = getUploadedImageUrls();
                showLoadingDialog("提交中", false);
                viewModel.getRepository().submitComplaint(complaintParams,
                        new ActivityCallback<ComplaintEvaluateResponseBean>() {
                            @Override
                            public void onSuccess(ComplaintEvaluateResponseBean data) {
                                ToastUtil.showSuccessToast(CommentComplaintActivity.this, "提交成功");
                                // RESULT_OK tells the caller that the complaint was accepted.
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                // Closes the loading dialog that was shown before the request was
                                // sent.
                                dismissLoading();
                            }

                            @Override
                            public void onHairuoError(BaseHairuoErrorBean baseHairuoErrorBean) {
                                // The server's error message is shown as a toast; a null error
                                // bean shows nothing.
                                if (baseHairuoErrorBean != null) {
                                    Utils.showToast(CommentComplaintActivity.this, baseHairuoErrorBean.getErrorMessage());
                                }
                            }
                        });
            }
        });

        binding.content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the whole text after every edit; for example, 12 characters show 12/800.
                int count = s.length();
                binding.contentNum.setText(count + "/800");
            }
        });

        // Runs after the watcher is attached, so prefilled text also updates the counter.
        if (complaintParams != null && !TextUtils.isEmpty(complaintParams.content)) {
            binding.content.setText(complaintParams.content);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_complaint;
    }
}
