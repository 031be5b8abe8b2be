/*
 * Stand-in for the in-app PictureSelector 2.x copy (see PictureSelector): its picture preview. It
 * shows the picture at "position" of "previewSelectList" on black with its place in the list, and
 * closes on a tap.
 */
package com.baidu.merchantshop.picture.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.merchantshop.picture.lib.engine.GlideEngine;
import com.baidu.merchantshop.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class PictureExternalPreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<LocalMedia> list = getIntent().getParcelableArrayListExtra("previewSelectList");
        int position = getIntent().getIntExtra("position", 0);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        root.setOnClickListener(v -> finish());
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        TextView place = new TextView(this);
        place.setTextColor(Color.WHITE);
        place.setPadding(0, 48, 0, 0);
        root.addView(place, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        // Only the picture at position is shown, without the library preview's paging through the
        // list or zoom; a missing list or bad position leaves the screen black.
        if (list != null && position >= 0 && position < list.size()) {
            place.setText((position + 1) + "/" + list.size());
            GlideEngine.createGlideEngine().loadImage(this, list.get(position).getPath(), image);
        }
    }
}
