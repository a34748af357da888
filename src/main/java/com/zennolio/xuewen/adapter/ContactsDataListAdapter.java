/*
 * Binds contacts to rows with a name, the first phone number, and an optional checkbox. It maps
 * between rows and first letters for an alphabet index, and switches checkbox mode for all rows at
 * once.
 */
package com.zennolio.xuewen.adapter;

import com.base.xuewen.view.contacts.SortModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;

import java.util.List;

public class ContactsDataListAdapter extends BaseQuickAdapter<SortModel, BaseViewHolder> {

    public ContactsDataListAdapter(List<SortModel> data) {
        super(R.layout.item_layout_contacts, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SortModel item) {
        // Long-press on the row is passed to the adapter's item long-click listener.
        helper.addOnLongClickListener(R.id.rl);
        helper.setChecked(R.id.checkbox,item.isCheckbox());
        // BaseViewHolder.setGone shows the checkbox when the flag is true and sets it to GONE
        // otherwise.
        helper.setGone(R.id.checkbox,item.isShowCheckbox());

        helper.setText(R.id.tv_name, item.getName());
        // With no phone numbers, tv_phone is cleared for this row.
        if (item.getListPhone() != null && item.getListPhone().size() > 0)
            helper.setText(R.id.tv_phone, item.getListPhone().get(0));
        else
            helper.setText(R.id.tv_phone, "");

    }

    /**
     * 获取字母索引的位置
     *
     * @param position
     */
    public int getSectionForPosition(int position) {
        return getData().get(position).getFristChar();
    }

    /**
     * This returns the first row whose letters, uppercased, start with the section character, or
     * -1. For section 'B', rows starting with "a" and then "b" give 1. An empty letters string
     * makes charAt throw.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getData().size(); i++) {
            String sortStr = getData().get(i).getLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }
    boolean showCheckBox;
    /**
     * The flag is recorded even when the data is empty, though no redraw happens then. Otherwise
     * every row shows or hides its checkbox, and all checks are cleared, so each mode change
     * starts with nothing selected.
     */
    public void changData(boolean show) {
        showCheckBox=show;
        if (getData().size()==0){
            return;
        }
        for (int i = 0; i < getData().size(); i++) {
            SortModel model = getData().get(i);
            model.setShowCheckbox(show);
            if (model.isCheckbox()){
                model.setCheckbox(false);
            }
        }
        notifyDataSetChanged();
    }

    public boolean isShowCheckBox() {
        return showCheckBox;
    }
}
