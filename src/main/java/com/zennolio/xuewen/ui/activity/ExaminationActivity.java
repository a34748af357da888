/*
 * Runs a test one question at a time, showing each question's options in a RecyclerView. In normal
 * mode the presenter's start delivers questions to getDataList, which numbers them and shows the
 * first. The toolbar button then alternates between submit, which grades the shown question
 * through markAnswer, and next, which loads lists.get(num). After the last submit it becomes 完成,
 * which passes the graded list, correctCount and both ids to ExaminationReslutActivity. In review
 * mode, errornum steps through listError, which holds the wrong questions of a passed-in list.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.ExaminationAdapter;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.BaseData;
import com.zennolio.xuewen.bean.data.ExaminationData;
import com.zennolio.xuewen.mvp.contract.ExaminationContract;
import com.zennolio.xuewen.mvp.presenter.ExaminationPresenter;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.widget.EnterAnimLayout;
import com.zennolio.xuewen.widget.anime.Anim;
import com.zennolio.xuewen.widget.anime.AnimBaiYeChuang;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Exam screen. With no list passed in, questions come from the presenter. With one, only
 * wrong answers are reviewed. The toolbar's right text works as the state: 提交, then 下一题 or 完成.
 */
public class ExaminationActivity extends BaseActivity<ExaminationContract.Presenter> implements ExaminationContract.View {


