/*
 * Shows one month of profit records in one of two lists, chosen by the "type" argument: type 1
 * uses list1, adapter1 and onSuccess1, and any other value uses list2, adapter2 and onSuccess2.
 * The first request asks for page 1 of the current month. Each answer appends rows, updates the
 * total and the last-page bound, and builds the adapter on the first non-empty page. Scrolling
 * asks for further pages, and choosing a date restarts at page 1 of that month.
 */
package com.zennolio.xuewen.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.xuewen.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.ProfitAdapter1;
import com.zennolio.xuewen.adapter.ProfitAdapter2;
import com.zennolio.xuewen.base.BaseFragment;
import com.zennolio.xuewen.bean.data.ProfitBean;
import com.zennolio.xuewen.mvp.contract.ProfitContract;
import com.zennolio.xuewen.mvp.presenter.ProfitPresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProfitFragment extends BaseFragment<ProfitContract.Presenter> implements ProfitContract.View{

    @BindView(R.id.home)
    LinearLayout home;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    @BindView(R.id.all_money)
    TextView allMoney;
    /**
     * Selects the list: 1 unless the arguments carry a non-zero "type", and initDate treats every
     * value other than 1 as the second list.
     */
    private int type = 1;
    ProfitAdapter1 adapter1;
    ProfitAdapter2 adapter2;
    /**
     * The adapters are built over these same list instances, so rows added here appear after
     * notifyDataSetChanged.
     */
    List<ProfitBean.DataBeanX.BonusesrecordBean.DataBean> list1=new ArrayList<>();
    List<ProfitBean.DataBeanX.CommissionRecordBean.DataBean> list2=new ArrayList<>();

    //当前第几页
    private int mainPage1 = 1,mainPage2=1;
    //总共多少页,最后一页
    private int lastPage1 = 1,lastPage2=1;
    /**
     * initViewsAndEvents reads "type" back from the arguments, and a value of 0 falls back to 1.
     */
    public static ProfitFragment newInstance(int type) {
        ProfitFragment fragment = new ProfitFragment();
        Bundle args=new Bundle();
        args.putInt("type",type);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public ProfitContract.Presenter newPresenter() {
        return new ProfitPresenter(getActivity(),this);
    }


    @Override
    protected View getTargetView() {
        return home;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_profit;
    }

    @Override
    protected void initViewsAndEvents(View view) {
        if(getArguments()!=null && getArguments().getInt("type")!=0){
            type=getArguments().getInt("type");
        }
        // Replaces the field's initial month before the first request, so page 1 of the current
        // month is loaded.
        mDate = DateUtils.dateToString(new Date(),"yyyy-MM");
        getPresenter().getList(1, type,mDate);
        refreshLayout.setEnable(false);
        view.findViewById(R.id.calendar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choiceTime();
            }
        });
    }

    private void setListView1(List<ProfitBean.DataBeanX.BonusesrecordBean.DataBean> list){
        adapter1 = new ProfitAdapter1(list,getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter1);
        setRecyclerView(recyclerView);
        adapter1.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
               // The counter advances first, and a request is sent only while it stays within
               // lastPage1. For example, with lastPage1 at 3, pages 2 and 3 are requested.
               // listError1 steps back one page on failure, so the next scroll retries that page.
               mainPage1++;
                if(mainPage1<=lastPage1){
                    getPresenter().getList(mainPage1, type,mDate);
                }
            }
        });
    }
    /**
     * Does the same as setListView1 for the second list, using mainPage2 and lastPage2.
     */
    private void setListView2(List<ProfitBean.DataBeanX.CommissionRecordBean.DataBean> list){
        adapter2= new ProfitAdapter2(list,getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter2);
        setRecyclerView(recyclerView);
        adapter2.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mainPage2++;
                if(mainPage2<=lastPage2){
                    getPresenter().getList(mainPage2, type,mDate);
                }
            }
        });
    }

    /**
     * The total and lastPage1 are always updated. A null or empty page adds no rows, builds no
     * adapter and leaves the refresh indicator as it was. Load-more turns off once the current
     * page reaches the last one, so with lastPage at 1 the first page already disables it.
     */
    @Override
    public void onSuccess1(List<ProfitBean.DataBeanX.BonusesrecordBean.DataBean> datas,String money, int lastPage) {
        allMoney.setText("累计"+money+"元");
        lastPage1 = lastPage;
        if(datas!=null&&datas.size()>0){
            list1.addAll(datas);
            // Only the first non-empty page builds the adapter; later pages reuse it over list1.
            if(adapter1==null) setListView1(list1);
            refreshLayout.onFinishFreshAndLoad();
            if(adapter1!=null){
                adapter1.notifyDataSetChanged();
                adapter1.loadMoreComplete();
                if(mainPage1>=lastPage1){
                    adapter1.setEnableLoadMore(false);
                }
            }
        }
    }

    /**
     * Mirrors onSuccess1 for the second list, with list2, adapter2, mainPage2 and lastPage2.
     */
    @Override
    public void onSuccess2(List<ProfitBean.DataBeanX.CommissionRecordBean.DataBean> datas,String money, int lastPage) {
        allMoney.setText("累计"+money+"元");
        lastPage2 = lastPage;
        if(datas!=null&&datas.size()>0){
            list2.addAll(datas);
            if(adapter2==null) setListView2(list2);
            refreshLayout.onFinishFreshAndLoad();
            if(adapter2!=null){
                adapter2.notifyDataSetChanged();
                adapter2.loadMoreComplete();
                if(mainPage2>=lastPage2){
                    adapter2.setEnableLoadMore(false);
                }
            }
        }
    }

    /**
     * Stops the spinners and undoes the page step made by the load-more listener. Page 1 is never
     * decremented, so the counter stays at 1 or above.
     */
    @Override
    public void listError1(String error) {
        refreshLayout.onFinishFreshAndLoad();
        if(adapter1!=null){
            adapter1.loadMoreComplete();
        }
        if(mainPage1>1)
            mainPage1--;
    }

    /**
     * Mirrors listError1 for the second list.
     */
    @Override
    public void listError2(String error) {
        refreshLayout.onFinishFreshAndLoad();
        if(adapter2!=null){
            adapter2.loadMoreComplete();
        }
        if(mainPage2>1)
            mainPage2--;
    }

    public void choiceTime(){

        TimePickerView.Builder timePickerView = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                initDate(date);

            }
        });
        // The picker shows year, month and day, but initDate keeps only year and month, so every
        // day in a month requests the same data.
        TimePickerView build = timePickerView.setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年","月","日","","","")
                .setDividerColor(Color.DKGRAY)
                .isCenterLabel(true)
                .setTitleText("日期选择")
                .setContentSize(20)
                .setDecorView(null)
                .setBackgroundId(0)
                .build();
        build.show();

    }
    private String mDate="2018-09";
    /**
     * Requests page 1 of the chosen month, then clears the active list, resets its page counter
     * and turns load-more back on, since reaching the last page may have turned it off. For type
     * 1, choosing a month while on page 3 sets mainPage1 back to 1.
     */
    private void initDate(Date date) {
        mDate = DateUtils.dateToString(date,"yyyy-MM");
        getPresenter().getList(1, type,mDate);
        refreshLayout.onFinishFreshAndLoad();
        if(type == 1){
            list1.clear();
            mainPage1 = 1;
            if(adapter1!=null){
                adapter1.notifyDataSetChanged();
                adapter1.setEnableLoadMore(true);
            }
        }else{
            list2.clear();
            mainPage2 = 1;
            if(adapter2!=null){
                adapter2.notifyDataSetChanged();
                adapter2.setEnableLoadMore(true);
            }
        }
    }
}
