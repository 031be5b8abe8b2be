/*
 * Rewrites a jsoup Document in place to fit a narrow view: a viewport tag and scrolling divs in
 * the head, width-capped images and embeds, wrapping links, and embeds turned into video elements.
 */
package com.baidu.commonlib.util;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class HtmlDocUtil {
    public static void fixHtmlStyle(Document doc) {
        doc.select("head").append("<meta name=\"viewport\" content=\"width=device-width\">\n" +
                "<style type=\"text/css\">\n" +
                "    div{\n" +
                "        overflow: scroll;\n" +
                "    }\n" +
                "</style>");
    }

    public static void fixHtmlContent(Document doc) {
        fixImg(doc);
        fixA(doc);
        fixEmbed(doc);
    }

    public static void fixImg(Document doc) {
        for (Element img : doc.select("img")) {
            // Replaces any style the image already had instead of merging with it.
            img.attr("style", "max-width: 100%; height: auto;");
        }
    }

    public static void fixA(Document doc) {
        for (Element a_tag : doc.select("a")) {
            a_tag.attr("style", "word-break: break-word");
        }
    }

    /**
     * Embeds get their styling and player attributes first, then become video elements.
     */
    public static void fixEmbed(Document doc) {
        for (Element embed : doc.select("embed")) {
            embed.attr("style", "max-width: 100%; height: auto;");
            embed.attr("controls", "controls");
            embed.attr("controlslist", "nodownload");
        }
        // Renaming keeps the attributes set above, so each video shows controls without a download
        // button.
        doc.getElementsByTag("embed").tagName("video");
    }
}
