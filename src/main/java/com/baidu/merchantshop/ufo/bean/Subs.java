/*
 * A plain data holder for one sub-entry: display text (subtitle, guide, titles), int type codes, a
 * must-answer flag, an option count, a list of SubOption entries and a list of checked title
 * values. Each field has a matching getter and setter, and none of them validate.
 */
package com.baidu.merchantshop.ufo.bean;

import com.baidu.commonlib.INonProguard;

import java.util.List;

public class Subs implements INonProguard {
    private int downType;
    private String guide;
    private int inputType;
    private boolean mustAnswer;
    /**
     * Stored apart from options and never checked against options.size().
     */
    private int optionCount;
    /**
     * Held by reference and null until set, so callers should check for null before iterating.
     */
    private List<SubOption> options;
    private String subTitle;
    private int subType;
    /**
     * Integers stored alongside titles; nothing here keeps the two lists the same length.
     */
    private List<Integer> titleChecked;
    private List<String> titles;

    public int getDownType() {
        return downType;
    }

    public String getGuide() {
        return guide;
    }

    public int getInputType() {
        return inputType;
    }

    /**
     * Returns false unless setMustAnswer(true) was called.
     */
    public boolean getMustAnswer() {
        return mustAnswer;
    }

    public int getOptionCount() {
        return optionCount;
    }

    public List<SubOption> getOptions() {
        return options;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getSubType() {
        return subType;
    }

    public List<Integer> getTitleChecked() {
        return titleChecked;
    }

    public List<String> getTitles() {
        return titles;
    }

    public void setDownType(int downType) {
        this.downType = downType;
    }

    public void setGuide(String guide) {
        this.guide = guide;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setMustAnswer(boolean mustAnswer) {
        this.mustAnswer = mustAnswer;
    }

    public void setOptionCount(int optionCount) {
        this.optionCount = optionCount;
    }

    /**
     * The list is stored as given, so later changes the caller makes to it show through here.
     */
    public void setOptions(List<SubOption> options) {
        this.options = options;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setTitleChecked(List<Integer> titleChecked) {
        this.titleChecked = titleChecked;
    }

    /**
     * Stored as given, with no copy and no null check.
     */
    public void setTitles(List<String> titles) {
        this.titles = titles;
    }
}
