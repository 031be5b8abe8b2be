package com.baidu.merchantshop.ufo.question;

import com.baidu.merchantshop.ufo.bean.NpsOption;

import java.util.List;

/**
 * One question of the survey dialog: whether it is answered as it must be, and its answers.
 */
public interface QuestionWidget {
    boolean validate();

    List<NpsOption> getResults();

    /**
     * Told whether the question currently has no answer.
     */
    void onEmptyChanged(boolean empty);
}
