/*
 * Shows one ranking list chosen by the integer tag given to newInstance: tags 2 to 4 request
 * student rankings through getStudent, and tags 5 to 7 request admin rankings through getTarget.
 * initViewsAndEvents reads the tag and asks the presenter for page mPage, and the presenter
 * answers through getStudentSuccess, getTargetSuccess or fail. When mPage is 1 or the matching
 * adapter is still null, the answer builds a header with the viewer's own figures plus an adapter
 * over the shared mlist. Otherwise the rows are appended to mlist and that adapter is notified. A
 * like tap on the header or on a row calls the presenter's zan, updates the icon and count on
 * screen at once, and marks the data as liked, so a second tap only shows a toast.
 */
package com.zennolio.xuewen.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.utils.ToastUtil;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.MoreSortApater;
import com.zennolio.xuewen.adapter.MoreSortApater2;
import com.zennolio.xuewen.base.BaseFragment;
import com.zennolio.xuewen.bean.data.BusinessSortBean;
import com.zennolio.xuewen.bean.data.BusinessTargetBean;
import com.zennolio.xuewen.bean.data.MoreSoftBean;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.bean.local.db.User;
import com.zennolio.xuewen.mvp.contract.BusinessSchoolOneMoreContract;
import com.zennolio.xuewen.mvp.presenter.BusinessSchoolOneMorePresenter;
import com.zennolio.xuewen.ui.activity.BusinessMoreCourseActivity;
import com.zennolio.xuewen.util.CommonUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.QMUIRadiusImageView;
import com.zennolio.xuewen.widget.imageloader.ImageLoader;

import java.util.ArrayList;

/**
 * 查看更多
 */

public class BusinessSchoolOneMoreFragment extends BaseFragment<BusinessSchoolOneMoreContract.Presenter> implements BusinessSchoolOneMoreContract.View {
    /**
     * Holds the header and the ranking rows. Its layout manager and adapter are set in
     * initStudentList or initTargetView, and only when the first page has at least one row.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_header)
    LinearLayout headerLinearLayout;
    @BindView(R.id.ll_more)
    LinearLayout moreLinearLayout;
    @BindView(R.id.tv_more)
    TextView moreTextView;
    @BindView(R.id.target_view)
    LinearLayout targetView;

    private Context mContext;

    /**
     * Page passed to the presenter. It starts at 1, and fail lowers it by one only when it is
     * above 1, so it never drops below 1.
     */
    private int mPage = 1;
    /**
     * Ranking kind read from the arguments. It stays 0 until initViewsAndEvents reads it, and any
     * value outside 2 to 7 makes initData send no request.
     */
    private int tag = 0;

