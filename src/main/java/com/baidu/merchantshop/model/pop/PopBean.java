package com.baidu.merchantshop.model.pop;

import com.baidu.commonlib.INonProguard;

import java.util.List;

/**
 * One home pop-up (PolicyDialog2): type 2 is a privacy agreement that must be ticked first; its
 * content is an HTML body, an optional single image (content type 3) and up to two buttons.
 */
public class PopBean implements INonProguard {
    /**
     * id, templateId and recordId go back unchanged in SetPopExpParams.
     */
    public long id;
    public long templateId;
    public long recordId;
    public int type;
    public String title;
    public String protocolName;
    public String protocolLinkUrl;
    public Content content;

    public static class Content implements INonProguard {
        /**
         * Content type, apart from the pop-up type; 3 means one image at singleImageUrl.
         */
        public int type;
        public String body;
        public String singleImageUrl;
        public String singleImageLinkUrl;
        public List<Button> button;
    }

    /**
     * buttonType 0 needs no agreement.
     */
    public static class Button implements INonProguard {
        public String name;
        public int buttonType;
    }
}
