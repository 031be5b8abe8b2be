/*
 * A plain data holder for one template entry. It pairs int type codes (card, question, switch and
 * plain type) with String show values, and holds a list of EmojiOption choices and a list of Subs,
 * each of which carries its own SubOption list. Each field has a matching getter and setter with
 * no validation. Until the setters are called, ints read 0, booleans read false, and strings and
 * lists read null.
 */
package com.baidu.merchantshop.ufo.bean;

import com.baidu.commonlib.INonProguard;

import java.util.List;

public class TemplateBean implements INonProguard {
    /**
     * An int code; showCardType holds a separate string, and nothing in this class keeps the two
     * consistent.
     */
    private int cardType;
    private String feedback;
    private boolean iconCb;
    private boolean mustAnswer;
    private String name;
    /**
     * Kept apart from options and never compared with options.size().
     */
    private int optionCount;
    /**
     * Emoji-typed choices, held by reference and null until set.
     */
    private List<EmojiOption> options;
    private int parting;
    /**
     * An int code paired with the string in showQuestionType; the two are set independently.
     */
    private int questionType;
    private String showCardType;
    private String showQuestionType;
    private String showType;
    /**
     * Nested entries, each with its own option list and titles.
     */
    private List<Subs> subs;
    private int switchType;
    private String title;
    private int type;

    public int getCardType() {
        return cardType;
    }

    public String getFeedback() {
        return feedback;
    }

    /**
     * Returns false until setIconCb(true) is called.
     */
    public boolean getIconCb() {
        return iconCb;
    }

    public boolean getMustAnswer() {
        return mustAnswer;
    }

    public String getName() {
        return name;
    }

    public int getOptionCount() {
        return optionCount;
    }

    public List<EmojiOption> getOptions() {
        return options;
    }

    public int getParting() {
        return parting;
    }

    public int getQuestionType() {
        return questionType;
    }

    public String getShowCardType() {
        return showCardType;
    }

    public String getShowQuestionType() {
        return showQuestionType;
    }

    public String getShowType() {
        return showType;
    }

    /**
     * Returns the stored list itself, so changes made through the result change this bean.
     */
    public List<Subs> getSubs() {
        return subs;
    }

    public int getSwitchType() {
        return switchType;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setIconCb(boolean iconCb) {
        this.iconCb = iconCb;
    }

    public void setMustAnswer(boolean mustAnswer) {
        this.mustAnswer = mustAnswer;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptionCount(int optionCount) {
        this.optionCount = optionCount;
    }

    public void setOptions(List<EmojiOption> options) {
        this.options = options;
    }

    public void setParting(int parting) {
        this.parting = parting;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public void setShowCardType(String showCardType) {
        this.showCardType = showCardType;
    }

    public void setShowQuestionType(String showQuestionType) {
        this.showQuestionType = showQuestionType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    /**
     * Stored as given, with no copy; a null argument clears the list.
     */
    public void setSubs(List<Subs> subs) {
        this.subs = subs;
    }

    public void setSwitchType(int switchType) {
        this.switchType = switchType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Independent of cardType, questionType and switchType; no setter here updates any other
     * field.
     */
    public void setType(int type) {
        this.type = type;
    }
}
