/*
 * Shows one exam question per page, each with a nested list of answer options built from an
 * ExaminationAdapter. A click on an option is passed to that adapter's setSelectedEntity, which
 * updates the selection and redraws. The view tag on the nested list decides whether a recycled
 * page rebuilds its option adapter. The correct answer line shows only when the question has one.
 */
package com.zennolio.xuewen.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.ExaminationData;

import java.util.List;

public class EcaminationViewPagerAdapter extends BaseQuickAdapter<ExaminationData, BaseViewHolder> {
    private Context mContext;
    public EcaminationViewPagerAdapter(List<ExaminationData> data) {
        super(R.layout.layout_examination, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExaminationData item) {
        helper.setText(R.id.tv_exam_title,item.getTitle());
        RecyclerView recyclerView=helper.getView(R.id.recycler_view);
        // A new option adapter is built only when the string form of the list's tag differs from
        // the string form of the test id and the question has at least one option; otherwise the
        // list keeps its existing adapter.
        if (!(recyclerView.getTag()+"").equals(item.getTest_id()+"") &&item.getOption()!=null && item.getOption().size()>0){
            ExaminationAdapter examinationAdapter=new ExaminationAdapter(item.getOption());
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(examinationAdapter);
            // The option adapter needs the question for its enable and show flags and for the
            // choice type used in setSelectedEntity.
            examinationAdapter.setExaminationData(item);
            examinationAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Clicks beyond the option list, such as on an added header or footer row, are
                    // ignored.
                    if (position>= item.getOption().size()){
                        return;
                    }
                    ExaminationData.OptionBean entity=  item.getOption().get(position);
                    examinationAdapter.setSelectedEntity(entity,item);
                }
            });
        }
        // The tag is set on every bind, whether or not the adapter was rebuilt above.
        recyclerView.setTag(item.getId());
        // The answer text is still set below when the area is hidden.
        helper.setVisible(R.id.l_anwser,!TextUtils.isEmpty(item.getCorrectAnswer()));
        helper.setText(R.id.id_true_anwser,"正确答案:  "+item.getCorrectAnswer());
    }

}
