/*
 * Shows the detail of one subject handed in through the fragment arguments. AuthPositionPresenter
 * fetches the subject by its id, and success turns the result into typed rows for PositionAdapter.
 * A "key_buy_success" event on the bus makes it fetch the same subject again. When there are no
 * thematic entries, a no-data panel replaces the list.
 */
package com.zennolio.xuewen.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.PositionAdapter;
import com.zennolio.xuewen.base.BaseFragment;
import com.zennolio.xuewen.base.MultiItem;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.bean.data.SubjectData;
import com.zennolio.xuewen.mvp.contract.CollegeContract;
import com.zennolio.xuewen.mvp.presenter.AuthPositionPresenter;
import com.zennolio.xuewen.util.LogUtil;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class PositionFragment extends BaseFragment<CollegeContract.Presenter> implements CollegeContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.home)
    LinearLayout home;
    @BindView(R.id.layout_no_data)
    LinearLayout layout_no_data;
    @BindView(R.id.no_data_state)
    TextView no_data_state;
    private PositionAdapter adapter;
    /**
     * Argument key under which newInstance stores the serialized SubjectData.
     */
    private static final String ARG_PARAM5 = "type5";
    private SubjectData subjectData;
    /**
     * The adapter's backing list. success clears it and refills it in place, then notifies the
     * adapter.
     */
    private List<MultiItem> mList = new ArrayList<>();


    public static PositionFragment newInstance(SubjectData subjectData) {
        PositionFragment fragment = new PositionFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM5, subjectData);
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(NotifyUpdateEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getStyle()) {
            case "key_buy_success":
                // The id is turned into a string by concatenation, because the presenter takes a
                // String.
                getPresenter().getCollegeDetail(subjectData.getId() + "");
                LogUtil.e("PositionFragment-----------------刷新------");
                break;
        }
    }

    @Override
    public CollegeContract.Presenter newPresenter() {
        return new AuthPositionPresenter(getActivity(), this);
    }

    @Override
    protected View getTargetView() {
        return home;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_position;
    }

    @Override
    protected void initViewsAndEvents(View root) {
        if (getArguments() != null) {
            // The detail is fetched only when a SubjectData was supplied; otherwise subjectData
            // stays null.
            if (getArguments().getSerializable(ARG_PARAM5) != null) {
                subjectData = (SubjectData) getArguments().getSerializable(ARG_PARAM5);
                getPresenter().getCollegeDetail(subjectData.getId() + "");
            }
        }
        adapter = new PositionAdapter(mList);
        // layoutManager is not declared in this class; it is inherited from BaseFragment.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void success(SubjectData result) {
        // Rebuilds the rows from scratch. There is one intro row, then five rows per thematic
        // entry: title, description, grid, price and a divider. Two entries therefore give 1 + 2 ×
        // 5 = 11 rows.
        mList.clear();
        if (result.getThematic_info() != null && result.getThematic_info().size() > 0) {
            mList.add(new MultiItem(PositionAdapter.TYPE_DES_FIRST, result.getIntroduction()));
            for (int i = 0; i < result.getThematic_info().size(); i++) {
                mList.add(new MultiItem(PositionAdapter.TYPE_TITLE, result.getThematic_info().get(i)));
                mList.add(new MultiItem(PositionAdapter.TYPE_DES, result.getThematic_info().get(i)));
                mList.add(new MultiItem(PositionAdapter.TYPE_GRIDE, result.getThematic_info().get(i)));
                mList.add(new MultiItem(PositionAdapter.TYPE_PRICE, result.getThematic_info().get(i)));
                // The divider row carries only fixed text, which means "a line".
                mList.add(new MultiItem(PositionAdapter.TYPE_LINE, "一条线"));
            }
            layout_no_data.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            // mList is already cleared at this point, so the notify empties the list before the
            // no-data panel with its "no related information" text is shown.
            adapter.notifyDataSetChanged();
            layout_no_data.setVisibility(View.VISIBLE);
            no_data_state.setText("暂无相关信息:)");
        }
    }
}
