/*
 * A BottomDialog offering camera, file and optional video choices. A click on any of the three
 * buttons reports one TYPE_ code to the registered listener and then closes the dialog, while
 * setSupportVideo switches the video button and the title together.
 */
package com.baidu.merchantshop.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.merchantshop.R;

public class PhotoChooseDialog extends BottomDialog implements View.OnClickListener {
    /**
     * Codes passed to OnOptionSelectedListener.onSelected for the camera, video and file buttons
     * respectively.
     */
    public static final int TYPE_CAMERA = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_FILE = 2;

    private TextView cameraButton;
    private TextView fileButton;
    private TextView videoButton;
    private OnOptionSelectedListener listener;
    private TextView titleView;

    public PhotoChooseDialog(@NonNull Context context) {
        super(context);
    }

    public PhotoChooseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PhotoChooseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_layout_pic_choose;
    }

    @Override
    public void initViews() {
        cameraButton = findViewById(R.id.camera_btn);
        cameraButton.setOnClickListener(this);
        fileButton = findViewById(R.id.file_btn);
        fileButton.setOnClickListener(this);
        videoButton = findViewById(R.id.video_btn);
        videoButton.setOnClickListener(this);
        titleView = findViewById(R.id.title);
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Needs the views assigned in initViews. Hiding uses GONE so the remaining buttons close up,
     * and the title names only pictures, or pictures and videos, to match.
     */
    public void setSupportVideo(boolean support) {
        if (!support) {
            videoButton.setVisibility(View.GONE);
            titleView.setText("选择图片");
        } else {
            videoButton.setVisibility(View.VISIBLE);
            titleView.setText("选择图片/视频");
        }
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed after a click on any view using this handler, even when no
        // listener is set; a null listener just means the choice is dropped.
        if (v.getId() == R.id.camera_btn) {
            if (listener != null) {
                listener.onSelected(TYPE_CAMERA);
            }
        } else if (v.getId() == R.id.file_btn) {
            if (listener != null) {
                listener.onSelected(TYPE_FILE);
            }
        } else if (v.getId() == R.id.video_btn) {
            if (listener != null) {
                listener.onSelected(TYPE_VIDEO);
            }
        }
        dismiss();
    }

    public interface OnOptionSelectedListener {
        void onSelected(int option);
    }
}
