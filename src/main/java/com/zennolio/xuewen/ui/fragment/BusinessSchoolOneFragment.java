/*
 * Shows one leaderboard, chosen by the "tag" argument: 0 asks the presenter for the student board
 * and 1 for the management board, both filtered by the "cid" argument. Results come back through
 * getStudentSuccess or getTargetSuccess, which fill a header with the current user's name, stats,
 * ranking and like state, and put the other users into the ListView through an adapter. A "fresh"
 * string on the default EventBus repeats the request. Likes are sent to the presenter with type
 * "2" for the student board and "1" for the management board. The screen updates right away, and a
 * local flag blocks a second like.
 */
package com.zennolio.xuewen.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.utils.ToastUtil;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.Business2Adapter;
import com.zennolio.xuewen.adapter.BusinessAdapter;
import com.zennolio.xuewen.base.BaseFragment;
import com.zennolio.xuewen.bean.data.BusinessSortBean;
import com.zennolio.xuewen.bean.data.BusinessTargetBean;
import com.zennolio.xuewen.mvp.contract.BusinessSchoolOneContract;
import com.zennolio.xuewen.mvp.presenter.BusinessSchoolOnePresenter;
import com.zennolio.xuewen.ui.activity.BusinessMoreCourseActivity;
import com.zennolio.xuewen.util.CommonUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.QMUIRadiusImageView;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view side of the contract: the presenter made in newPresenter calls back
 * getStudentSuccess, getTargetSuccess or fail.
 */
