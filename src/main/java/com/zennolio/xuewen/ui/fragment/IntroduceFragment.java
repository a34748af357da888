/*
 * Shows a course's introduction as the header of a list: title, lesson and learner counts, the
 * lecturer's photo and HTML bio, and an HTML course description in a WebView. The CourseData comes
 * from the fragment arguments in onActivityCreated or from setData/setData2, and initData runs
 * again on first user visibility, so whatever is held at that moment is rendered. The start-learn
 * button, price bar, price text and buy button belong to the host activity's layout; this fragment
 * shows or hides them based on price, type and progress, and records in showMusicTop whether the
 * music view keeps its normal margin. An RxBus subscription, registered in onCreate and removed in
 * onDestroy, swaps the price bar for the start button after a purchase event.
 */
package com.zennolio.xuewen.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.xuewen.utils.ToastUtil;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.MusicListAdapter;
import com.zennolio.xuewen.base.BaseFragment;
import com.zennolio.xuewen.bean.data.MusicListDetailEntity;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.bean.local.db.CourseData;
import com.zennolio.xuewen.mvp.contract.IntroduceContract;
import com.zennolio.xuewen.mvp.presenter.IntroducePresenter;
import com.zennolio.xuewen.ui.activity.ExaminationActivityNew;
import com.zennolio.xuewen.util.AppConstants;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.ObservableScrollView;
import com.zennolio.xuewen.widget.dialog.BottomDialog;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;
import com.zennolio.xuewen.widget.textView.ExpandableTextView;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class IntroduceFragment extends BaseFragment<IntroduceContract.Presenter> implements IntroduceContract.View, View.OnClickListener {
    /**
     * Key under which newInstance stores the course and onActivityCreated reads it back.
     */
    private static final String ARG_PARAM5 = "type5";
    private MusicListAdapter adapter;
    /**
     * Backing list handed to the adapter; this class never adds to it, so the recycler holds only
     * the header view.
     */
    private List<MusicListDetailEntity> list = new ArrayList<>();
    /**
     * Course amount copied in initData and shown with a ¥ prefix on the price bar.
     */
    private String mLearnCoin = "0";
    /**
     * Introduction content inflated on its own and added as the adapter header, so it scrolls
     * together with the list.
     */
    private View mTopView = null;
    private BottomDialog mBottomDialog;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The views from here on are not annotation-bound: initViewsAndEvents looks them up, the first
     * four in the host activity and the rest in mTopView.
     */
    TextView tv_start_learn;
    LinearLayout ll_layout;
    TextView tv_money;
    TextView tv_buy;
    TextView tv_exam;

    TextView tv_title;//标题
    TextView tv_course_count;//课程节数
    TextView tv_person_count;//学习人数

    ImageView iv_img;//头像
    TextView tv_name;//名字
    ExpandableTextView tv_desc;//讲师介绍
    WebView webView;//课程介绍

    ObservableScrollView scroll_view;

    public boolean isShowMusic() {//音乐播放器是否在Music页面显示出来
        return showMusicTop;
    }

    private CourseData data;

    /**
     * Written by initData, isAddMusicViewMagins and setTv_start_learn; true while the price bar or
     * start button keeps its place, false when both are hidden and the music view is pulled up by
     * -50.
     */
    private boolean showMusicTop;//Music点击开始学习，返回时是否出现挤占的情况

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_introduce;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents(View rootView) {
        LogUtil.e(TAG,"---------------initViewsAndEvents---------------");
        // Inflated with a null parent because the adapter, not this call, attaches it as a header.
        mTopView = View.inflate(context, R.layout.fragment_introduce_content, null);
        scroll_view = (ObservableScrollView) mTopView.findViewById(R.id.scroll_view);
        setObservableScrollView(scroll_view);
        tv_title = (TextView) mTopView.findViewById(R.id.tv_title);
        tv_course_count = (TextView) mTopView.findViewById(R.id.tv_course_count);
        tv_person_count = (TextView) mTopView.findViewById(R.id.tv_person_count);
        tv_exam = (TextView) mTopView.findViewById(R.id.tv_exam);
        iv_img = (ImageView) mTopView.findViewById(R.id.iv_img);
        tv_name = (TextView) mTopView.findViewById(R.id.tv_name);
        tv_desc = (ExpandableTextView) mTopView.findViewById(R.id.tv_desc);
        webView = (WebView) mTopView.findViewById(R.id.tv_profile_content);

        // These views live in the host activity's layout rather than the fragment's, so the
        // activity must already have them inflated when this runs, or the click-listener calls
        // below fail on null.
        tv_start_learn = (TextView) getActivity().findViewById(R.id.tv_start_learn);
        ll_layout = (LinearLayout) getActivity().findViewById(R.id.ll_layout);
        tv_money = (TextView) getActivity().findViewById(R.id.tv_money);
        tv_buy = (TextView) getActivity().findViewById(R.id.tv_buy);

        adapter = new MusicListAdapter( list);
        adapter.addHeaderView(mTopView);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        tv_start_learn.setOnClickListener(this);
        tv_exam.setOnClickListener(this);
        tv_buy.setOnClickListener(this);
        // A long press on the lecturer bio passes its plain text (HTML tags dropped by fromHtml)
        // to copyText; returning true consumes the press even when nothing is copied.
        tv_desc.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (data != null && !TextUtils.isEmpty(data.getTch_org_introduction())) {
                    Spanned text;
                    // The two-argument fromHtml exists only from API 24 (N); older devices fall
                    // back to the deprecated one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        text = Html.fromHtml(data.getTch_org_introduction(), Html.FROM_HTML_MODE_LEGACY);
                    } else {
                        //noinspection deprecation
                        text = Html.fromHtml(data.getTch_org_introduction());
                    }
                    if (text != null) {
                        copyText(text.toString());
                    }
                }
                return true;
            }
        });
    }

    /**
     * The course travels as a Serializable in the arguments, so it is restored with the fragment;
     * onActivityCreated reads it back under ARG_PARAM5.
     */
    public static IntroduceFragment newInstance(CourseData bean) {
        IntroduceFragment fragment = new IntroduceFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM5, bean);
        fragment.setArguments(args);
        return fragment;
    }

    public CourseData getData() {
        return data;
    }

    /**
     * Only stores the course without touching any view; it is rendered at the next initData call.
     * A non-null argument course still wins in onActivityCreated.
     */
    public IntroduceFragment setData(CourseData data) {
        this.data = data;
        return this;
    }

    /**
     * Same effect as setData.
     */
    public IntroduceFragment setData2(CourseData data) {
        this.data = data;
        return this;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Renders again on first visibility so that a course handed over through setData after
        // creation reaches the header.
        initData();
        LogUtil.e("IntroduceFragment----------------------onFirstUserVisible---------------------------"+(data != null ? data.getCourse_name() : null));
    }
    @Override
    public IntroduceContract.Presenter newPresenter() {
        return new IntroducePresenter(getActivity(), this);
    }

    private void initData(){
        LogUtil.e("IntroduceFragment----------------------initData---------------------------"+(data != null ? data.getCourse_name() : null));
        // With no course, the header views keep their layout defaults and the activity buttons are
        // left as they were.
        if(data == null){
            return;
        }
        mLearnCoin = data.getAmount();

        tv_title.setText(data.getCourse_name());
        tv_course_count.setText(data.getClass_course() + "课时");
        tv_person_count.setText(data.getTotal() + "人学习");

        tv_name.setText(data.getTch_org());
        if (!TextUtils.isEmpty(data.getTch_org_introduction())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tv_desc.setText(Html.fromHtml(data.getTch_org_introduction(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                //noinspection deprecation
                tv_desc.setText(Html.fromHtml(data.getTch_org_introduction()));
            }
        }
        ImageLoader.loadCircleImage(context, data.getTch_org_photo_all(), iv_img, R.mipmap.default_head);
        if (!TextUtils.isEmpty(data.getIntroduction())) {
            // The base URL is null and the description passes through getHtmlData before it is
            // loaded as UTF-8 HTML.
            webView.loadDataWithBaseURL(null, getHtmlData(data.getIntroduction()), "text/html", "utf-8", null);
        }

        // A course counts as free when the amount parses to zero or type is "1"; getAmount must
        // hold a number, since Double.valueOf throws on null or non-numeric text. For example
        // amount "0.00" with type "0" takes the free branch, while amount "9.9" with type "0"
        // shows the price bar with "¥9.9".
        if (Double.valueOf(data.getAmount()) == 0 || "1".equals(data.getType())) {//type = 1 免费的 type=0收费
            //课程免费的按钮显示
            ll_layout.setVisibility(View.GONE);
            // Progress above zero means learning has started: the start button hides, the music
            // view margin becomes -50 and showMusicTop is false; at zero progress the button shows
            // and the margin is reset to 0.
            if (data.getPercentage() > 0) {//课程进度大于0时不显示开始学习按钮
                tv_start_learn.setVisibility(View.GONE);
                setAddMusicViewMagins(-50);
                showMusicTop = false;
            } else {
                tv_start_learn.setVisibility(View.VISIBLE);
                setAddMusicViewMagins(0);
                showMusicTop = true;
            }
        }else{
            //课程收费的按钮显示
            ll_layout.setVisibility(View.VISIBLE);
            tv_start_learn.setVisibility(View.GONE);
            showMusicTop = true;
            tv_money.setText("¥" + mLearnCoin);
            setAddMusicViewMagins(0);
        }

        // This method only ever makes the exam button visible; any testid other than "0" shows it,
        // and it is not hidden again here.
        if(!"0".equals(data.getTestid())){
            tv_exam.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Can only turn showMusicTop false, when both the price bar and start button are GONE;
     * otherwise it returns the value last stored.
     */
    public boolean isAddMusicViewMagins(){
        if(ll_layout.getVisibility() == View.GONE && tv_start_learn.getVisibility() == View.GONE){
            showMusicTop = false;
        }
        return showMusicTop;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_learn://开始学习
                // Broadcasts "key_start_learn" through sendEventBus, then hides the button so it
                // cannot be pressed twice; AppConstants.isFirstVideo is cleared in the same step.
                sendEventBus("key_start_learn");
                tv_start_learn.setVisibility(View.GONE);
                AppConstants.isFirstVideo = false;
                break;
            case R.id.tv_buy://购买课程
                if (data == null) {
                    return;
                }
                // Only type "0" courses place an order; other types do nothing on this button.
                if ("0".equals(data.getType())) {
                    addOrder(true, data.getId(), "0");
                }
                break;
            case R.id.tv_exam:
                if (data != null) {
                    // The exam screen opens only when type is "1" and testid is not "0"; the ids
                    // go under the keys "Test_Id" and "Coutrse_Id", which the receiving activity
                    // must read with the same spelling.
                    if("1".equals(data.getType())){
                        if(!"0".equals(data.getTestid())){
                            Bundle bundles = new Bundle();
                            bundles.putString("Test_Id", data.getTestid());
                            bundles.putString("Coutrse_Id", data.getId());
                            switchToActivity(ExaminationActivityNew.class, bundles);
                        }else{
                            ToastUtil.show("当前还没有任何考试信息哟");
                        }
                    }else{
                        ToastUtil.show("请先购买课程");
                    }
                }
                break;
        }
    }

    private void stretchText() {
        if (data != null && !TextUtils.isEmpty(data.getTch_org_introduction())) {
            Spanned text;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                text = Html.fromHtml(data.getTch_org_introduction(), Html.FROM_HTML_MODE_LEGACY);
            } else {
                //noinspection deprecation
                text = Html.fromHtml(data.getTch_org_introduction());
            }
            if (text != null) {
                copyText(text.toString());
            }
        }
    }

    public TextView getTv_start_learn() {
        return tv_start_learn;
    }

    /**
     * Sets the start button, then derives showMusicTop from it and the price bar: either visible
     * gives true, both hidden gives false and applies the -50 margin. For example, visibility
     * false with the price bar GONE leads to -50; a true result leaves the current margin
     * unchanged.
     */
    public IntroduceFragment setTv_start_learn(boolean visibility) {
        tv_start_learn.setVisibility(visibility ? View.VISIBLE : View.GONE);

        if(ll_layout.getVisibility() == View.VISIBLE || visibility){//说明要显示
            showMusicTop = true;
        }else{
            showMusicTop = false;
        }
        if (!showMusicTop) {//音乐播放器不在music页面的时候才挤占
            setAddMusicViewMagins(-50);
        }
        return this;
    }

    @Override
    public void error(String msg) {
        super.error(msg);
        ToastUtil.show(msg);
    }

    @Override
    public void success(String msg) {
        super.success(msg);
        ToastUtil.show(msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits onEvent to the fragment's
        // lifetime.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A course in the arguments overrides anything stored through setData before this point.
        if (getArguments() != null && getArguments().getSerializable(ARG_PARAM5) != null) {
            data = (CourseData) getArguments().getSerializable(ARG_PARAM5);
        }
        LogUtil.e("IntroduceFragment----------------------onCreate---------------------------"+(data != null ? data.getCourse_name() : null));
        // initData writes to the looked-up views and activity buttons, so those lookups must
        // already have happened.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyUpdateEvent event) {
        LogUtil.e("IntroduceFragment====购买成功----------");
        // Only the "key_buy_success" style acts: the start button appears and the price bar hides,
        // while showMusicTop and the margin are left as they are.
        if ("key_buy_success".equals(event.getStyle())) {
            tv_start_learn.setVisibility(View.VISIBLE);
            ll_layout.setVisibility(View.GONE);
        }
    }
}
