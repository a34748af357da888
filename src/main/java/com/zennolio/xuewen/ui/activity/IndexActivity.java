/*
 * Shows a titled screen of course label tabs. The intent's "tag" extra becomes the title and
 * chooses the label query. The presenter returns the labels and a header image through
 * onLableSuccess, and each label becomes one IndexFragment page tied to a MagicIndicator tab
 * strip. The back key first scrolls the drag layout back to its upper part before the activity may
 * close. Labels are requested in initViewsAndEvents, so the pager stays empty until the presenter
 * reports a non-empty list.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.xuewen.view.DragScrollDetailsLayout;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.CourseLableBean;
import com.zennolio.xuewen.bean.data.IndexLableBean;
import com.zennolio.xuewen.mvp.contract.IndexContract;
import com.zennolio.xuewen.mvp.presenter.IndexPresenter;
import com.zennolio.xuewen.ui.fragment.IndexFragment;
import com.zennolio.xuewen.util.ViewPagerUtils;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IndexActivity extends BaseActivity<IndexContract.Presenter> implements IndexContract.View {

    @BindView(R.id.layout_root)
    LinearLayout layout_root;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.id_stickynavlayout_content)
    ViewPager viewPager;
    @BindView(R.id.iv_college)
    ImageView iv_college;
    @BindView(R.id.drag_content)
    DragScrollDetailsLayout dragScrollDetailsLayout;
    @BindView(R.id.line)
    TextView line;

    /**
     * Holds the intent's "tag" extra; it sets the title, picks the label query and is handed to
     * every page fragment.
     */
    private  String tag="";
@Override
protected View getTargetView() {
    return layout_root;
}

    @Override
    public IndexContract.Presenter newPresenter() {
        return new IndexPresenter(this,this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_index;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        tag=getIntent().getStringExtra("tag");
        setCenterTitle(tag);
        setLeftIconVisble();
        // The tag 职场精英 requests labels with "1" as the second argument and every other tag with
        // "2"; the first argument is "0" in both calls.
        if (tag.equals("职场精英"))
        getPresenter().getLable("0","1");
        else
            getPresenter().getLable("0","2");

    }


    /**
     * 标签集合
     */
    private List<IndexLableBean.DataBean.CourseLabelBean> lableList ;

    /**
     * The list callbacks from the contract are left empty, so this screen changes only on label
     * results.
     */
    @Override
    public void onListSuccess(List<CourseLableBean.DataBeanX.DataBean> myCourses, int more) {

    }


    @Override
    public void listError() {

    }

    /**
     * Fills the title list and fragment list in the same loop, so title i always matches page i.
     * For example, three labels give three tab titles and three IndexFragments, each built from
     * its label plus the activity tag.
     */
    private void initMagicIndicator(List<IndexLableBean.DataBean.CourseLabelBean> lableList) {
        line.setBackgroundColor(getResources().getColor(R.color.white));
        List<String> list = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < lableList.size(); i++) {
            list.add(lableList.get(i).getLable_name());
            IndexFragment fragment = IndexFragment.newInstance(lableList.get(i),tag);
            fragmentList.add(fragment);
        }
        ViewPagerUtils viewPagerUtils = new ViewPagerUtils();
        viewPagerUtils.setMagicScaleIndicator(this, viewPager, magicIndicator, fragmentList, list, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the drag layout shows its lower part only scrolls it to the top and returns
        // false, so the activity stays open. At the top, or when the layout is not bound, the
        // default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && dragScrollDetailsLayout != null) {
            if (dragScrollDetailsLayout.getmCurrentViewIndex() == DragScrollDetailsLayout.CurrentTargetIndex.DOWNSTAIRS) {
                dragScrollDetailsLayout.scrollToTop();
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onLableSuccess(List<IndexLableBean.DataBean.CourseLabelBean> dataBean, String img) {
        // The image and the labels are handled independently. A null image still lets the tabs
        // build, and a null or empty list leaves any earlier tabs and lableList as they were.
        if (img != null) {
            ImageLoader.loadImage3(this, img, iv_college);
        }
        if (dataBean != null && dataBean.size() > 0) {
            lableList = dataBean;
            initMagicIndicator(dataBean);
        }
    }
}
