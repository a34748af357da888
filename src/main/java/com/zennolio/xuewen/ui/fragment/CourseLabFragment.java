/*
 * Shows a two-pane label browser: the left ListView lists second-level course labels and the right
 * RecyclerView shows one grouped entry built from the selected label's children.
 * initViewsAndEvents creates both adapters and then starts the presenter. The presenter delivers
 * the label tree to getListSuccess, which flattens it into datas, selects the first entry and
 * fills the right pane through update. Left-list clicks run the same update path for the tapped
 * entry. Tapping the search bar opens the search result screen.
 */
package com.zennolio.xuewen.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.CourseLabelLeftAdapter;
import com.zennolio.xuewen.adapter.SerachCourseAdapter;
import com.zennolio.xuewen.base.BaseFragment;
import com.zennolio.xuewen.base.MultiItem;
import com.zennolio.xuewen.bean.data.CoursLabelBean;
import com.zennolio.xuewen.bean.data.SubjectData;
import com.zennolio.xuewen.bean.data.SubjectDataLableWrapper;
import com.zennolio.xuewen.mvp.contract.CoursLabelContract;
import com.zennolio.xuewen.mvp.presenter.CoursLabelPresenter;
import com.zennolio.xuewen.ui.activity.SerachCourseResultActivity;
import com.zennolio.xuewen.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseLabFragment extends BaseFragment<CoursLabelContract. Presenter> implements
        CoursLabelContract. View{


    @BindView(R.id.l_search)
    LinearLayout lSearch;

    /**
     * Only the l_search view is handled. The bundle's "LIST" string is passed to
     * SerachCourseResultActivity through the inherited switchToActivity.
     */
    @OnClick({  R.id.l_search})
    public void onClick(View view) {
        if (view.getId() == R.id.l_search) {
            Bundle bundle = new Bundle();
           bundle.putString("LIST","hhhhhhh");
            switchToActivity(SerachCourseResultActivity.class,bundle);
        }
    }

    /**
     * Hands the base class the target_view container bound in CourseLabFragment_ViewBinding.
     */
    @Override
    protected View getTargetView() {
        return targetView;
    }

    @BindView( R.id.l_roots)LinearLayout l_root;
    @BindView(R.id.left_title)
    ListView leftTitle;
    @BindView( R.id.right_content)
    RecyclerView recyclerView;
    @BindView(R.id.target_view)
    LinearLayout targetView;
    /**
     * Flattened second-level labels in left-list order. Click positions index straight into this
     * list, so it must stay in step with what leftAdapter shows.
     */
    private List<CoursLabelBean>datas=new ArrayList<>();
    private CourseLabelLeftAdapter leftAdapter;
    private SerachCourseAdapter serachCourseAdapter;
    /**
     * Backing list of the right adapter. After update it holds either nothing or exactly one
     * type-1 MultiItem.
     */
    private List<MultiItem>list=new ArrayList<>();


    @Override
    public CoursLabelContract. Presenter newPresenter() {
        return new CoursLabelPresenter(getActivity(),this);
    }

    @Override
    protected void initViewsAndEvents(View view) {
        leftAdapter=new CourseLabelLeftAdapter(context);
        leftTitle.setAdapter(leftAdapter);
        serachCourseAdapter=new SerachCourseAdapter(list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                //禁止recyclerView滑动
                return false;
            }
        };
        recyclerView.setLayoutManager(mLayoutManager);
         recyclerView.setAdapter(serachCourseAdapter);


        leftTitle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Ignores a click whose position is past datas, for example a row tapped
                    // before any data has arrived.
                    if(position>=datas.size()){
                        return ;
                    }
                    leftAdapter.setSelectedEntity(datas.get(position));
                    update(datas.get(position));
            }
        });
        // Must run after both adapters exist, because getListSuccess writes into leftAdapter and
        // serachCourseAdapter.
        getPresenter().start();
    }

    @Override
    public void getListSuccess(List<CoursLabelBean> list) {
        tochageData(list);
    }

    @Override
    public void getSubjectDataSuccess(SubjectData data, CoursLabelBean mSelectedEntity) {
    }


    /**
     * Keeps every non-"全部" child of every non-"全部" top-level label, in order. For example [全部,
     * A{全部, A1, A2}, B{no children}] gives datas = [A1, A2]. A null list leaves everything
     * unchanged. If nothing survives the filter, datas is cleared but neither adapter nor havedata
     * is touched.
     */
    private void tochageData(List<CoursLabelBean> list) {
        if(list!=null){
            datas.clear();
            for(CoursLabelBean bean:list){
                //---第一级标签---如果不是全部
                if(!bean.getLabel_name().equals("全部")) {
                    if(bean.getChildren()!=null&&bean.getChildren().size()>0){//就可以进行循环添加 labe_name is not '全部'
                        for(int i=0;i<bean.getChildren().size();i++){
                            if(!bean.getChildren().get(i).getLabel_name().equals("全部")){
                                datas.add(bean.getChildren().get(i));
                            }
                        }
                    }
                }
            }//标签的第一级别
            if(datas.size()>0){


                // havedata is inherited state and is set here only when at least one entry
                // survived.
                havedata=true;
                leftAdapter.setNewData(datas);
                // This is the method's parameter, the raw unflattened tree, which shadows the
                // field list used by update.
                serachCourseAdapter.setDatas(list);

                leftAdapter.setSelectedEntity(datas.get(0));
                LogUtil.e("--------size--"+datas.size());
                    // The first entry is always marked selected, and the right pane is filled from
                    // it.
                    update(datas.get(0));
                LogUtil.e("左边的数据："+datas.get(0).getLabel_name()+",id="+datas.get(0).getId());
            }
        }
    }


    /**
     * list is cleared before the null check. A label with no children therefore leaves list empty
     * and the right pane is emptied.
     */
    private void update(CoursLabelBean coursLabelBean) {
        list.clear();
        serachCourseAdapter.setNewData(list);
        if(coursLabelBean.getChildren()!=null)

    {

        // The wrapper carries the selected label's non-"全部" children and its thematic info. The
        // setters are chained on the value setCourseDataList returns.
        SubjectDataLableWrapper dataLableWrapper = new SubjectDataLableWrapper();
        List<CoursLabelBean> list1=new ArrayList<>();
        for(CoursLabelBean bean:coursLabelBean.getChildren()){
            if(!bean.getLabel_name().equals("全部")) {
                list1.add(bean);
            }
        }
        dataLableWrapper.setCourseDataList(list1).setThematic_info(coursLabelBean.getThematic_info
                ());//添加子布局
        // Type 1 is the only item type this fragment adds. The adapter gets the same list instance
        // again, plus the parent label through setPCoursLabelBean.
        list.add(new MultiItem(1, dataLableWrapper));
        serachCourseAdapter.setNewData(list);
        serachCourseAdapter.setPCoursLabelBean
                (coursLabelBean);

        LogUtil.e("头部的数据111="+coursLabelBean.getLabel_name()+",id=111"+coursLabelBean.getId());

    }
    }

    /**
     * The layout must contain every id that CourseLabFragment_ViewBinding looks up, or binding
     * fails.
     */
    @Override
    public int getContentViewId() {
        return R.layout.fragment_course;
    }


}
