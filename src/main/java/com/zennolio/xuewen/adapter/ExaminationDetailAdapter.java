/*
 * Shows a list of answered exam questions, each with its title, the correct answer and a nested,
 * non-scrolling list of its options. A tag on the nested list holding the question id lets a
 * rebind of the same question keep its option adapter.
 */
package com.zennolio.xuewen.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.ExaminationData;

import java.util.List;

public class ExaminationDetailAdapter extends BaseQuickAdapter<ExaminationData, BaseViewHolder> {
    public ExaminationDetailAdapter(List<ExaminationData> data) {
        super(R.layout.item_examination_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExaminationData item) {
        helper.setText(R.id.tv_exam_title, item.getTitle());
        helper.setText(R.id.id_true_anwser, "正确答案:  " + item.getCorrectAnswer());
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        if (item.getOption() != null ) {
            // The option adapter is rebuilt only when the list's tag does not match this
            // question's id, so rebinding the same question reuses it.
            if (!(recyclerView.getTag()+"").equals(item.getId()+"")){
                ExaminationItemAdapter examinationItemAdapter=new ExaminationItemAdapter(item.getOption());
                // The nested list cannot scroll vertically, so it does not scroll on its own
                // inside the outer list.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext){
                    @Override
                    public boolean canScrollVertically() {
                        return false;//禁止滑动
                    }
                });
                recyclerView.setAdapter(examinationItemAdapter);
            }
        } else {
            // Without options the adapter is removed, so a recycled view does not show another
            // question's options.
            recyclerView.setAdapter(null);
        }
        recyclerView.setTag(item.getId());
    }
}
