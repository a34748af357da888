/*
 * Shows one course label's courses in a two-column grid with paged loading. newInstance stores the
 * label bean and tag as arguments, and initViewsAndEvents builds the adapter and reads them back.
 * The first time the page becomes visible it requests page 1, and each load-more asks for the next
 * value of the inherited current_page counter. Replies are converted to CourseData, appended to
 * mList, and the empty-state view is toggled from the list size.
 */
package com.zennolio.xuewen.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.AuthAdapter;
import com.zennolio.xuewen.base.BaseFragment;
import com.zennolio.xuewen.bean.data.CourseLableBean;
import com.zennolio.xuewen.bean.data.IndexLableBean;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.mvp.contract.IndexContract;
import com.zennolio.xuewen.mvp.presenter.IndexPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @package com.zennolio.xuewen.ui.fragment
 * @class IndexFragment
 */
public class IndexFragment extends BaseFragment<IndexContract.Presenter> implements IndexContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_no_data)
    LinearLayout noDataLayout;
    @BindView(R.id.home)
    RelativeLayout homeLayout;


    private IndexLableBean.DataBean.CourseLabelBean bean;
    private String tag = "";
    /**
     * Backing list handed to the adapter. Replies append to it and never replace it.
     */
    private List<CourseData> mList = new ArrayList<>();
    private AuthAdapter adapter;

    @Override
    protected View getTargetView() {
        return homeLayout;
    }

    @Override
    public void onLableSuccess(List<IndexLableBean.DataBean.CourseLabelBean> list, String tag) {

    }

    @Override
    public void onListSuccess(List<CourseLableBean.DataBeanX.DataBean> list, int totalPage) {
        // Load-more is switched off once the page just loaded equals the total, for example page 3
        // of 3.
        if (current_page == totalPage) {
            adapter.setEnableLoadMore(false);
        }
        adapter.loadMoreComplete();
        if (list != null && list.size() > 0) {
            ArrayList<CourseData> value = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                CourseData item = new CourseData();
                // The numeric course id is stored as a string by concatenation.
                item.setId(list.get(i).getId() + "");//课程id
                item.setCover_photo_all(list.get(i).getCover_photo_all());//图片全路径
                item.setCourse_name(list.get(i).getCourse_name());//课程名称
                item.setTotal(list.get(i).getTotal());//总章节数
                item.setPercentage(list.get(i).getPercentage());//进度百分比
                item.setAmount(list.get(i).getAmount());//收费价格
                value.add(item);
            }
            mList.addAll(value);
            adapter.notifyDataSetChanged();
        }
        if (noDataLayout != null) {
            // The empty state shows only while mList has no rows, so an empty later page keeps the
            // earlier rows visible.
            noDataLayout.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void listError() {
        // Rolls back the page advanced in onLoadMoreRequested so a retry asks for the same page.
        // Page 1 is never decremented.
        if (current_page > 1) {
            current_page--;
        }
        adapter.loadMoreComplete();
    }


    @Override
    public IndexContract.Presenter newPresenter() {
        return new IndexPresenter(getActivity(), this);
    }


    public static IndexFragment newInstance(IndexLableBean.DataBean.CourseLabelBean bean, String tag) {

        IndexFragment fragment = new IndexFragment();

        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        // The bean travels as a Serializable argument, so it is restored along with the fragment's
        // arguments.
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected void initViewsAndEvents(View view) {

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        adapter = new AuthAdapter(mList);
        adapter.setOnLoadMoreListener(this, recyclerView);

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        setBaseQuickAdapter(adapter);
        setRecyclerView(recyclerView);
        // bean must come through newInstance, since onFirstUserVisible and onLoadMoreRequested
        // both read its label id.
        if (getArguments() != null) {
            bean = (IndexLableBean.DataBean.CourseLabelBean) getArguments().getSerializable("bean");
            tag = getArguments().getString("tag");
        }
    }

    @Override
    protected void onFirstUserVisible() {

        super.onFirstUserVisible();

        // The tag "职场精英" selects list type "1". Any other tag, including the empty default,
        // selects "2".
        if (tag.equals("职场精英")) {
            getPresenter().getList(1, "1", bean.getLable_id() + "");
        } else {
            getPresenter().getList(1, "2", bean.getLable_id() + "");
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request, and listError takes it back on failure.
        current_page++;
        if (tag.equals("职场精英")) {
            getPresenter().getList(current_page, "1", bean.getLable_id() + "");
        } else {
            getPresenter().getList(current_page, "2", bean.getLable_id() + "");
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_index;
    }

}
