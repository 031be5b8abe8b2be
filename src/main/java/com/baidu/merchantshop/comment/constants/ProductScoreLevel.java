package com.baidu.merchantshop.comment.constants;

/**
 * The review levels by product score: above the middle score good, at it middle, below it bad.
 * Each tab asks for its level by sending the level's score as productEvalScore.
 */
public enum ProductScoreLevel {
    /**
     * Good is 5, middle 3, bad 1. A score of 0 asks for every level, so no level may use 0.
     */
    PRODUCT_GOOD(5, "好评"),
    PRODUCT_MIDDLE(3, "中评"),
    PRODUCT_BAD(1, "差评");

    public final int score;
    public final String text;

    ProductScoreLevel(int score, String text) {
        this.score = score;
        this.text = text;
    }
}
