/*
 * Keeps HomePresenter's zip, fallbacks, paging and callbacks and overrides only the two row
 * builders. Only the layout of the same data changes.
 */
package com.zennolio.xuewen.mvp.presenter;

import android.content.Context;

import com.zennolio.xuewen.adapter.Home2Adapter;
import com.zennolio.xuewen.base.MultiItem;
import com.zennolio.xuewen.bean.data.HomeDataBeanWrapper;
import com.zennolio.xuewen.bean.data.ImgModel;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.mvp.contract.HomeContract;

import java.util.List;

/**
 * Audio-first home tab: the same data as HomePresenter laid out for Home2Adapter, with the menu,
 * hot courses as cards and the recommended articles.
 */
public class HomePresenter2 extends HomePresenter {

    public HomePresenter2(Context context, HomeContract.View view) {
        super(context, view);
    }

    @Override
    protected void head(List<MultiItem> list, List<ImgModel> banner, HomeDataBeanWrapper data) {
        list.add(new MultiItem<>(Home2Adapter.TYPE_TOP, banner));
        // The menu row carries no data, so the raw MultiItem constructor is used.
        list.add(new MultiItem(Home2Adapter.TYPE_TOP_Mune));
        list.add(new MultiItem<>(Home2Adapter.TYPE_Title, "热门课程"));
        // Each hot course becomes its own card row instead of one grid row.
        for (CourseData course : courses(data.getPopular_courses())) {
            list.add(new MultiItem<>(Home2Adapter.TYPE_top_Content_2, course));
        }
        // The article row is added only when there is at least one article, so no empty section
        // shows.
        if (data.getArticle() != null && data.getArticle().getData() != null && data.getArticle().getData().size() > 0) {
            list.add(new MultiItem<>(Home2Adapter.TYPE_Hot_news, data.getArticle().getData()));
        }
        // The newest courses from newCourses follow this title.
        list.add(new MultiItem<>(Home2Adapter.TYPE_Title, "近期上线"));
    }

    @Override
    protected void newCourses(List<MultiItem> list, List<CourseData> courses) {
        for (CourseData course : courses) {
            // Newest courses use the same card type as hot courses.
            list.add(new MultiItem<>(Home2Adapter.TYPE_top_Content_2, course));
        }
    }
}
