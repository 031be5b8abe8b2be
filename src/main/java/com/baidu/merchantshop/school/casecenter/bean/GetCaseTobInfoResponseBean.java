/*
 * Holds the server's reply for one case's detail: its display fields, plus its tag names as plain
 * strings rather than ids.
 */
package com.baidu.merchantshop.school.casecenter.bean;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

import java.util.List;

/**
 * One case's detail; content is HTML, or a bare video URL.
 */
public class GetCaseTobInfoResponseBean extends BaseHairuoBean {
    public static class Data implements INonProguard {
        public String title;
        public String showTime;
        public long pv;
        public String content;
        public List<String> caseTradeTagList;
        public List<String> themeTagList;
        public List<String> scaleTagList;
    }

    public Data data;

    /**
     * Missing data, a null content or an empty content string all count as empty, so a reply with
     * only a title is treated as empty.
     */
    public boolean isEmpty() {
        return data == null || data.content == null || data.content.isEmpty();
    }
}
