/*
 * Shows one subject page from a CoursLabelBean passed in the launch extras: the presenter is
 * started with that label's id, and its success callback fills a header with a cover image, a
 * fixed heading and an HTML introduction, plus a tab strip over a ViewPager with one
 * SubjectTitleFragment per child subject. getPid, getC_label_id and gettype hand this activity's
 * fields to the View contract. c_label_id is assigned before start() is called. A back press on
 * the lower part of the drag layout scrolls up instead of leaving.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.xuewen.view.DragScrollDetailsLayout;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.CoursLabelBean;
import com.zennolio.xuewen.bean.data.SubjectData;
import com.zennolio.xuewen.bean.data.SubjectDataBeanWrapper;
import com.zennolio.xuewen.mvp.contract.CourseSubjectBigContract;
import com.zennolio.xuewen.mvp.presenter.CourseSubjectBigPresenter;
import com.zennolio.xuewen.ui.fragment.SubjectTitleFragment;
import com.zennolio.xuewen.util.AnalyticsUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.util.ViewPagerUtils;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SubjectSmallTitleActivity extends BaseActivity<CourseSubjectBigContract.Presenter> implements CourseSubjectBigContract.View, ViewPagerUtils.PagerTitleViewLinisenr {
    /**
     * type and pid are fixed here and are returned as they are by gettype and getPid; nothing in
     * this class reassigns them.
     */
    String type = "app";
    String pid = "0";
    String c_label_id;
    String label_name;
    CoursLabelBean coursLabelBean;
    /**
     * list and titles run in parallel: titles.get(i) labels fragment list.get(i), and initFragment
     * clears and refills both together.
     */
    List<Fragment> list = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.id_stickynavlayout_content)
    ViewPager viewpager;
    ViewPagerUtils viewPagerUtils;
    @BindView(R.id.home)
    LinearLayout home;
    @BindView(R.id.drag_content)
    DragScrollDetailsLayout dragScrollDetailsLayout;
    boolean isfirst = true;
    @BindView(R.id.ll_root_views)
    LinearLayout ll_root_view;

    @Override
    public CourseSubjectBigContract.Presenter newPresenter() {
        return new CourseSubjectBigPresenter(this, this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_subject_small;
    }


    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        // Data comes only from extras. If it is null or holds no "CoursLabelBean",
        // c_label_id stays null and the presenter is never started.
        if (extras != null) {
            // If the extra under this key is a Serializable of another class, this cast throws
            // ClassCastException.
            coursLabelBean = (CoursLabelBean) extras.getSerializable("CoursLabelBean");
            if (coursLabelBean != null) {
                c_label_id = coursLabelBean.getId();
                LogUtil.e("SubjectSmallTitleActivity===id===" + c_label_id);
                if (!TextUtils.isEmpty(coursLabelBean.getLabel_name())) {
                    setCenterTitle(coursLabelBean.getLabel_name());
                    // Appending "" makes the id a String for the analytics call; a null id becomes
                    // the text "null".
                    AnalyticsUtils.onSubject(this, coursLabelBean.getId() + "", coursLabelBean.getLabel_name());
                }
                // Runs only when the bean exists, after c_label_id is set, so getC_label_id
                // already returns this label's id.
                getPresenter().start();
            }
        }
        // initFragment passes the pager, indicator and lists through this helper.
        viewPagerUtils = new ViewPagerUtils();
    }

    /**
     * The parameter shadows the field, hence this.list for the fragment list. A null list leaves
     * both lists empty and the pager untouched. With 3 subjects the last argument is true (3 <=
     * 4); with 5 it is false.
     */
    private void initFragment(List<SubjectData> list) {

        this.list.clear();
        titles.clear();
        if (list != null) {
            for (SubjectData subjectData : list) {
                LogUtil.e("SubjectSmallTitleActivity==initFragment==" + subjectData.getLabel_name());
                this.list.add(SubjectTitleFragment.newInstance(subjectData));
                titles.add(subjectData.getLabel_name());
            }
            viewPagerUtils.setWithMagicIndicator(this, viewpager, magicIndicator, this.list,
                    titles, this.list.size() <= 4);
            viewPagerUtils.setPagerTitleViewLinisenr(this);
        }

    }

    @Override
    protected View getTargetView() {
        return home;
    }

    @Override
    public void getLabeListSuccess(SubjectDataBeanWrapper dataBeanWrapper) {
        // Header and tabs are handled separately: the header updates whenever subjectData is
        // present, even if there are no tabs.
        List<SubjectData> dataList = dataBeanWrapper.getThematic_info();
        SubjectData subjectData = dataBeanWrapper.getSubjectData();
        if (subjectData != null) {
            setsubjectData(subjectData);
        }
        if (dataList != null && dataList.size() > 0) {
            initFragment(dataList);
            ll_root_view.setVisibility(View.VISIBLE);
        } else {
            // A null or empty list hides the tab area.
            ll_root_view.setVisibility(View.GONE);
        }
    }

    /**
     * The cover loads only when its URL is non-empty, and tvContent is only ever made visible
     * here, never hidden.
     */
    private void setsubjectData(SubjectData subjectData) {
        if (!TextUtils.isEmpty(subjectData.getCover_all())) {
            ImageLoader.loadImage(this, subjectData.getCover_all(), ivImage, R.mipmap.default_banner, R.mipmap.default_banner);

        }
        tvTitle.setText("专题介绍");
        String introduction = subjectData.getIntroduction();
        if (!TextUtils.isEmpty(introduction)) {
            // API 24 (N) and later use the overload with a mode flag; older versions use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvContent.setText(Html.fromHtml(introduction, Html.FROM_HTML_MODE_LEGACY));
            } else {
                tvContent.setText(Html.fromHtml(introduction));
            }
            tvContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getIndex(int i) {


    }

    @Override
    public boolean isNeedMusic() {

        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back from the lower detail page scrolls back to the top instead of leaving
        if (keyCode == KeyEvent.KEYCODE_BACK && dragScrollDetailsLayout != null
                && dragScrollDetailsLayout.getmCurrentViewIndex() == DragScrollDetailsLayout.CurrentTargetIndex.DOWNSTAIRS) {

            dragScrollDetailsLayout.scrollToTop();
            // super is skipped, so the base handling of the back key does not run and the activity
            // is not closed by this press.
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public String getPid() {
        return pid;
    }

    @Override
    public String getC_label_id() {
        return c_label_id;
    }

    @Override
    public String gettype() {
        return type;
    }

}
