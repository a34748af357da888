/*
 * Shows a three-level label tree as three side-by-side lists, where picking an item in one column
 * fills the next column with that item's children and a pick that ends a path goes to the
 * SeleteLableListener. Each column's RecyclerView has its own adapter over the matching list
 * field. The setters replace the field and the adapter data together, so click positions index the
 * list the user sees. initData loads the top level and can restore an earlier choice; the
 * constructor must have inflated and bound the layout first.
 */
package com.zennolio.xuewen.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.xuewen.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.DropSeleteLableAdapter;
import com.zennolio.xuewen.bean.data.CoursLabelBean;
import com.zennolio.xuewen.helper.SeleteLableListener;

import java.util.ArrayList;
import java.util.List;

public class SelectCourseLabelView extends LinearLayout {

    @BindView(R.id.lv_left)
    RecyclerView lvLeft;

    @BindView(R.id.lv_center)
    RecyclerView lvCenter;

    @BindView(R.id.lv_right)
    RecyclerView lvRight;

    @BindView(R.id.ll_content_list_view)
    LinearLayout llContentListView;

    @BindView(R.id.btn_reset_new)
    TextView btnResetNew;

    private Context mContext;

    public SeleteLableListener getSeleteLableListener() {
        return seleteLableListener;
    }

    public SelectCourseLabelView setSeleteLableListener(SeleteLableListener seleteLableListener) {
        this.seleteLableListener = seleteLableListener;
        return this;
    }

    /**
     * Receives the chosen label; while null, clicks still update selection marks but report
     * nothing.
     */
    SeleteLableListener seleteLableListener;

    DropSeleteLableAdapter dropSeleteLableAdapter1;
    DropSeleteLableAdapter dropSeleteLableAdapter2;
    DropSeleteLableAdapter dropSeleteLableAdapter3;


    public List<CoursLabelBean> getList1() {
        return list1;
    }

    /**
     * Keeping list1 and the adapter data in step matters because the click handler reads
     * list1.get(position) with a position taken from the adapter.
     */
    public SelectCourseLabelView setList1(List<CoursLabelBean> list1) {
        this.list1 = list1;
        if (null != dropSeleteLableAdapter1) {
            dropSeleteLableAdapter1.setNewData(this.list1);
        }
        return this;
    }

    public List<CoursLabelBean> getList2() {
        return list2;
    }

    /**
     * Unlike setList1, this also reveals the center column, so any load of second-level data shows
     * it.
     */
    public SelectCourseLabelView setList2(List<CoursLabelBean> list2) {
        this.list2 = list2;
        lvCenter.setVisibility(VISIBLE);
        if (null != dropSeleteLableAdapter2) {
            dropSeleteLableAdapter2.setNewData(list2);
        }
        return this;
    }

    public List<CoursLabelBean> getList3() {
        return list3;
    }

    public SelectCourseLabelView setList3(List<CoursLabelBean> list3) {
        this.list3 = list3;
        lvRight.setVisibility(VISIBLE);
        if (null != dropSeleteLableAdapter3) {
            dropSeleteLableAdapter3.setNewData(list3);
        }
        return this;
    }

    /**
     * Start as empty lists so initView can build the adapters before any data arrives and the
     * click handlers' size checks have a list to test.
     */
    List<CoursLabelBean> list1 = new ArrayList<>();

    List<CoursLabelBean> list2 = new ArrayList<>();
    List<CoursLabelBean> list3 = new ArrayList<>();

    /**
     * Hides the center and right columns first; a null or empty list keeps the previous list1 and
     * left-column data.
     */
    public void initData(List<CoursLabelBean> list) {
        lvCenter.setVisibility(INVISIBLE);
        lvRight.setVisibility(INVISIBLE);
        if (list != null && list.size() > 0) {
            setList1(list);
        }
    }

    /**
     * Restores a prior pick where currentCoursLabelBean is a third-level item whose pid is its
     * parent's id. Every second-level child is cleared, and one whose id equals that pid is
     * marked, its siblings fill the center and its children fill the right with the matching id
     * marked. Example: pid 7 and id 12 mark child 7 and grandchild 12. currentCoursLabelBean and
     * child ids must be non-null once any top-level item has children.
     */
    public void initData(List<CoursLabelBean> list, CoursLabelBean currentCoursLabelBean) {
        lvCenter.setVisibility(INVISIBLE);
        lvRight.setVisibility(INVISIBLE);

        if (null != list && list.size() > 0) {
            setList1(list);
            for (CoursLabelBean coursLabelBean1 : list) {
                if (null != coursLabelBean1.getChildren()) {
                    for (int j = 0; j < coursLabelBean1.getChildren().size(); j++) {
                        CoursLabelBean coursLabelBean2 = coursLabelBean1.getChildren().get(j);
                        coursLabelBean2.setSelete(false);
                        if (coursLabelBean2.getId().equals(currentCoursLabelBean.getPid())) {
                            coursLabelBean2.setSelete(true);
                            setList2(coursLabelBean1.getChildren());

                            if (coursLabelBean2.getChildren() != null) {

                                for (CoursLabelBean coursLabelBean3 : coursLabelBean2.getChildren()) {
                                    if (coursLabelBean3.getId().equals(currentCoursLabelBean.getId())) {
                                        coursLabelBean3.setSelete(true);
                                    }
                                }
                                setList3(coursLabelBean2.getChildren());

                            }
                        }

                    }
                }
            }


        }


    }

