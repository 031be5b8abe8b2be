/*
 * Gson-mapped response for a questionnaire fetch. The server payload sits in a nested Data holder,
 * whose JSON "template" array is kept as a list. getTemplate on either class reduces that list to
 * its first entry, so callers reach one TemplateBean through two null-checked hops without
 * touching the list. The status, redirect and redirecturl fields are inherited from the base bean
 * and only read here in toString.
 */
package com.baidu.merchantshop.ufo.model;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;
import com.baidu.merchantshop.ufo.bean.TemplateBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @description: 获取问卷接口返回
 */
public class GetResearchResponseBean extends BaseHairuoBean {

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Returns the first template, or null when data or its template list is missing or empty, so
     * callers need only one null check.
     */
    public TemplateBean getTemplate() {
        if (data != null && data.getTemplate() != null) {
            return data.getTemplate();
        } else {
            return null;
        }
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is printed through its default Object toString, so the nested fields do not appear
     * here.
     */
    @Override
    public String toString() {
        return "GetResearchResponseBean{" +
                "data=" + data +
                ", status=" + status +
                ", redirect=" + redirect +
                ", redirecturl='" + redirecturl + '\'' +
                '}';
    }

    /**
     * Field names here must match the JSON keys unless annotated. Implementing INonProguard
     * appears to keep them from being renamed, which would break Gson mapping.
     */
    public static class Data implements INonProguard{
        
        private String endDate;
        private long id;
        private int isDeleted;
        private String name;
        private String productLine;
        private String showProductLine;
        private String showStatus;
        private String startDate;
        private int status;
        private String targetTypeId;
        /**
         * The JSON key is "template" but it holds an array, so it maps to a list under a different
         * field name.
         */
        @SerializedName("template")
        private List<TemplateBean> templateList;
        private String templateType;

        public String getEndDate() {
            return endDate;
        }

        public long getId() {
            return id;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public String getName() {
            return name;
        }

        public String getProductLine() {
            return productLine;
        }

        public String getShowProductLine() {
            return showProductLine;
        }

        public String getShowStatus() {
            return showStatus;
        }

        public String getStartDate() {
            return startDate;
        }

        public int getStatus() {
            return status;
        }

        public String getTargetTypeId() {
            return targetTypeId;
        }

        /**
         * Only the first element is used. A list of three templates yields templates[0], and an
         * empty or absent list yields null.
         */
        public TemplateBean getTemplate() {
            if (templateList != null && templateList.size() > 0) {
                return templateList.get(0);
            } else {
                return null;
            }
        }

        /**
         * Returns the raw list, which can be null when the key was absent from the JSON.
         */
        public List<TemplateBean> getTemplateList() {
            return templateList;
        }

        public String getTemplateType() {
            return templateType;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProductLine(String productLine) {
            this.productLine = productLine;
        }

        public void setShowProductLine(String showProductLine) {
            this.showProductLine = showProductLine;
        }

        public void setShowStatus(String showStatus) {
            this.showStatus = showStatus;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTargetTypeId(String targetTypeId) {
            this.targetTypeId = targetTypeId;
        }

        public void setTemplateList(List<TemplateBean> templateList) {
            this.templateList = templateList;
        }

        public void setTemplateType(String templateType) {
            this.templateType = templateType;
        }
    }
}