    /**
     * Adapter for admin rows (tags 5 to 7). initTargetView creates it, and it stays null until a
     * first admin page with rows arrives.
     */
    private MoreSortApater adapter1;
    /**
     * Adapter for student rows (tags 2 to 4). initStudentList creates it, and it stays null until
     * a first student page with rows arrives.
     */
    private MoreSortApater2 adapter2;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_bussiness_one_more;
    }


    /**
     * Views inside the inflated header. They are looked up again each time a header is built, and
     * the header like listeners update zanImageView and zanCountTextView.
     */
    ImageView zanImageView;
    TextView zanCountTextView;
    TextView sortTextView;
    TextView timelongTextView;
    TextView partTextView;
    TextView nameTextView;
    QMUIRadiusImageView headerImageview;

    /**
     * Rows for whichever adapter is active. The adapter is built over this same list instance, so
     * addAll followed by notifyDataSetChanged puts new rows on screen.
     */
    private ArrayList<MoreSoftBean> mlist=new ArrayList<>();

    public BusinessSchoolOneMoreFragment() {
    }

    @Override
    protected View getTargetView() {
        return targetView;
    }

    /**
     * Stores tag in the arguments Bundle under "tag", the key and type that initViewsAndEvents
     * reads back.
     */
    public static BusinessSchoolOneMoreFragment newInstance(int tag) {
        BusinessSchoolOneMoreFragment fragment = new BusinessSchoolOneMoreFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents(View rootView) {
        // mContext is the context later passed to ImageLoader when the header images are loaded.
        mContext = getContext();
        tag = getArguments().getInt("tag", 0);
        initData();
    }

    /**
     * Maps tag to a request for page mPage. The second argument is 1 for this week, 2 for this
     * month and 0 for overall, as the case comments say; for example, tag 6 calls getTarget(mPage,
     * 2).
     */
    private void initData() {
        switch (tag){
            case 2: //学生本周排名 2
                getPresenter().getStudent(mPage,1);
                break;
            case 3: //学生本月排名 3
                getPresenter().getStudent(mPage,2);
                break;
            case 4: //学生总排名 4
                getPresenter().getStudent(mPage,0);
                break;
            case 5: //管理员本周排名 5
                getPresenter().getTarget(mPage,1);
                break;
            case 6: //管理员本月排名 6
                getPresenter().getTarget(mPage,2);
                break;
            case 7: //管理员总排名 7
                getPresenter().getTarget(mPage,0);
                break;
            default:
                break;
        }
    }

    /**
     * Opens BusinessMoreCourseActivity and passes this fragment's tag under the key "tag".
     */
    @OnClick({R.id.tv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                Bundle bundle=new Bundle();
                bundle.putInt("tag",tag);
                switchToActivity(BusinessMoreCourseActivity.class,bundle);
                break;
        }
    }

    /**
     * Builds the presenter with the host activity and this fragment as its view. initData and the
     * like listeners reach it through getPresenter.
     */
    @Override
    public BusinessSchoolOneMoreContract.Presenter newPresenter() {
        return new BusinessSchoolOneMorePresenter(getActivity(), this);
    }

    /**
     * Handles a student ranking page, and ignores it unless tag is 2, 3 or 4. On page 1, or before
     * adapter2 exists, the header and list are built from scratch; otherwise the page is appended.
     */
    @Override
    public void getStudentSuccess(BusinessSortBean.DataBeanX beans) {
        if (tag==2||tag==3||tag==4){
            if (mPage == 1||adapter2==null){
                initStudentList(beans);
            }else{
                ArrayList<MoreSoftBean> beanArrayList = new ArrayList<>();
                // A null or empty page calls loadMoreEnd. A page with rows is appended to mlist,
                // the adapter is refreshed, and loadMoreComplete resets the load-more state.
                if (beans.getAll_user().getData()!=null&&beans.getAll_user().getData().size()>0){
                    for (int i = 0; i < beans.getAll_user().getData().size(); i++) {
                        MoreSoftBean typeBean=new MoreSoftBean();
                        // Appended rows are always TYPE 2. Only rows 0 to 2 of the first page get
                        // TYPE 1.
                        typeBean.setTYPE(2);
                        typeBean.setName(beans.getAll_user().getData().get(i).getName());
                        typeBean.setPicture_all(beans.getAll_user().getData().get(i).getPicture_all());
                        typeBean.setString2("学习时长");
                        typeBean.setString3(beans.getAll_user().getData().get(i).getDepartment_name());
                        // Numbers become strings by concatenation with an empty string; for
                        // example, a total time of 45 becomes "45".
                        typeBean.setString4(beans.getAll_user().getData().get(i).getTotal_time()+"");
                        typeBean.setIsZan(beans.getAll_user().getData().get(i).getFabulous_type()+"");
                        typeBean.setZan(beans.getAll_user().getData().get(i).getPraise()+"");
                        beanArrayList.add(typeBean);
                    }
                    mlist.addAll(beanArrayList);
                    if (adapter2 != null)
                        adapter2.notifyDataSetChanged();
                    if (adapter2 != null)
                        adapter2.loadMoreComplete();
                }else {
                    if (adapter2 != null)
                        adapter2.loadMoreEnd();
                }
            }
        }
    }

    /**
     * Builds the student header and the first page of rows. The header is inflated with no parent
     * and is filled only when getMine is not null. The adapter, layout manager, header and row
     * like listener are attached only when the page has rows, so an empty first page leaves the
     * RecyclerView without an adapter.
     */
    private void initStudentList(BusinessSortBean.DataBeanX bean) {
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_business_header, null, true);
        headerImageview=header.findViewById(R.id.qiv_header);
        nameTextView=header.findViewById(R.id.tv_name);
        partTextView=header.findViewById(R.id.tv_part);
        timelongTextView=header.findViewById(R.id.tv_time_long);
        sortTextView=header.findViewById(R.id.tv_sort);
        zanCountTextView=header.findViewById(R.id.tv_zan);
        zanImageView=header.findViewById(R.id.iv_zan);
        if (bean.getMine()!=null){
            // Passes "男" to loadImageHead when sex is 1, and "女" for any other value.
            if (bean.getMine().getSex()==1){
                ImageLoader.loadImageHead(mContext,bean.getMine().getPicture_all(),headerImageview,"男");
            }else{
                ImageLoader.loadImageHead(mContext,bean.getMine().getPicture_all(),headerImageview,"女");
            }
            // The header name comes from the locally stored User, not from the ranking data. When
            // no user is stored, a placeholder label is shown.
            User user = DbUtil.getUser();
            if (user != null) {
                nameTextView.setText(user.getName());
            } else {
                nameTextView.setText("姓名");
            }
            // For students, timelongTextView shows the department, and a placeholder label is used
            // when the name is null or empty.
            if (bean.getMine().getDepartment_name()!=null&&!bean.getMine().getDepartment_name().isEmpty()){
                timelongTextView.setText(bean.getMine().getDepartment_name());
            }else {
                timelongTextView.setText("部门");
            }
            partTextView.setText("学习时长:");
            // The minutes value gets a yellow color span over its whole length and is appended
            // between the label and the minutes suffix; for example, the label, then "120" in
            // yellow, then "分钟".
            SpannableString spannableString=new SpannableString(""+bean.getMine().getTotal_time());
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow_text)),0,spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            partTextView.append(spannableString);
            partTextView.append("分钟");

            // The default label is reached only for tags outside 2 to 4, and getStudentSuccess
            // calls this method only for those three tags.
            switch (tag){
                case 2:
                    sortTextView.setText("本周排名");
                    break;
                case 3:
                    sortTextView.setText("本月排名");
                    break;
                case 4:
                    sortTextView.setText("总排名");
                    break;
                default:
                    sortTextView.setText("排名");
                    break;
            }

            // The ranking number gets a yellow color span and also an absolute size span of 18dp
            // converted to pixels. It is appended after the period label; for example, the
            // this-week label followed by a large yellow "3".
            SpannableString spannableString2=new SpannableString(""+bean.getMine().getRanking());
            spannableString2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow_text)),0,spannableString2.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString2.setSpan(new AbsoluteSizeSpan(CommonUtils.dp2px(context,18)), 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sortTextView.append(spannableString2);

            zanCountTextView.setText(""+bean.getMine().getPraise());
            // A fabulous type of 0 shows the empty icon, and any other int value shows the filled
            // icon.
            if (bean.getMine().getFabulous_type()==0) {
                zanImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zan_no));
            } else {
                zanImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zan));
            }
            // The header like acts only while the type is still 0. It sends zan with the viewer's
            // own id and "2", shows the filled icon, and displays praise + 1; for example, 7
            // becomes "8", because praise itself is left unchanged. Setting the type to 1 in the
            // bean makes later taps show the already-liked toast.
            zanImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bean.getMine().getFabulous_type()==0) {
                        String id = "" +  bean.getMine().getId();
                        getPresenter().zan(id,"2");
                        zanImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zan));
                        zanCountTextView.setText("" + (bean.getMine().getPraise() + 1));
                        bean.getMine().setFabulous_type(1);
                    } else {
                        ToastUtil.show("你已点赞");
                    }
                }
            });
        }

        // Indices 0, 1 and 2 get TYPE 1 and every later index gets TYPE 2, so the top three rows
        // of the first page are marked apart from the rest. Sex is copied here for each row.
        ArrayList<MoreSoftBean> beanArrayList = new ArrayList<>();
        if (bean.getAll_user().getData()!=null&&bean.getAll_user().getData().size()>0){
            for (int i = 0; i < bean.getAll_user().getData().size(); i++) {
                MoreSoftBean typeBean=new MoreSoftBean();
                if (i==0||i==1||i==2)
                    typeBean.setTYPE(1);
                else
                    typeBean.setTYPE(2);
                typeBean.setName(bean.getAll_user().getData().get(i).getName());
                typeBean.setPicture_all(bean.getAll_user().getData().get(i).getPicture_all());
                typeBean.setString2("学习时长");
                typeBean.setString3(bean.getAll_user().getData().get(i).getDepartment_name());
                typeBean.setString4(bean.getAll_user().getData().get(i).getTotal_time()+"");
                typeBean.setIsZan(bean.getAll_user().getData().get(i).getFabulous_type()+"");
                typeBean.setZan(bean.getAll_user().getData().get(i).getPraise()+"");
                typeBean.setSex(bean.getAll_user().getData().get(i).getSex());
                beanArrayList.add(typeBean);
            }
            // Rows are added to mlist before the adapter is created over it. The header then
            // becomes the adapter's header view, above the rows.
            mlist.addAll(beanArrayList);
            adapter2=new MoreSortApater2(getActivity(),mlist);
            adapter2.addHeaderView(header);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter2);
            // The row like uses position as an index into the first page's data that this listener
            // holds. It sends zan with that row's id and "2", then raises the count read back from
            // the row's TextView; for example, "12" becomes "13". The cast requires the text to be
            // a String, and Integer.parseInt throws unless the text is an integer.
            adapter2.zanClick(new MoreSortApater2.ZanClickListener() {
                @Override
                public void zan(int position, ImageView imageView,TextView textView) {
                    if (bean.getAll_user().getData().get(position).getFabulous_type() == 0) {
                        String id = "" + bean.getAll_user().getData().get(position).getId();
                        getPresenter().zan(id, "2");
                        imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zan));
                        String integer = (String) textView.getText();
                        int integerCount = Integer.parseInt(integer);
                        integerCount++;
                        textView.setText(integerCount+"");
                        bean.getAll_user().getData().get(position).setFabulous_type(1);
                    } else {
                        ToastUtil.show("你已点赞");
                    }
                }
            });
            setRecyclerView(recyclerView);
        }
    }


    /**
     * Handles an admin ranking page in the same way as getStudentSuccess, but only for tags 5 to 7
     * and with adapter1.
     */
    @Override
    public void getTargetSuccess(BusinessTargetBean.DataBeanX beans) {
        if (tag==5||tag==6||tag==7){
            if (mPage == 1||adapter1==null){
                initTargetView(beans);
            }else{
                ArrayList<MoreSoftBean> beanArrayList = new ArrayList<>();
                // The null check is on getAdmin_user rather than on its data list. An empty list
                // calls loadMoreEnd.
                if (beans.getAdmin_user()!=null&&beans.getAdmin_user().getData().size()>0){
                    for (int i = 0; i < beans.getAdmin_user().getData().size(); i++) {
                        MoreSoftBean typeBean=new MoreSoftBean();
                        typeBean.setTYPE(2);
                        typeBean.setName(beans.getAdmin_user().getData().get(i).getName());
                        typeBean.setPicture_all(beans.getAdmin_user().getData().get(i).getPicture_all());
                        // Admin rows put the plan count in string2 and the completion in string4,
                        // where student rows hold the study-time label and the total time. The
                        // like count comes from getFabulous.
                        typeBean.setString2(beans.getAdmin_user().getData().get(i).getCount()+"");
                        typeBean.setString3(beans.getAdmin_user().getData().get(i).getDepartment_name());
                        typeBean.setString4(beans.getAdmin_user().getData().get(i).getCompletion()+"");
                        typeBean.setIsZan(beans.getAdmin_user().getData().get(i).getFabulous_type()+"");
                        typeBean.setZan(beans.getAdmin_user().getData().get(i).getFabulous()+"");
                        beanArrayList.add(typeBean);
                    }
                    mlist.addAll(beanArrayList);
                    if (adapter1 != null)
                        adapter1.notifyDataSetChanged();
                    if (adapter1 != null)
                        adapter1.loadMoreComplete();
                }else{
                    if (adapter1 != null)
                        adapter1.loadMoreEnd();
                }
            }
        }
    }

    /**
     * Builds the admin header from getUser and the first page of admin rows. As in
     * initStudentList, nothing is attached to the RecyclerView when the page has no rows.
     */
    private void initTargetView(BusinessTargetBean.DataBeanX beans) {
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_business_header, null, true);
        headerImageview=header.findViewById(R.id.qiv_header);
        nameTextView=header.findViewById(R.id.tv_name);
        partTextView=header.findViewById(R.id.tv_part);
        timelongTextView=header.findViewById(R.id.tv_time_long);
        sortTextView=header.findViewById(R.id.tv_sort);
        zanCountTextView=header.findViewById(R.id.tv_zan);
        zanImageView=header.findViewById(R.id.iv_zan);
        if (beans.getUser()!=null){
            BusinessTargetBean.DataBeanX.UserBean bean = beans.getUser();
            if (bean.getSex()==1){
                ImageLoader.loadImageHead(mContext,bean.getPicture_all(),headerImageview,"男");
            }else{
                ImageLoader.loadImageHead(mContext,bean.getPicture_all(),headerImageview,"女");
            }

            // For admins, the name comes from the ranking data itself, and an empty string is used
            // when it is null.
            if (bean.getName()!=null){
                nameTextView.setText(bean.getName());
            }
            else {
                nameTextView.setText("");
            }
            // timelongTextView shows the completed-plan count, and partTextView shows the
            // completion rate with a percent sign; for example, 85 is shown as "85%".
            timelongTextView.setText("完成计划:");
            SpannableString spannableString=new SpannableString(""+bean.getCount());
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow_text)),0,spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            timelongTextView.append(spannableString);

            partTextView.setText("达成率:");
            SpannableString spannableString2=new SpannableString(bean.getCompletion()+"%");
            spannableString2.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow_text)),0,spannableString2.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            partTextView.append(spannableString2);

            switch (tag){
                case 5:
                    sortTextView.setText("本周排名");
                    break;
                case 6:
                    sortTextView.setText("本月排名");
                    break;
                case 7:
                    sortTextView.setText("总排名");
                    break;
                default:
                    sortTextView.setText("排名");
                    break;
            }
            SpannableString spannableString3=new SpannableString(""+bean.getRanking());
            spannableString3.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow_text)),0,spannableString3.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString3.setSpan(new AbsoluteSizeSpan(CommonUtils.dp2px(context,18)), 0, spannableString3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            sortTextView.append(spannableString3);

            zanCountTextView.setText(bean.getFabulous()+"");
            // Here fabulous type is a String. Only exactly "0" shows the empty icon, and null or
            // any other text shows the filled icon.
            if (bean.getFabulous_type()!=null&&bean.getFabulous_type().equals("0")) {
                zanImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zan_no));
            } else {
                zanImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zan));
            }
            // The admin header like sends zan with the user's id and "1" instead of "2". It then
            // sets the type to "1", so later taps show the already-liked toast.
            zanImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bean.getFabulous_type()!=null&&bean.getFabulous_type().equals("0")) {
                        String id = "" +  bean.getId();
                        getPresenter().zan(id,"1");
                        zanImageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zan));
                        zanCountTextView.setText(bean.getFabulous()+1+"");
                        bean.setFabulous_type("1");
                    } else {
                        ToastUtil.show("你已点赞");
                    }
                }
            });
        }

        ArrayList<MoreSoftBean> beanArrayList = new ArrayList<>();
        // As in the student builder, indices 0 to 2 get TYPE 1 and later ones TYPE 2, and sex is
        // copied only on this first-page path.
        if (beans.getAdmin_user()!=null&&beans.getAdmin_user().getData().size()>0){
            for (int i = 0; i < beans.getAdmin_user().getData().size(); i++) {
                MoreSoftBean typeBean=new MoreSoftBean();
                if (i==0||i==1||i==2)
                    typeBean.setTYPE(1);
                else
                    typeBean.setTYPE(2);
                typeBean.setName(beans.getAdmin_user().getData().get(i).getName());
                typeBean.setPicture_all(beans.getAdmin_user().getData().get(i).getPicture_all());
                typeBean.setString2(beans.getAdmin_user().getData().get(i).getCount()+"");
                typeBean.setString3(beans.getAdmin_user().getData().get(i).getDepartment_name());
                typeBean.setString4(beans.getAdmin_user().getData().get(i).getCompletion()+"");
                typeBean.setIsZan(beans.getAdmin_user().getData().get(i).getFabulous_type()+"");
                typeBean.setZan(beans.getAdmin_user().getData().get(i).getFabulous()+"");
                typeBean.setSex(beans.getAdmin_user().getData().get(i).getSex());
                beanArrayList.add(typeBean);
            }
            mlist.addAll(beanArrayList);
            adapter1=new MoreSortApater(getActivity(),mlist);
            adapter1.addHeaderView(header);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter1);
            // The row like compares an int fabulous type against 0, unlike the header's String
            // check, and sends zan with "1". The count is read back and parsed from the TextView
            // exactly as on the student path.
            adapter1.zanClick(new MoreSortApater.ZanClickListener() {
                @Override
                public void zan(int position, ImageView imageView,TextView textView) {
                    if (beans.getAdmin_user().getData().get(position).getFabulous_type() == 0) {
                        String id = "" + beans.getAdmin_user().getData().get(position).getId();
                        getPresenter().zan(id, "1");
                        imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_zan));
                        String integer = (String) textView.getText();
                        int integerCount = Integer.parseInt(integer);
                        integerCount++;
                        textView.setText(integerCount+"");
                        beans.getAdmin_user().getData().get(position).setFabulous_type(1);
                    } else {
                        ToastUtil.show("你已点赞");
                    }
                }
            });
            setRecyclerView(recyclerView);
        }
    }

    /**
     * Logs the error with its type and steps mPage back when it is above 1. It then calls
     * loadMoreComplete on each adapter that is not null, so the list leaves its loading state.
     */
    @Override
    public void fail(String type, String error) {
        LogUtil.e("加载数据错误"+error+"；类型："+type);
        if (mPage > 1) {
            mPage--;
        }
        if (adapter1!=null)
            this.adapter1.loadMoreComplete();
        if (adapter2!=null)
            this.adapter2.loadMoreComplete();
    }
}
