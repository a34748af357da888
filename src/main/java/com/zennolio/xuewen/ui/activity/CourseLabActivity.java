/*
 * Shows the all-courses screen from activity_course_lab with a back icon and a centre title,
 * returns no target view, and ignores any presenter passed in.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;

/**
 * 说明:全部课程
 */

public class CourseLabActivity extends BaseActivity {

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        setCenterTitle("全部课程");

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_course_lab;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void setPresenter(Object presenter) {

    }

}
