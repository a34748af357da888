/*
 * Lets the user enter an invitation code and submit it by tapping tv_num. If no user is stored
 * locally, or the stored name is blank, the code goes to WriteUserInfoActivity under "key_id";
 * otherwise the presenter submits it. success shows the returned text and closes the screen, while
 * error only shows the message. A NotifyUpdateEvent carrying Invivtite_success also closes the
 * screen.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.utils.ToastUtil;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.bean.data.UserInfoData;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.bean.local.db.User;
import com.zennolio.xuewen.mvp.contract.InvitationContract;
import com.zennolio.xuewen.mvp.presenter.InvitationPresenter;
import com.zennolio.xuewen.util.AnalyticsUtils;
import com.zennolio.xuewen.util.AppConstants;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

public class MyInvitationCodeActivity extends BaseActivity<InvitationContract.Presenter> implements InvitationContract.View {
    @BindView(R.id.ed_user_resume)
    EditText edUserResume;
    @BindView(R.id.tv_num)
    TextView tvNum;
    User user;

    /*我的邀请码*/
    @Override
    public InvitationContract.Presenter newPresenter() {
        return new InvitationPresenter(this, this);
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        setCenterTitle("我的邀请码");
        // The stored user is read once at start; onClick uses this copy to decide between the two
        // paths.
        user = DbUtil.getUser();
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns true so this screen receives events through eventBus below.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(NotifyUpdateEvent event) {
        // A null event is ignored; of the event codes, only Invivtite_success closes the screen.
        if (null == event) return;
        if (event.getCode() == AppConstants.Invivtite_success) finish();
    }

    @Override
    public void getUserInfo(UserInfoData infoData) {

    }

    @OnClick(R.id.tv_num)
    public void onClick(View v) {
        if (v.getId() == R.id.tv_num) {
            // An empty field shows a prompt to enter a code and sends nothing.
            if (!TextUtils.isEmpty(edUserResume.getText().toString())) {
                // A null user and a user with an empty name both lead to the info form, with the
                // code handed along.
                if (user == null || TextUtils.isEmpty(user.getName())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key_id", edUserResume.getText().toString());
                    switchToActivity(WriteUserInfoActivity.class, bundle);
                } else {
                    getPresenter().invitation(edUserResume.getText().toString());
                }
                // The analytics event is logged on both paths, before either outcome is known.
                AnalyticsUtils.onMyInvitateCode(this, edUserResume.getText().toString());
            } else {
                ToastUtil.show("请输入邀请码");
            }
        }
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void success(String value) {
        // The base handling runs first, then the message is shown and the screen closes.
        super.success(value);
        ToastUtil.show(value);
        finish();
    }

    @Override
    public void error(String err) {
        // On error the screen stays open, so the user can correct the code and try again.
        super.error(err);
        ToastUtil.show(err);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_invitation;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean isNeedMusic() {
        return true;
    }
}
