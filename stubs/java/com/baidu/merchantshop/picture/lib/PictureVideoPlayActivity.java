/*
 * Stand-in for the in-app PictureSelector 2.x copy (see PictureSelector): its video player, which
 * plays "videoPath" with the platform's VideoView and closes when the video ends.
 */
package com.baidu.merchantshop.picture.lib;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

public class PictureVideoPlayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView video = new VideoView(this);
        video.setMediaController(new MediaController(this));
        video.setOnCompletionListener(player -> finish());
        setContentView(video);
        String path = getIntent().getStringExtra("videoPath");
        if (path != null) {
            video.setVideoURI(Uri.parse(path));
            video.start();
        }
    }
}