    @BindView(R.id.tv_exam_title)
    TextView tvExamTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.id_true_anwser)
    TextView idTrueAnwser;
    @BindView(R.id.l_anwser)
    LinearLayout lAnwser;
    @BindView(R.id.anim_layout)
    EnterAnimLayout animLayout;
    Anim anime;
    Handler handler;
    ExaminationData choiceExaminationData;
    ExaminationAdapter adapter;
    List<ExaminationData.OptionBean> list = new ArrayList<>();
    List<ExaminationData> lists = new ArrayList<>();
    List<ExaminationData> listError = new ArrayList<>();
    /**
     * Fallback test id used when no extras arrive; getTest_id also returns this value when the
     * stored id is empty.
     */
    private String test_id = "184";
    /**
     * Letters are given to options by position in todata. Options past the eleventh keep whatever
     * number they already had.
     */
    private String[] optionLetters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K"};

    /**
     * Counts submitted questions in normal mode and is also the index of the next question to
     * load. After the first submit num is 1, so next loads lists.get(1) and the title shows (2/N).
     */
    private int num = 0;
    /**
     * Starts at 1 because initViewsAndEvents has already shown listError.get(0).
     */
    private int errornum = 1;
    /**
     * Set to the question count in getDataList and lowered once per wrong answer, so it ends as
     * the number of right answers.
     */
    private int correctCount=-1;
    String courseId="";
    @Override
    public ExaminationContract.Presenter newPresenter() {
        return new ExaminationPresenter(this, this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_examination;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        setCenterTitle("考试");
        if (extras != null) {
            test_id = extras.getString("Test_Id");
            // A missing "LIST" entry makes lists null here, which the check below treats the same
            // as an empty list.
            lists = (List<ExaminationData>) extras.getSerializable("LIST");
            courseId=extras.getString("Coutrse_Id");
        }
        adapter = new ExaminationAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Ignores clicks on positions beyond the current options.
                if (i >= list.size()) return;
                ExaminationData.OptionBean beans = list.get(i);
                ExaminationActivity.this.adapter.setSelectedEntity(beans, choiceExaminationData);
                // Every selection change hides the answer display again for the current question.
                ExaminationActivity.this.adapter.setExaminationData(choiceExaminationData.setAnswer(false));
            }
        });
        handler = new Handler();
        anime = new AnimBaiYeChuang(animLayout);
        if (lists == null || lists.isEmpty()) {
            getPresenter().start();
        } else {
            // review mode: only the wrongly answered questions are shown
            for (int i = 0; i < lists.size(); i++) {
                if (!lists.get(i).isCorrect()) listError.add(lists.get(i));
            }
            // Needs at least one wrong question. If every answer is correct, no question is shown.
            if (!listError.isEmpty()) {
                choiceExaminationData = listError.get(0);
                toErrordata(choiceExaminationData.getOption());
                // Uses the question's own stored number over the full list size, so the third of
                // ten questions reads "(3/10)" even though it is the first wrong one shown.
                tvExamTitle.setText(choiceExaminationData.getNode_title() + (choiceExaminationData.getType() == 0 ? "(单选)" : "(多选)") + "(" + choiceExaminationData.getNum() + "/" + lists.size() + ")");
            }
            // With exactly one wrong question no next button is set, so that question is the only
            // one shown.
            if (listError.size() > 1)
                setRightText2("下一题", R.color.color_476eff);
            setCenterTitle("我的错题");
            LogUtil.e("-----------listError=" + listError.size());

        }
    }

    @Override
    protected View getTargetView() {
        return animLayout;
    }

    @OnClick({R.id.tv_toolbar_center_right2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_center_right2:
                if ("下一题".equals(getTvToolbarCenterRight2())) {
                    lAnwser.setVisibility(View.GONE);
                    // An empty listError means normal mode, because in normal mode nothing is ever
                    // added to it.
                    if ((listError == null || listError.isEmpty())) {
                        if ((lists != null && num < lists.size())) {
                            choiceExaminationData = lists.get(num);
                            todata(choiceExaminationData.getOption());
                            tvExamTitle.setText(choiceExaminationData.getNode_title() + (choiceExaminationData.getType() == 0 ? "(单选)" : "(多选)") + "(" + (num + 1) + "/" + lists.size() + ")");
                        }
                        LogUtil.e("----------num=" + num);
                        // Loading the next question always returns the button to submit, even when
                        // the num guard above skipped the load.
                        setRightText2("提交", R.color.color_476eff);
                    } else {
                        // With three wrong questions: the first tap shows index 1 and errornum
                        // becomes 2; the second shows index 2, errornum becomes 3, which equals
                        // the size, and the button is hidden.
                        if (errornum < listError.size()) {
                            choiceExaminationData = listError.get(errornum);
                            tvExamTitle.setText(choiceExaminationData.getNode_title() + (choiceExaminationData.getType() == 0 ? "(单选)" : "(多选)") + "(" + choiceExaminationData.getNum() + "/" + lists.size() + ")");
                            toErrordata(choiceExaminationData.getOption());
                            errornum++;
                            if (listError.size() == errornum)
                                setRightTextVISIBLE(false);
                            LogUtil.e("-----------errornum=" + errornum);
                        }

                    }
                } else if ("提交".equals(getTvToolbarCenterRight2())) {
                    if (list != null) {
                        boolean anySelected = false;
                        String correctAnswer = "";
                        for (ExaminationData.OptionBean bean : list) {
                            if (bean.isSelete()) anySelected = true;
                            // Builds the answer text from the current options, for example "A C "
                            // when options A and C are correct.
                            if (bean.getCorrect() == 1) correctAnswer += bean.getNumber() + " ";
                        }
                        // Nothing selected: shows a toast and returns, so num and the grading
                        // state stay unchanged.
                        if (!anySelected) {
                            ToastUtil.show("请先选择");
                            return;
                        }
                        lAnwser.setVisibility(View.VISIBLE);
                        num++;
                        idTrueAnwser.setText("正确答案    " + correctAnswer);
                        markAnswer();
                        LogUtil.e("==========num=" + num);
                        // After the last question is submitted num equals the list size and the
                        // button switches to 完成.
                        if (lists.size() == num) {
                            setRightText2("完成", R.color.color_476eff);
                        } else {
                            setRightText2("下一题", R.color.color_476eff);
                        }
                    }
                } else if ("完成".equals(getTvToolbarCenterRight2())) {
                    finish();
                    Bundle bundle = new Bundle();
                    // The list carries the per-question correctness that markAnswer set.
                    bundle.putSerializable("LIST", (Serializable) lists);
                    bundle.putInt("key_id", correctCount);
                    bundle.putString("Coutrse_Id",courseId);
                    bundle.putString("Test_Id", test_id);
                    switchToActivity(ExaminationReslutActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * Grades the shown question. It is wrong if any selected option is incorrect (that option is
     * flagged with setIstrue) or if any correct option is left unselected. For example, with A and
     * B correct, picking only A counts as wrong.
     */
    public void markAnswer() {
        boolean isWrong = false;
        for (ExaminationData.OptionBean bean : adapter.getData()) {
            if (bean.isSelete() && bean.getCorrect() == 0) {
                bean.setIstrue(true);
                isWrong = true;
            }
            if (!bean.isSelete() && bean.getCorrect() == 1) {
                isWrong = true;
            }
        }
        if (isWrong) {
            correctCount--;
            LogUtil.e("------答错--");
            choiceExaminationData.setCorrect(false);
        } else {
            choiceExaminationData.setCorrect(true);
        }
        // Reveals the answer and disables the options so the graded choice can no longer change.
        adapter.setExaminationData(choiceExaminationData.setAnswer(true).setEnable(false));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getDataList(BaseData data) {
        // Null or empty data leaves the screen as it is, with no button text set.
        if (data != null && !data.getData().isEmpty()) {
            setRightText2("提交", R.color.color_476eff);
            if (lists == null)
                lists = new ArrayList<>();
            lists.addAll(data.getData());
            // Starts the count at the question total. With 10 questions and 2 wrong answers,
            // markAnswer leaves it at 8.
            correctCount=lists.size();
            for (int i=0;i<lists.size();i++)
                lists.get(i).setNum(i+1);
            choiceExaminationData = lists.get(0);
            todata(choiceExaminationData.getOption());
            tvExamTitle.setText(choiceExaminationData.getNode_title() + (choiceExaminationData.getType() == 0 ? "(单选)" : "(多选)") + "(1/" + lists.size() + ")");
            LogUtil.e("-----------lists=" + lists.size());
        }
    }

    /**
     * Refills the field list that the adapter was built on, then refreshes it. It enables the
     * options and hides the answer for a fresh attempt. The parameter shadows the field, hence
     * this.list.
     */
    private void todata(List<ExaminationData.OptionBean> list) {
        this.list.clear();
        adapter.setExaminationData(choiceExaminationData.setAnswer(false).setEnable(true));
        lAnwser.setVisibility(View.GONE);
        for (int i = 0; i < list.size(); i++) {
            ExaminationData.OptionBean bean = list.get(i);
            if (i < optionLetters.length) bean.setNumber(optionLetters[i]);
            this.list.add(bean);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows an already graded question with its answer open. It does not assign letters, so the
     * answer text uses whatever number each option already holds.
     */
    private void toErrordata(List<ExaminationData.OptionBean> list) {
        this.list.clear();
        String correctAnswer = "";
        lAnwser.setVisibility(View.GONE);
        for (int i = 0; i < list.size(); i++) {
            ExaminationData.OptionBean bean = list.get(i);
            this.list.add(bean);
        }
        adapter.setExaminationData(choiceExaminationData.setAnswer(true));
        adapter.notifyDataSetChanged();
        for (ExaminationData.OptionBean bean : this.list) {
            if (bean.getCorrect() == 1) correctAnswer += bean.getNumber() + " ";
        }
        lAnwser.setVisibility(View.VISIBLE);
        idTrueAnwser.setText("正确答案    " + correctAnswer);
    }


    @Override
    public String getTest_id() {
        LogUtil.e("--------test_id--" + test_id);
        // Covers both a null id, when extras lack "Test_Id", and an empty one.
        if (TextUtils.isEmpty(this.test_id)) return "184";
        return test_id;
    }
}
