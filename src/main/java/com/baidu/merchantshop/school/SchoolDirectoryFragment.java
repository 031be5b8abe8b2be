package com.baidu.merchantshop.school;

import com.baidu.merchantshop.school.model.bean.SearchContent;

import java.util.Collections;
import java.util.List;

/**
 * A school search tab of one directory (功能, 规则, 帮助, 课程 or 资讯, by its "directoryId"
 * argument): the keyword's hits in that directory.
 */
public class SchoolDirectoryFragment extends SchoolComprehensiveFragment {

    private int directoryId() {
        // requireArguments throws when the fragment has no arguments, and a missing key reads as
        // directory 0.
        return requireArguments().getInt(SchoolIntentKeys.DIRECTORY_ID_KEY);
    }

    /**
     * The tab's directory, as the search's click event reports it.
     */
    public String getClickType() {
        return String.valueOf(directoryId());
    }

    @Override
    protected List<Integer> directoryIds() {
        // The search is narrowed to this one directory.
        return Collections.singletonList(directoryId());
    }

    @Override
    protected List<?> rows(SearchContent content) {
        return content.getSearchList(directoryId());
    }
}
