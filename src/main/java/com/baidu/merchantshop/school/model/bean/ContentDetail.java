package com.baidu.merchantshop.school.model.bean;

import com.baidu.commonlib.INonProguard;

import java.util.List;

/**
 * One content in full: a video content (groups of named videos) or a rich text (JSON with its
 * "html"); targetH5 is the page assembled from either.
 */
public class ContentDetail implements INonProguard {
    public String title;
    public VideoContent videoContent;
    /**
     * This is JSON text with an "html" field, not the HTML itself, so parse it before showing it.
     */
    public String richTextContent;
    public String targetH5;

    public static class VideoContent implements INonProguard {
        public List<VideoInfo> videoInfoVoList;
    }

    public static class VideoInfo implements INonProguard {
        public List<Video> childList;
    }

    public static class Video implements INonProguard {
        public String name;
        public String url;
    }
}
