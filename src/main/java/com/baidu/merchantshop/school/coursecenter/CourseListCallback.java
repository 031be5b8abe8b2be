/*
 * Handles the reply to a course-list request sent by CourseListFragment. On success it fills the
 * fragment's shared course adapter, clearing it first when the request was a refresh. On
 * completion it resets the recycler of the page that is currently selected.
 */
package com.baidu.merchantshop.school.coursecenter;

import com.baidu.merchantshop.databinding.FragmentSchoolCourseBinding;
import com.baidu.merchantshop.mvvm.BaseMVVMFragment;
import com.baidu.merchantshop.school.SchoolModelFactory;
import com.baidu.merchantshop.school.coursecenter.bean.GetCourseTobListResponseBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

class CourseListCallback extends BaseMVVMFragment<SchoolModelFactory, FragmentSchoolCourseBinding>.FragmentCallback<GetCourseTobListResponseBean> {
    final CourseListFragment fragment;

    CourseListCallback(final CourseListFragment fragment) {
        // FragmentCallback is an inner class of BaseMVVMFragment, so the fragment is passed in as
        // its enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(GetCourseTobListResponseBean resp) {
        // Clearing happens before the empty check, so a refresh that returns nothing leaves the
        // list empty instead of showing the previous courses.
        if (fragment.requestParams.isRefresh()) {
            fragment.courseAdapter.clearCourses();
        }
        if (resp == null || resp.isEmpty()) {
            return;
        }
        fragment.courseAdapter.setCourses(resp.data.dataList);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        XRecyclerView currView = fragment.getCurrentRecyclerView();
        if (currView != null) {
            // After each request the current page's reset() is called, and load-more is turned off
            // again.
            currView.reset();
            currView.setNoMore(true);
        }
    }
}
