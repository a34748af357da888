/*
 * Runs an exam as a horizontal pager with one question per page, in one of two modes chosen by the
 * extras. With no passed list, the presenter loads questions into getDataList. Submit then grades
 * every answer in toPointData and opens the result screen that matches the type extra. With a
 * passed list, only the questions flagged incorrect go to listError and are shown read-only with
 * their correct answers. The previous and next buttons scroll through whichever list is active,
 * and the page-change listener keeps the current position in step.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.utils.UIUtils;
import com.base.xuewen.view.viewpager.RecyclerViewPager;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.EcaminationViewPagerAdapter;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.ExaminationData;
import com.zennolio.xuewen.mvp.contract.ExaminationContract;
import com.zennolio.xuewen.mvp.presenter.ExaminationPresenter;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.dialog.SupplyDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 考试Activity
 */
public class ExaminationActivityNew extends BaseActivity<ExaminationContract.Presenter> implements ExaminationContract.View {
    @BindView(R.id.recycler_view_pager)
    RecyclerViewPager recycler_view_pager;
    @BindView(R.id.rootview)
    RelativeLayout rootview;
    /**
     * Questions in exam mode, or the whole graded list in review mode. The extras may replace it
     * in initViewsAndEvents, and getDataList appends to it.
     */
    private List<ExaminationData> lists = new ArrayList<>();
    /**
     * Wrong questions in review mode. When this list is non-empty, the previous and next buttons
     * move through it instead of lists.
     */
    private List<ExaminationData> listError= new ArrayList<>();
    private EcaminationViewPagerAdapter ecaminationViewPagerAdapter;
    private SupplyDialog supplyDialog;
    private String test_id , courseId,type,positionName;
    private int authId;
    /**
     * Current page index, written only by the page-change listener and read by toLast and toNext.
     */
    private int position;
    @BindView(R.id.textView_last)
    TextView textViewLast;
    @BindView(R.id.textView_next)
    TextView textViewNext;
    /**
     * Stays at -1 until getDataList sets it to the question count. toPointData then subtracts one
     * for each wrong question and sends the result as "key_id". Example: 10 questions with 3 wrong
     * gives 7.
     */
    private int correctCount=-1;
    int mAllScore;
    @Override
    public ExaminationContract.Presenter newPresenter() {
        return new ExaminationPresenter(this, this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_examination_new;
    }

    @Override
    protected View getTargetView() {
        return rootview;
    }
    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        setCenterTitle("考试");
        // The adapter is built on the empty starting list. A list passed in the extras replaces the field
        // afterwards, and the adapter only sees it through setNewData.
        ecaminationViewPagerAdapter =new EcaminationViewPagerAdapter(lists);
        // The extras keys are the ones toPointData writes to its bundle. A non-empty "LIST"
        // switches the screen to wrong-answer review instead of loading from the presenter.
        if (extras != null) {
            test_id = extras.getString("Test_Id");
            // Yields null when no list was passed. getDataList creates a fresh list in that case
            // before appending.
            lists = (List<ExaminationData>) extras.getSerializable("LIST");
            courseId=extras.getString("Coutrse_Id");
            type=extras.getString("key_type");
            authId=extras.getInt("key_auth");
            positionName=extras.getString("key_title");
        }
        LinearLayoutManager layoutManager=new LinearLayoutManager(context
                ,LinearLayoutManager.HORIZONTAL,false);
        recycler_view_pager.setLayoutManager(layoutManager);
        recycler_view_pager.setAdapter(ecaminationViewPagerAdapter);
        if(lists!=null&&!lists.isEmpty()) {
            // If every passed question is correct, listError stays empty and the review title is
            // shown over an empty pager.
            for (int i=0;i<lists.size();i++){
                if(!lists.get(i).isCorrect()){
                    listError.add(lists.get(i));
                }
            }
            toErrordata(listError);
            setCenterTitle("我的错题");
            LogUtil.e("-----------listError="+listError.size());
        }else {
            getPresenter().start();
        }
        recycler_view_pager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                // Hides next on the last page of either list, so a single listener serves both
                // modes.
                if(newPosition + 1==lists.size()||newPosition + 1==listError.size()){
                    textViewNext.setVisibility(View.INVISIBLE);
                }else {
                    textViewNext.setVisibility(View.VISIBLE);
                }
                if(newPosition==0){
                    textViewLast.setTextColor(UIUtils.getColor(R.color.font_gray_b7));
                }else{
                    textViewLast.setTextColor(UIUtils.getColor(R.color.black_333333));
                }
                // Recorded here because the buttons step relative to the page the user actually
                // reached, including by swiping.
                position = newPosition;
            }
        });
    }
    @OnClick({R.id.tv_toolbar_center_right2,R.id.textView_last,R.id.textView_next})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_toolbar_center_right2://提交
               // Submitting needs at least one option chosen on every question; otherwise a dialog
               // is shown. The dialog is created on first use and reused after that.
               if(isSelectedFinish()){
                   toPointData(lists);
                   finish();
               }else{
                   if(supplyDialog==null){
                       supplyDialog=new SupplyDialog(this,"","");
                   }
                   supplyDialog.showdialog();
               }
                break;
            case R.id.textView_last://lastPage
                if(listError!=null&&!listError.isEmpty()){
                    toLast(listError,position);
                }else{
                    toLast(lists,position);
                }

                break;
            case R.id.textView_next://nextPage
                if(listError!=null&&!listError.isEmpty()){
                    toNext(listError,position);
                }else{
                    toNext(lists,position);
                }
                break;
        }
    }

    /**
     * Scrolls one page back. Page 0 does nothing, so from page 3 the pager goes to 2.
     */
    private void toLast(List<ExaminationData> list,int position){
        if(position<=0){
            return;
        }
        int last=position-1;
        LogUtil.e("-position-----"+last);
        if(last<list.size()&&last>=0){
            if(recycler_view_pager!=null){
                recycler_view_pager.scrollToPosition(last);
            }
        }
    }
    /**
     * Scrolls one page forward, but only while the next index is inside the list. On the last page
     * nothing happens.
     */
    private void toNext(List<ExaminationData> list,int position ){
        if(position>=list.size()){
            return;
        }
        int next=position+1;
        LogUtil.e("-position-----"+next);
        if(next<list.size()&&next>=0){
            if(recycler_view_pager!=null){
                recycler_view_pager.scrollToPosition(next);
            }
        }
    }
    /**
     * Grades in place. A question counts as wrong when any selected option is incorrect or any
     * correct option is left unselected. Selected wrong options get setIstrue(true). The whole
     * list and the counters are then sent to the result screen.
     */
    private void toPointData(List<ExaminationData> list){
        for (ExaminationData question : list){
            boolean isErrortest=false;
            List<ExaminationData.OptionBean> beans=question.getOption();
            for (ExaminationData.OptionBean option : beans){
                if(option.isSelete()&&option.getCorrect()==0){
                    isErrortest=true;
                    option.setIstrue(true);
                }
                if(!option.isSelete()&&option.getCorrect()==1){
                    isErrortest=true;
                }
            }
            if(isErrortest){
                correctCount--;
                LogUtil.e("------答错--"+question.getNode_title());
                question.setCorrect(false);
            }else{
                question.setCorrect(true);
            }
        }
        Bundle bundle=new Bundle();
        bundle.putSerializable("LIST", (Serializable) list);
        bundle.putInt("key_id",correctCount);
        bundle.putString("Coutrse_Id",courseId);
        bundle.putString("Test_Id",test_id);
        bundle.putString("key_title",positionName);
        bundle.putInt("key_auth",authId);
        if("1".equals(type)){//授权
            switchToActivity(AuthResultActivityNew.class,bundle);
        }else if("2".equals(type)){
            // Only the type "2" result screen receives a point total.
            bundle.putInt("key_all_score", markScore(lists));
            switchToActivity(TestOneResultActivity.class,bundle);
        }else {
            switchToActivity(ExaminationResultActivityNew.class,bundle);
        }
    }
    /**
     * A question adds the summed scores of its selected correct options, but only when the loop
     * reaches the last option. Selecting any incorrect option breaks out first, so that question
     * adds 0. Example: A correct with score 2 selected and B unselected adds 2; A as before plus a
     * selected wrong B adds 0.
     */
    public int markScore(List<ExaminationData> list) {
        mAllScore = 0;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                List<ExaminationData.OptionBean> options=list.get(i).getOption();
                if(options!=null&&options.size()>0){
                    int score = 0;
                    for(int j=0;j<options.size();j++){
                        if(options.get(j).isSelete()){
                            if(options.get(j).getCorrect()==1){
                                score+= options.get(j).getScore();
                            }else{
                                break;
                            }
                        }
                        if(j==options.size()-1){
                            mAllScore+=score;
                            score=0;
                        }
                    }
                }
            }
        }
        return mAllScore;
    }
    @Override
    public void getDataList(BaseData data) {
        // Presenter callback for exam mode. Null or empty data leaves the screen unchanged.
        // Otherwise it shows the submit action, appends the questions, sets correctCount to the
        // full count and shows page 0.
        if (data == null|| data.getData().isEmpty()){
            return;
        }
        setRightText2("提交", R.color.color_476eff);
        if(lists==null){
            lists=new ArrayList<>();
        }
        lists.addAll(data.getData());
        correctCount=lists.size();
        // A lone question needs no navigation, so both buttons are hidden.
        if(lists.size()==1){
            textViewNext.setVisibility(View.INVISIBLE);
            textViewLast.setVisibility(View.INVISIBLE);
        }
        ecaminationViewPagerAdapter.setNewData(lists);
        if (recycler_view_pager != null) {
            recycler_view_pager.scrollToPosition(0);
        }
        LogUtil.e("-----------lists="+lists.size());
    }

    /**
     * Prepares review mode. Each question is shown but not answerable, and its correct answer text
     * is built from the numbers of its correct options. Example: with A and C correct the text is
     * "A C ".
     */
    private void toErrordata(List<ExaminationData> list) {
        String correct;
        for (ExaminationData examination : list){
            examination.setShow(true).setEnable(false);
            // Reset for each question so answers don't carry over from the one before.
            correct ="";
            List<ExaminationData.OptionBean> optionBeans=examination.getOption();
            for (ExaminationData.OptionBean option : optionBeans){
                if(option.getCorrect()==1){
                    correct+=option.getNumber()+" ";
                }
            }
            examination.setCorrectAnswer(correct);
        }
        if(list.size()==1){
            textViewNext.setVisibility(View.INVISIBLE);
            textViewLast.setVisibility(View.INVISIBLE);
        }
        ecaminationViewPagerAdapter.setNewData(list);
        if (recycler_view_pager != null) {
            recycler_view_pager.scrollToPosition(0);
        }
    }
    @Override
    public String getTest_id() {
        LogUtil.e("--------test_id--"+test_id);
        return test_id;
    }
    /**
     * 判断是否完成答题
     */
    public boolean isSelectedFinish(){
        // Checks every question rather than stopping at the first gap, so each unanswered one is
        // logged. An empty list counts as finished.
        boolean  isFinish=true;
        for (ExaminationData question : lists){
           if(!isSelected(question)){
               isFinish=false;
               LogUtil.e("----还剩-----"+question.getNode_title()+"----没有做");
           }
        }
        return isFinish;
    }
    /**
     * True when at least one option of the question is selected.
     */
    public boolean isSelected(ExaminationData question){
        boolean isselect=false;
        List<ExaminationData.OptionBean> list1=question.getOption();
        for (ExaminationData.OptionBean opt : list1){
            if(opt.isSelete()){
                isselect=true;
            }
        }
        return isselect;
    }
}
