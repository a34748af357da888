/*
 * Shows one row per invitation record, with the invited user's phone and the creation date
 * formatted as yyyy-MM-dd.
 */
package com.zennolio.xuewen.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.InviDeatil;
import com.zennolio.xuewen.util.DateUtils;

import java.util.List;

public class InvitationTextAdapter extends BaseQuickAdapter<InviDeatil,BaseViewHolder> {
    public InvitationTextAdapter(List<InviDeatil> data) {
        super(R.layout.item_invitationdetail,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviDeatil item) {
        // Prefixing with "" turns the phone value into text for setText, whatever its type.
        helper.setText(R.id.tv_phone,""+item.getInvited_user_phone());
        helper.setText(R.id.tv_time,DateUtils.transferLongToDate("yyyy-MM-dd",Long.valueOf(item.getCreate_time())));
    }
}
