/*
 * Receives the course tag lists and copies the four tag groups onto CourseListFragment's fields.
 * It then builds the fragment's tabs only when the response reports its tag lists ready. setupTabs
 * reads capabilityStageTags and studyTags, so those fields are assigned before it is called.
 */
package com.baidu.merchantshop.school.coursecenter;

import com.baidu.merchantshop.databinding.FragmentSchoolCourseBinding;
import com.baidu.merchantshop.mvvm.BaseMVVMFragment;
import com.baidu.merchantshop.school.SchoolModelFactory;
import com.baidu.merchantshop.school.coursecenter.bean.GetCourseTagTobListResponseBean;

class CourseTagCallback extends BaseMVVMFragment<SchoolModelFactory, FragmentSchoolCourseBinding>.FragmentCallback<GetCourseTagTobListResponseBean> {
    final CourseListFragment fragment;

    CourseTagCallback(final CourseListFragment fragment) {
        // The fragment is the enclosing instance required by the inner FragmentCallback class.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(GetCourseTagTobListResponseBean resp) {
        if (resp != null) {
            fragment.capabilityStageTags = resp.data.capabilityStage;
            fragment.courseTradeTags = resp.data.courseTradeTagList;
            fragment.functionTags = resp.data.functionTagList;
            fragment.studyTags = resp.data.studyTagList;
            // If the tags are not ready, the fields are still stored but no tabs are built.
            if (resp.isTagListReady()) {
                fragment.setupTabs();
            }
        }
    }

    @Override
    public void onCompleted() {
    }
}
