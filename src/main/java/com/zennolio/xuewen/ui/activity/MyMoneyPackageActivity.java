/*
 * Wallet screen that shows the stored user's gold balance under a header laid out for a
 * transparent status bar. initViewsAndEvents makes the window transparent, hands the header layout
 * to the DampView, fills the balance from the local user record, and on API 21 and above pads the
 * title bar by the status bar height. onClick closes the screen from the settings icon and opens
 * MoneyBusinessActivity from the detail row.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.bean.local.db.User;
import com.zennolio.xuewen.util.StatusBarUtil;
import com.zennolio.xuewen.widget.DampView;

public class MyMoneyPackageActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_money_package;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @BindView(R.id.tv_my_tips)
    TextView tvMyTips;
    @BindView(R.id.tv_m)
    TextView tv_m;
    @BindView(R.id.layout_head)
    RelativeLayout layout_head;
    @BindView(R.id.damp_view)
    DampView dampView;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_notification)
    TextView ivNotification;
    @BindView(R.id.target_view)
    RelativeLayout targetView;
    @BindView(R.id.l_test_pay)
    LinearLayout l_test_pay;
    @BindView(R.id.t_tilte)
    RelativeLayout t_tilte;

    @Override
    public boolean isSetStatusBar() {
        // Status bar handling is done in initViewsAndEvents through StatusBarUtil instead.
        return false;
    }

    @Override
    public boolean isNeedTitle() {
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        StatusBarUtil.setTransparentWindow(this);
        dampView.setImageView(layout_head);
        User user = DbUtil.getUser();
        if (user != null) {
            // A user with a null gold value shows "0"; with no stored user the text is left as the
            // layout sets it.
            tv_m.setText(user.getGold() == null ? "0" : user.getGold());
        }
        // The window is now transparent, so the padding keeps the title bar from drawing under the
        // status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            t_tilte.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }
    }

    @OnClick({R.id.iv_setting,R.id.l_detail,R.id.l_test_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_setting:
                // In this screen the settings icon acts as a back button.
                finish();
                break;
            case R.id.l_detail:
                switchToActivity(MoneyBusinessActivity.class);
                break;

        }
    }
}