public class BusinessSchoolOneFragment extends BaseFragment<BusinessSchoolOneContract.Presenter> implements BusinessSchoolOneContract.View{

    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.ll_more)
    LinearLayout moreLinearLayout;
    @BindView(R.id.tv_more)
    TextView moreTextView;
    @BindView(R.id.ll_header)
    LinearLayout headerLinearLayout;
    @BindView(R.id.qiv_header)
    QMUIRadiusImageView headerImageview;//头像
    @BindView(R.id.tv_name)
    TextView nameTextView;
    @BindView(R.id.tv_part)
    TextView partTextView;
    @BindView(R.id.tv_time_long)
    TextView timelongTextView;
    @BindView(R.id.tv_sort)
    TextView sortTextView;//排名

    @BindView(R.id.iv_zan)
    ImageView zanImageView;//赞
    @BindView(R.id.tv_zan_count)
    TextView zanCountTextView;//赞数量

    /**
     * tag picks the board (0 student, 1 management, other values request nothing). mCid filters by
     * course and, when empty, shows the header and the more link. These defaults hold until
     * initViewsAndEvents reads the arguments.
     */
    private int tag=0;
    private String mCid = "";
    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so the subscription spans the fragment's whole life
        // rather than its view's.
        EventBus.getDefault().register(this);
    }


    /**
     * Create the fragment through this method, because initViewsAndEvents reads both keys from
     * getArguments; cid is stored as given.
     */
    public static BusinessSchoolOneFragment newInstance(int index, String cid) {
        BusinessSchoolOneFragment fragment = new BusinessSchoolOneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tag", index);
        bundle.putString("cid", cid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_bussiness_one;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents(View rootView) {
        mContext = getActivity();
        // Read here, after the view exists, because initDate changes header views immediately.
        tag = getArguments().getInt("tag", 0);
        mCid = getArguments().getString("cid");
        initDate();

    }
    /**
     * Receives every String posted on the default bus and runs on the main thread. Only the exact
     * text "fresh" reloads the current board with the same tag and cid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String fresh){
        if(fresh.equals("fresh")){
            initDate();
        }
    }

    /**
     * The requests are asynchronous; the visibility switch below runs right away, before any
     * result arrives.
     */
    private void initDate() {
        //请求数据数据  tag 0:学员榜 1:管理榜
        switch (tag){
            case 0:
                getPresenter().getStudent(mCid);
                break;
            case 1:
                getPresenter().getTarget(mCid);
                break;
            default:
                break;
        }
        // Example: newInstance(0, "") shows the header and the more link, while newInstance(0,
        // "12") hides both.
        if (mCid.isEmpty()){
            headerLinearLayout.setVisibility(View.VISIBLE);
            moreTextView.setVisibility(View.VISIBLE);
        }else {//有课程id时隐藏头部和更多
            headerLinearLayout.setVisibility(View.GONE);
            moreTextView.setVisibility(View.GONE);
        }

    }
    /**
     * Passes the current board type so the opened activity shows the same board.
     */
    @OnClick({R.id.tv_more})
    public void onClick(View view) {
        //传递榜单类型 tag
        switch (view.getId()) {
            case R.id.tv_more:
                Bundle bundle = new Bundle();
                bundle.putInt("tag", tag);
                switchToActivity(BusinessMoreCourseActivity.class,bundle);
                break;
        }
    }

    @Override
    public void getStudentSuccess(final BusinessSortBean.DataBeanX bean) {
        //个人数据
        if (bean!=null){
            // A null result leaves the previous content on screen.
            initStudentView(bean);
        }

    }
    /**
     * Fills the header from getMine() and the list from getAll_user(); the two parts are
     * independent, so a missing mine still shows the list.
     */
    private void initStudentView(final BusinessSortBean.DataBeanX bean){
        if (bean.getMine()!=null){
            //头像
            if (bean.getMine().getSex()==1){
                //男
                ImageLoader.loadImageHead(mContext, bean.getMine().getPicture_all(), headerImageview, "男");
            }else {
                ImageLoader.loadImageHead(mContext, bean.getMine().getPicture_all(), headerImageview, "女");
            }
            //姓名
            if (bean.getMine().getName()!=null){
                nameTextView.setText(bean.getMine().getName());
            }else {
                nameTextView.setText("姓名");
            }
            //时长 用部门代替
            if (bean.getMine().getDepartment_name()==null ||
                    bean.getMine().getDepartment_name().isEmpty()){
                timelongTextView.setText("部门");
            }else {
                timelongTextView.setText(bean.getMine().getDepartment_name());
            }
            //学习时长

            partTextView.setText("学习时长:");
            // Example: total_time 30 gives "学习时长:30分钟" with 30 in yellow; append keeps the label
            // set just above.
            SpannableString ssb = new SpannableString(""+bean.getMine().getTotal_time());
            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow_text)), 0, ssb.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            partTextView.append(ssb);
            partTextView.append("分钟");
            //本周排名
            sortTextView.setText("本周排名");

            SpannableString ssbsort = new SpannableString(""+bean.getMine().getRanking());
            ssbsort.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow_text)), 0, ssbsort.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The ranking is both yellow and sized to 18dp converted to pixels, so it stands out
            // from the "本周排名" label.
            ssbsort.setSpan(new AbsoluteSizeSpan(CommonUtils.dp2px(context,18)), 0,
                    ssbsort.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sortTextView.append(ssbsort);

            //赞数
            //0:未点赞 1:已点赞
            zanCountTextView.setText(""+bean.getMine().getPraise());

            // Appending "" turns the value into text whatever its type, then parseInt reads it: 0
            // means not yet liked, anything else means liked. A non-numeric value throws
            // NumberFormatException.
            if (Integer.parseInt(bean.getMine().getFabulous_type()+"")==0){
                zanImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zan_no));
            }else {
                zanImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zan));
            }

            // The listener captures bean, so it reads the flag as earlier taps left it.
            zanImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Liking is optimistic: the request is sent, and the icon, count and local
                    // flag change without waiting for a reply. Setting the flag to 1 makes the
                    // next tap show the toast instead of sending again.
                    if (Integer.parseInt(bean.getMine().getFabulous_type()+"")==0){
                        String userId = bean.getMine().getId()+"";
                        getPresenter().zan(userId,"2");
                        zanImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zan));
                        // Example: praise "12" is shown as 13 after the tap.
                        int count = Integer.parseInt(bean.getMine().getPraise());
                        count=count+1;
                        zanCountTextView.setText(count+"");
                        bean.getMine().setFabulous_type(1);
                    }else {
                        ToastUtil.show("你已点赞");
                    }
                }
            });
        }

        // Setting a new adapter on each reload resets the list; when the list is empty, the
        // ListView keeps the adapter it had.
        if (bean.getAll_user().getData()!=null && bean.getAll_user().getData().size()>0){
            BusinessAdapter businessAdapter = new BusinessAdapter(getActivity(),bean.getAll_user().getData(), mCid);
            listView.setAdapter(businessAdapter);

            // The adapter reports the tapped row's position with that row's icon and count views;
            // position indexes the same list that was given to the adapter.
            businessAdapter.zanClick(new Business2Adapter.ZanClickListener() {
                @Override
                public void zan(int position, ImageView imageView, TextView textView) {
                    // Same rule as the header: the row's numeric flag decides, and type "2" marks
                    // the student board.
                    if (Integer.parseInt(bean.getAll_user().getData().get(position).getFabulous_type()+"")==0){
                        String userId = bean.getAll_user().getData().get(position).getId()+"";
                        //type：1管理榜2学员榜
                        getPresenter().zan(userId,"2");
                        imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zan));
                        // The new count comes from the text on screen, so "7" becomes "8".
                        int count = Integer.parseInt(textView.getText()+"");
                        count=count+1;
                        textView.setText(count+"");
                        bean.getAll_user().getData().get(position).setFabulous_type(1);
                    }else {
                        ToastUtil.show("你已点赞");
                    }

                }
            });
        }

    }

    @Override
    public void getTargetSuccess(final BusinessTargetBean.DataBeanX bean) {
        if (bean!=null){
            initTargetView(bean);
        }
    }

    /**
     * Management-board counterpart of initStudentView: the header comes from getUser(), the list
     * from getAdmin_user(), and likes are sent with type "1".
     */
    private void initTargetView(final BusinessTargetBean.DataBeanX bean){
        if (bean.getUser()!=null){
            final BusinessTargetBean.DataBeanX.UserBean userbean = bean.getUser();
            //头像
            if (userbean.getSex()==1){
                //男
                ImageLoader.loadImageHead(mContext, userbean.getPicture_all(), headerImageview, "男");
            }else {
                ImageLoader.loadImageHead(mContext, userbean.getPicture_all(), headerImageview, "女");
            }
            //姓名
            if (userbean.getName()!=null){
                nameTextView.setText(userbean.getName());
            }else {
                nameTextView.setText("");
            }
            //计划
            timelongTextView.setText("完成计划:");
            // Example: count 4 gives "完成计划:4" with 4 in yellow.
            SpannableString countssb = new SpannableString(""+userbean.getCount());
            countssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow_text)), 0, countssb.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            timelongTextView.append(countssb);
            //达成率
            partTextView.setText("达成率:");

            // Example: completion 85 gives "达成率:85%" with "85%" in yellow.
            SpannableString ssb = new SpannableString(userbean.getCompletion()+"%");
            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow_text)), 0, ssb.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            partTextView.append(ssb);
            //本周排名
            sortTextView.setText("本周排名:");

            // The ranking carries a trailing space inside the yellow 18dp span.
            SpannableString ssbsort = new SpannableString(userbean.getRanking()+" ");
            ssbsort.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow_text)), 0, ssbsort.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssbsort.setSpan(new AbsoluteSizeSpan(CommonUtils.dp2px(context,18)), 0,
                    ssbsort.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sortTextView.append(ssbsort);

            //赞数
            //0:未点赞 1:已点赞
            zanCountTextView.setText(""+userbean.getFabulous());

            // Here the flag is compared as the string "0"; null or any other text counts as liked
            // and shows the filled icon.
            if (userbean.getFabulous_type()!=null && userbean.getFabulous_type().equals("0")){
                zanImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zan_no));
            }else {
                zanImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zan));
            }

            zanImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (userbean.getFabulous_type()!=null && userbean.getFabulous_type().equals("0")){
                        String userId = userbean.getId()+"";
                        //type：1管理榜2学员榜
                        getPresenter().zan(userId,"1");
                        zanImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zan));
                        // Example: fabulous 5 is shown as 6. The flag set to "1" below makes later
                        // taps show the toast.
                        zanCountTextView.setText((userbean.getFabulous()+1)+"");
                        userbean.setFabulous_type("1");
                    }else {
                        ToastUtil.show("你已点赞");
                    }
                }
            });
        }

        // The list is replaced only when the admin data has rows.
        if (bean.getAdmin_user()!=null && bean.getAdmin_user().getData().size()>0){
            Business2Adapter business2Adapter = new Business2Adapter(getActivity(),bean.getAdmin_user().getData(),mCid);
            listView.setAdapter(business2Adapter);
            business2Adapter.zanClick(new Business2Adapter.ZanClickListener() {
                @Override
                public void zan(int position, ImageView imageView, TextView textView) {
                    // The row flag is parsed as a number, as on the student board, while the
                    // header above compares it as text.
                    if (Integer.parseInt(bean.getAdmin_user().getData().get(position).getFabulous_type()+"")==0){
                        String userId = bean.getAdmin_user().getData().get(position).getId()+"";
                        //type：1管理榜2学员榜
                        getPresenter().zan(userId,"1");
                        imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zan));
                        int count = Integer.parseInt(textView.getText()+"");
                        count=count+1;
                        textView.setText(count+"");
                        bean.getAdmin_user().getData().get(position).setFabulous_type(1);
                    }else {
                        ToastUtil.show("你已点赞");
                    }

                }
            });
        }
    }

    /**
     * Failures are only logged with the request key and message; the views keep their last
     * content.
     */
    @Override
    public void fail(String key, String msg) {
        //失败
        LogUtil.e("加载数据错误"+msg+"；类型："+key);
    }

    @Override
    public BusinessSchoolOneContract.Presenter newPresenter() {
        // The presenter receives this fragment as its view, which is how the success and fail
        // callbacks reach it.
        return new BusinessSchoolOnePresenter(getActivity(), BusinessSchoolOneFragment.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with register in onCreate; without it, the bus would keep a reference to the
        // destroyed fragment and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
