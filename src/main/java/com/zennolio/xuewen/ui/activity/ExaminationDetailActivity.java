/*
 * Shows a read-only list of exam questions sent as a serialized list of SaveExaminationRequest.
 * The adapter is attached first over an empty list. tochangeData then converts the requests on an
 * io thread into ExaminationData, numbering the titles, labelling single or multiple choice,
 * lettering the options and building the correct answer text. On the main thread the result
 * replaces the shared list and is handed to the adapter.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.adapter.ExaminationDetailAdapter;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.ExaminationData;
import com.zennolio.xuewen.common.request.OptionBeanRequest;
import com.zennolio.xuewen.common.request.SaveExaminationRequest;
import com.zennolio.xuewen.util.LogUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试详情
 */
public class ExaminationDetailActivity extends BaseActivity {
    /**
     * Shared with the adapter and refilled on the main thread by tochangeData.
     */
    List<ExaminationData> examinationDatas =new ArrayList<>();
    /**
     * Raw requests from the extras; they are read once and then converted.
     */
    List<SaveExaminationRequest> list;
    ExaminationDetailAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public int getContentViewId() {
        return R.layout.item_recyclerview_nopadding;
    }
    @Override
    protected View getTargetView() {
        // Returning null gives the base class no target view for this screen.
        return null;
    }
    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        setCenterTitle("考试详情");
        // Data comes only from a "LIST" in the extras. Without it the list stays unset and no adapter is
        // attached.
        if (extras != null) {
            list = (List<SaveExaminationRequest>) extras.getSerializable("LIST");
            if(list!=null){
                   adapter = new ExaminationDetailAdapter(examinationDatas);
                   recyclerView.setLayoutManager(new LinearLayoutManager(this));
                   recyclerView.setAdapter(adapter);
                   tochangeData(list,adapter);
                LogUtil.e("----------题目总数="+list.size());
            }
        }

    }

    private void tochangeData(final List<SaveExaminationRequest> list, final ExaminationDetailAdapter adapter) {
        // Because observeOn comes right after just, the map step below runs on an io thread rather
        // than the caller's.
        Flowable.just(list).observeOn(Schedulers.io())
                .map(new Function<List<SaveExaminationRequest>, List<ExaminationData>>() {
                     @Override
                        public List<ExaminationData> apply(@NonNull List<SaveExaminationRequest> list) throws Exception {
                            // An empty input yields an empty list.
                            List<ExaminationData> result = new ArrayList<>();
                            if(list.size()>0){
                                SaveExaminationRequest examination;
                                for (int z=0;z<list.size();z++){
                                    examination = list.get(z);
                                    if(examination!=null){
                                        ExaminationData data=new ExaminationData();
                                        data.setTest_id(examination.getTest_id());
                                        data.setId(examination.getId());
                                        // The number is the 1-based position in the request list.
                                        // Type 0 is labelled single choice and every other type
                                        // multiple choice. Example: index 0, title "Q", type 1
                                        // gives "1.Q(多选)".
                                        data.setTitle((z+1)+"."+examination.getNode_title()+(examination.getType()==0?"(单选)":"(多选)"));
                                        data.setCreate_time(examination.getCreate_time());
                                        data.setNode_title(examination.getNode_title());
                                        data.setType(examination.getType());
                                        List<OptionBeanRequest> beans=examination.getOption();
                                        if(beans!=null&&beans.size()>0){
                                            OptionBeanRequest bean;
                                            List<ExaminationData.OptionBean> optionBeanList=new ArrayList<>();
                                            String  correctAnswer="";
                                            for (int i=0;i<beans.size();i++){
                                                bean=beans.get(i);
                                                // Null entries are skipped, but letters follow the
                                                // source index, so a null option leaves a gap in the
                                                // lettering.
                                                if(bean!=null){
                                                    ExaminationData.OptionBean option1=new ExaminationData.OptionBean();
                                                    option1.setId(bean.getId());
                                                    option1.setTest_node_id(bean.getTest_node_id());
                                                    // The correct flag arrives as a string and is
                                                    // parsed. A value of 1 marks a correct option, which
                                                    // the answer text below relies on.
                                                    option1.setCorrect(Integer.valueOf(bean.getCorrect()));
                                                    option1.setOption_content(bean.getOption_content());
                                                    // A select value of "1" marks an option the user
                                                    // chose.
                                                    option1.setSelete(bean.getSelect().equals("1"));
                                                    option1.setNumber(optionLetters[i]);
                                                    if(option1.getCorrect()==1){
                                                        correctAnswer+=option1.getNumber()+" ";
                                                    }
                                                    optionBeanList.add(option1);
                                                }
                                            }
                                            // Correct letters are joined with a trailing space
                                            // each. For example, with A and D correct the text is
                                            // "A D ".
                                            data.setCorrectAnswer(correctAnswer);
                                            data.setOption(optionBeanList);
                                        }
                                        result.add(data);
                                    }
                                }
                            }
                        return result;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<ExaminationData>>() {
                    @Override
                    public void accept(List<ExaminationData> list) throws Exception {
                        // An empty conversion leaves whatever the list already showed.
                        if(list!=null&&list.size()>0){
                            examinationDatas.clear();
                            examinationDatas.addAll(list);
                            // The adapter is handed the same list object it was built on, now
                            // refilled.
                            adapter.setNewData(examinationDatas);
                        }
                    }
                });
    }
    /**
     * Letters for options by position, A through K.
     */
    private String[] optionLetters={"A","B","C","D","E","F","G","H","I","J","K"};
}
