package com.baidu.merchantshop.comment.complaint;

import static com.baidu.merchantshop.comment.fragment.base.Reviews.open;
import static com.baidu.merchantshop.comment.fragment.base.Reviews.row;
import static com.baidu.merchantshop.comment.fragment.base.Reviews.shown;
import static com.baidu.merchantshop.comment.fragment.base.Reviews.tab;
import static com.baidu.merchantshop.productmanage.ProductScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.comment.CommentActivity;
import com.baidu.merchantshop.comment.fragment.BadEvaluateFragment;
import com.baidu.merchantshop.comment.fragment.base.EvaluateListFragment;
import com.baidu.merchantshop.picture.lib.PictureSelectorActivity;
import com.baidu.merchantshop.widget.UploadImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/**
 * Job 3: an appeal from the list's 评价申诉 with a reason and a photo from the album, uploaded at
 * once; the list shows the appeal under review and the photo is served at its URL.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentComplaintActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void appealWithAPhotoGoesUnderReview() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        CommentActivity activity = open("page=evaluate_bad");
        EvaluateListFragment<?, ?> bad = tab(activity, BadEvaluateFragment.class);
        row(bad, 300001L).findViewById(R.id.button_middle).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        CommentComplaintActivity appeal = Robolectric.buildActivity(CommentComplaintActivity.class, request).setup().get();
        waitFor(() -> appeal.imageViews.size() == 1);

        appeal.imageViews.get(0).findViewById(R.id.add_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.go_choose_btn).performClick();
        Intent selector = shadowOf(appeal).getNextStartedActivity();
        PictureSelectorActivity gallery = Robolectric.buildActivity(PictureSelectorActivity.class, selector).setup().get();
        File photo = File.createTempFile("evidence", ".png");
        photo.deleteOnExit();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(gallery).receiveResult(shadowOf(gallery).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> appeal.imageViews.get(0).getCurStatus() == UploadImageView.STATUS_UPLOADED);
        String url = appeal.imageViews.get(0).getImageUrl();
        assertEquals(2, appeal.imageViews.size());

        appeal.binding.content.setText("买家未使用耳机前已拆封");
        appeal.binding.commentCompliantBtn.performClick();
        waitFor(appeal::isFinishing);
        shadowOf(activity).receiveResult(request, shadowOf(appeal).getResultCode(), null);
        waitFor(() -> row(bad, 300001L) != null && "申诉审核中".equals(shown(row(bad, 300001L), R.id.comment_tag)));
        assertNull(shown(row(bad, 300001L), R.id.button_middle));
        assertEquals("回复评价", shown(row(bad, 300001L), R.id.button_right));
        HttpURLConnection served = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, served.getResponseCode());
        served.disconnect();
    }

    /**
     * Backing out of the camera leaves the grid as it was: the photo taken next is the only one.
     */
    @Test
    public void aCancelledCameraAddsNoPhoto() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // as on a device, the public Pictures folder lies in the external storage the camera is handed
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        CommentActivity activity = open("page=evaluate_bad");
        row(tab(activity, BadEvaluateFragment.class), 300008L).findViewById(R.id.button_middle).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        CommentComplaintActivity appeal = Robolectric.buildActivity(CommentComplaintActivity.class, request).setup().get();
        waitFor(() -> appeal.imageViews.size() == 1);

        // backed out of, then taken: once the photo taken is up, the grid holds it and the add button
        shadowOf(appeal).receiveResult(shoot(appeal, false), Activity.RESULT_CANCELED, null);
        shadowOf(appeal).receiveResult(shoot(appeal, true), Activity.RESULT_OK, null);
        waitFor(() -> appeal.imageViews.size() > 1
                && appeal.imageViews.get(appeal.imageViews.size() - 2).getCurStatus() == UploadImageView.STATUS_UPLOADED);
        assertEquals(2, appeal.imageViews.size());
    }

    /**
     * A photo that can't be sent ends failed, to be retried or deleted: one that is gone, an empty
     * one, and one the server turns down as no picture.
     */
    @Test
    public void aPhotoThatCannotBeSentFails() throws Exception {
        UploadImageView gone = upload(new File(folder.getRoot(), "gone.png").getPath());
        waitFor(() -> gone.getCurStatus() == UploadImageView.STATUS_FAILED);
        UploadImageView empty = upload(folder.newFile("empty.png").getPath());
        waitFor(() -> empty.getCurStatus() == UploadImageView.STATUS_FAILED);
        File text = folder.newFile("text.png");
        Files.write(text.toPath(), "not a picture".getBytes());
        UploadImageView refused = upload(text.getPath());
        waitFor(() -> refused.getCurStatus() == UploadImageView.STATUS_FAILED);
    }

    /**
     * A photo from a content provider whose stream reports only a byte as available is sent whole.
     */
    @Test
    public void aPhotoFromAProviderIsSentWhole() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(photo,
                () -> new ByteArrayInputStream(png.toByteArray()) {
                    @Override
                    public synchronized int available() {
                        return 1;
                    }
                });
        UploadImageView view = upload(photo.toString());
        waitFor(() -> view.getCurStatus() == UploadImageView.STATUS_UPLOADED);
    }

    /**
     * A photo shown from its URL alone, with no local file, reports that URL when tapped.
     */
    @Test
    public void aPhotoShownByUrlIsTappedAsItsUrl() {
        UploadImageView view = photoView();
        String[] tapped = new String[1];
        view.setOnItemClickListener(new UploadImageView.UploadImageListener() {
            @Override
            public void onAddImageClick() {
            }

            @Override
            public void onImageClick(String imgUrl) {
                tapped[0] = imgUrl;
            }

            @Override
            public void onDeleteClick() {
            }
        });
        view.setImageUrl("http://127.0.0.1/images/upload-1");
        view.findViewById(R.id.image).performClick();
        assertEquals("http://127.0.0.1/images/upload-1", tapped[0]);
    }

    /**
     * A photo view in the grid of an appeal screen.
     */
    private static UploadImageView photoView() {
        StandIn.start();
        CommentComplaintActivity appeal = Robolectric.buildActivity(CommentComplaintActivity.class).setup().get();
        UploadImageView view = new UploadImageView(appeal);
        appeal.binding.uploadViewLine1.addView(view);
        return view;
    }

    /**
     * A photo view in the grid of an appeal screen, uploading the picture at path.
     */
    private static UploadImageView upload(String path) {
        UploadImageView view = photoView();
        view.setImagePath(path);
        view.showUploading();
        return view;
    }

    /**
     * Opens the camera from the grid's add button; the camera writes the file it is handed, with a
     * picture or (backed out of) empty.
     */
    private static Intent shoot(CommentComplaintActivity appeal, boolean picture) throws Exception {
        appeal.imageViews.get(appeal.imageViews.size() - 1).findViewById(R.id.add_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.go_camera_btn).performClick();
        waitFor(() -> shadowOf(appeal).peekNextStartedActivityForResult() != null);
        Intent capture = shadowOf(appeal).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                output.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(photo)) {
            if (picture) {
                ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", out);
            }
        }
        return capture;
    }
}
