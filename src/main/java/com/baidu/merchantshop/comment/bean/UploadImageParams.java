/*
 * Request parameters for uploading one evaluation image: the constructor creates a single item and
 * fixed compression settings, and the setters fill in that item.
 */
package com.baidu.merchantshop.comment.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价图交互
 */
public class UploadImageParams extends BaseHairuoParams {
    public String productLine = "DUXIAODIAN";
    public boolean addImage;
    public boolean needMola;
    public int compression;// 图片压缩质量， 0-100，100为原图
    public CompressionConf compressionConf;
    public List<Item> items = new ArrayList<>();

    /**
     * An item must already be in the list before setContent or setImgmd5 runs, because both write
     * to index 0. Compression 100 keeps the original image, while compressionConf carries a max
     * size of 200000, a min size of 100000 and quality 40.
     */
    public UploadImageParams() {
        Item item = new Item();
        items.add(item);
        compression = 100;
        compressionConf = new CompressionConf();
        compressionConf.maxSize = 200000L;
        compressionConf.minSize = 100000L;
        compressionConf.quality = 40;
    }

    public void setContent(String content) {
        items.get(0).content = content;
    }

    public void setImgmd5(String imgmd5) {
        items.get(0).imgmd5 = imgmd5;
    }

    public static class Item implements INonProguard {
        public String content;
        public String parentUrl;
        public String providedUrl;
        public String imgmd5;
    }

    public static class CompressionConf implements INonProguard {
        public long maxSize;
        public long minSize;
        public int quality;
    }
}
