/*
 * Lists a course's notes with paging and a note-type filter. The course id comes from the "key_id"
 * argument set by newInstance or from setCouserId, and onActivityCreated starts the presenter only
 * once an id is known. The presenter reads courseId() and status() from this view. Paging uses the
 * inherited current_page and isLoadMore. Filter changes, the "key_refresh_add" bus event and
 * load-more each reset or advance current_page before calling getCourseNotesList. Long-pressing a
 * note copies its text.
 */
package com.zennolio.xuewen.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.CourseNoteTextAdapter;
import com.zennolio.xuewen.base.BaseFragment;
import com.zennolio.xuewen.bean.data.ImgModel;
import com.zennolio.xuewen.bean.data.NoteData;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.mvp.contract.NoteContract;
import com.zennolio.xuewen.mvp.presenter.NotePresenter;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.util.AnalyticsUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.dialog.BottomChioceDialog;
import com.zennolio.xuewen.widget.popupwindow.NotePopupWindow;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class CourseNoteFragment extends BaseFragment<NoteContract.Presenter> implements AutoSwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        NoteContract.View {
    private static final String ARG_PARAM1 = "type";

    @BindView(R.id.home)
    LinearLayout home;
    Unbinder unbinder;

    @BindView(R.id.tv_note_type)
    TextView tvNoteType;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    CourseNoteTextAdapter adapter;
    private String couserId;
    private NotePopupWindow popupWindow;
    BottomChioceDialog choiceDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_course_note;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Runs on the main thread because isBindEventBusHere returns true. Only the "key_refresh_add"
     * style triggers anything, which is a reload from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(NotifyUpdateEvent event) {
        if (event != null && event.getStyle() != null) {
            switch (event.getStyle()) {
                case "key_refresh_add":
                    //更新后
                    onRefresh();
                    break;
            }
        }
    }

    @Override
    public NoteContract.Presenter newPresenter() {
        return new NotePresenter(getActivity(), this);
    }

    @Override
    protected View getTargetView() {
        return refreshLayout;
    }

    @Override
    protected void initViewsAndEvents(View view) {
        // With both the header and the swipe gesture disabled, reloads come only from the bus
        // event or the filter popup.
        refreshLayout.setEnableHeader(false);
        recyclerView.setLayoutManager(layoutManager);
        // list is declared further down, but field initializers run before this method, so the
        // adapter always receives a non-null list.
        adapter = new CourseNoteTextAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerView);
        setBaseQuickAdapter(adapter);
        setAutoSwipeRefreshLayout(refreshLayout);
        //关闭上拉刷新--变成点击刷新
        refreshLayout.setEnabled(false);

        List<ImgModel> models = new ArrayList<>();
        models.add(new ImgModel().setName("全部笔记").setType("0").setChoice(true));
        models.add(new ImgModel().setName("企业笔记").setType("1"));
        models.add(new ImgModel().setName("我的笔记").setType("2"));
        tvNoteType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPop(view);

            }
        });
        // A long press on the rl or tv_content child copies that row's notes_content. The
        // qualified CourseNoteFragment.this.adapter is needed because the callback parameter
        // shadows the field. Returning true consumes the long press for every child view.
        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl:
                    case R.id.tv_content:
                        String content = CourseNoteFragment.this.adapter.getData().get(position).getNotes_content();
                        copyText(content);
                        break;
                }
                return true;
            }
        });

    }

    /**
     * The id is stored with putSerializable and read back in onActivityCreated with getString,
     * which works because the stored value is a String.
     */
    public static CourseNoteFragment newInstance(String courseId) {
        CourseNoteFragment fragment = new CourseNoteFragment();
        Bundle args = new Bundle();
        args.putSerializable("key_id", courseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments, or if "key_id" is absent, any id given through setCouserId is kept.
        if (getArguments() != null && getArguments().getSerializable("key_id") != null) {
            couserId = getArguments().getString("key_id");
        }
        if (couserId != null) {
            getPresenter().start();
            LogUtil.e("IntroduceFragment----------------------onCreate---------------------------" + couserId);
        }
    }

    /**
     * The popup is created once and reused, but its listener is replaced on every show. A pick
     * reloads page 1 only when its title is non-empty and differs from the current label, so
     * choosing the active type again does nothing.
     */
    private void showPop(View v) {
        if (popupWindow == null) {
            popupWindow = new NotePopupWindow(getActivity());
        }
        popupWindow.setAddNoteLinsnter(new NotePopupWindow.AddNoteLinsnter() {
            @Override
            public void addnote(String title, String type) {
                if (!(TextUtils.isEmpty(title)) && !title.equals(tvNoteType.getText().toString())) {
                    tvNoteType.setText(title);
                    status = type;
                    current_page = 1;
                    getPresenter().getCourseNotesList(current_page, true);
                }
            }
        }).show(v);
    }



    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();

        // couserId can still be null here if neither newInstance nor setCouserId supplied one.
        AnalyticsUtils.onCourseNote(context,couserId);
    }



    /**
     * Chainable setter. It affects the initial load only if called before onActivityCreated, and a
     * "key_id" argument overrides it.
     */
    public CourseNoteFragment setCouserId(String couserId) {
        this.couserId = couserId;
        return this;
    }

    @Override
    public void onRefresh() {
        current_page = 1;
        getPresenter().getCourseNotesList(current_page, false);
    }

    List<NoteData> list = new ArrayList<>();
    public String[] headers = {"全部笔记"};

    /**
     * current_page advances only while the inherited isLoadMore is true; otherwise the request is
     * dropped without a call.
     */
    @Override
    public void onLoadMoreRequested() {
        if(isLoadMore){
        current_page++;
        getPresenter().getCourseNotesList(current_page, false);}
    }

    @Override
    public String courseId() {
        return couserId;
    }

    /**
     * Starts at "0", the type of the first filter option. The presenter reads it through status().
     */
    private String status = "0";

    @Override
    public String status() {
        return status;
    }

}
