/*
 * Shows a single-choice list: each row's text color and check icon follow its ImgModel choice
 * flag. setSelectedEntity rewrites those flags across the data and redraws.
 */
package com.zennolio.xuewen.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.xuewen.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.ImgModel;

import java.util.List;

public class ChioceButtomAdapter extends BaseQuickAdapter<ImgModel, BaseViewHolder> {


    public ChioceButtomAdapter(List<ImgModel> data) {
        super(R.layout.item_chioces, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ImgModel item) {
        TextView item_1 = helper.getView(R.id.item_1);
        ImageView iv_chioce = helper.getView(R.id.iv_chioce);
        // INVISIBLE keeps the icon's space, so text doesn't shift when selection changes.
        if (item.isChoice()) {
            item_1.setTextColor(UIUtils.getColor(R.color.color_476eff));
            iv_chioce.setVisibility(View.VISIBLE);
        } else {
            iv_chioce.setVisibility(View.INVISIBLE);
            item_1.setTextColor(UIUtils.getColor(R.color.black_333333));
        }

        item_1.setText(item.getName());
    }

    /**
     * The last item passed to setSelectedEntity. Its flag is reset before the new one is chosen.
     */
    ImgModel selectedEntity;//当前选择的实体类

    public void setSelectedEntity(ImgModel item) {
        if (selectedEntity != null) {
            selectedEntity.setChoice(false);
        }
        selectedEntity = item;
        // Selection is by name, not identity. With names A, B, A, selecting either A marks both A
        // rows and unmarks B. Items with an empty name are never marked.
        for (ImgModel imgModel : getData()) {
            imgModel.setChoice(!TextUtils.isEmpty(imgModel.getName()) &&
                    imgModel.getName().equals(selectedEntity.getName()));
        }
        notifyDataSetChanged();
    }
}
