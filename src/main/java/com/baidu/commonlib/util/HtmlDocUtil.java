package com.baidu.commonlib.util;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class HtmlDocUtil {
    /**
     * Adds a device-width viewport and scrollable divs to the head so wide content stays in the
     * view.
     */
    public static void fixHtmlStyle(Document doc) {
        doc.k1("head").c("<meta name=\"viewport\" content=\"width=device-width\">\n" +
                "<style type=\"text/css\">\n" +
                "    div{\n" +
                "        overflow: scroll;\n" +
                "    }\n" +
                "</style>");
    }

    /**
     * Applies the image, link and embed fixes in that order.
     */
    public static void fixHtmlContent(Document doc) {
        fixImg(doc);
        fixA(doc);
        fixEmbed(doc);
    }

    public static void fixImg(Document doc) {
        for (Element img : doc.k1("img")) {
            img.h("style", "max-width: 100%; height: auto;");
        }
    }

    public static void fixA(Document doc) {
        for (Element a_tag : doc.k1("a")) {
            a_tag.h("style", "word-break: break-word");
        }
    }

    /**
     * Embeds get their styling and player attributes first, then the second call on embed elements
     * with "video".
     */
    public static void fixEmbed(Document doc) {
        for (Element embed : doc.k1("embed")) {
            embed.h("style", "max-width: 100%; height: auto;");
            embed.h("controls", "controls");
            embed.h("controlslist", "nodownload");
        }
        doc.b2("embed").V("video");
    }
}