    /**
     * All three constructors go through init, so the views are bound and the adapters exist
     * whether the view is built in code or from XML.
     */
    public SelectCourseLabelView(Context context) {
        super(context);
        init(context);
    }

    public SelectCourseLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectCourseLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout is inflated into this view itself; initView must follow binding because it uses
     * the three RecyclerViews.
     */
    private void init(Context context) {
        mContext = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.include_drop_recyclerview, this);
        ButterKnife.bind(this, rootView);
        initView();
    }

    private void initView() {

        dropSeleteLableAdapter1 = new DropSeleteLableAdapter(list1, UIUtils.getColor(R.color.diver_line_color), UIUtils.getColor(R.color.bg_f7));
        dropSeleteLableAdapter2 = new DropSeleteLableAdapter(list2, UIUtils.getColor(R.color.bg_f7), UIUtils.getColor(R.color.white));
        dropSeleteLableAdapter3 = new DropSeleteLableAdapter(list3, UIUtils.getColor(R.color.white), UIUtils.getColor(R.color.white));


        lvLeft.setLayoutManager(new LinearLayoutManager(mContext));
        lvLeft.setAdapter(dropSeleteLableAdapter1);

        lvCenter.setLayoutManager(new LinearLayoutManager(mContext));
        lvCenter.setAdapter(dropSeleteLableAdapter2);

        lvRight.setLayoutManager(new LinearLayoutManager(mContext));
        lvRight.setAdapter(dropSeleteLableAdapter3);

        // Left-column click: fills or hides the center, hides the right, marks the item, and never
        // calls the listener.
        dropSeleteLableAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter, so one past the end of list1 is ignored
                // instead of throwing.
                if (position >= list1.size()) {
                    return;
                }

                tolvCenter(list1.get(position));
                lvRight.setVisibility(INVISIBLE);

                // For any label but "全部", the center items now held in list2 (children just loaded
                // by tolvCenter, if any) lose their marks.
                if (!"全部".equals(list1.get(position).getLabel_name())) {
                    for (CoursLabelBean coursLabelBean : list2) {
                        coursLabelBean.setSelete(false);
                        dropSeleteLableAdapter2.notifyDataSetChanged();
                    }
                }
                updata(list1, position, dropSeleteLableAdapter1);

            }
        });


        // Center-column click: a "全部" item is reported at once; any other item clears the marks in
        // list3 and waits for a right-column pick.
        dropSeleteLableAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position >= list2.size()) {
                    return;
                }
                tolvRight(list2.get(position));

                if ("全部".equals(list2.get(position).getLabel_name())) {
                    if (null != seleteLableListener) {
                        seleteLableListener.getLable(list2.get(position));
                    }
                } else {
                    for (CoursLabelBean coursLabelBean : list3) {
                        coursLabelBean.setSelete(false);
                        dropSeleteLableAdapter3.notifyDataSetChanged();

                    }

                }

                updata(list2, position, dropSeleteLableAdapter2);
            }
        });

        // The item is marked before it is reported, so the listener sees its selection already
        // set.
        dropSeleteLableAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position >= list3.size()) {
                    return;
                }

                updata(list3, position, dropSeleteLableAdapter3);
                if (null != seleteLableListener) {
                    seleteLableListener.getLable(list3.get(position));
                }
            }
        });

    }

    /**
     * Selects by label name, not position: every entry with the clicked name is marked, the rest
     * cleared, then one refresh. Example: names [A, B, A] and position 2 mark positions 0 and 2.
     * Label names must be non-null.
     */
    private void updata(List<CoursLabelBean> list, int position, DropSeleteLableAdapter adapter) {
        CoursLabelBean courseData = list.get(position);

        for (CoursLabelBean coursLabelBean : list) {
            if (coursLabelBean.getLabel_name().equals(courseData.getLabel_name())) {
                coursLabelBean.setSelete(true);
            } else {
                coursLabelBean.setSelete(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * With no children the center is only hidden; list2 and its adapter keep the earlier items.
     */
    private void tolvCenter(CoursLabelBean coursLabelBean) {
        if (null != coursLabelBean.getChildren() && coursLabelBean.getChildren().size() > 0) {
            setList2(coursLabelBean.getChildren());
            lvCenter.setVisibility(VISIBLE);
        } else {
            lvCenter.setVisibility(INVISIBLE);
        }
    }

    private void tolvRight(CoursLabelBean coursLabelBean) {
        if (null != coursLabelBean.getChildren() && coursLabelBean.getChildren().size() > 0) {
            setList3(coursLabelBean.getChildren());
            lvRight.setVisibility(VISIBLE);
        } else {
            lvRight.setVisibility(INVISIBLE);
        }
    }


}
