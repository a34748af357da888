/*
 * Lets the user set a new password, which is typed into etMobile and repeated in etCode. The
 * confirm button is enabled only while both fields hold text. A click on it runs the checks in
 * order, stopping at the first failure, then sends the password and the sms code from the intent
 * extras to the presenter. The presenter answers through error, which shows its message, or
 * through success, which clears the stored user and returns to login. The agreement text opens a
 * popup window.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.utils.ToastUtil;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.local.UserHelper;
import com.zennolio.xuewen.common.request.UserRequest;
import com.zennolio.xuewen.mvp.contract.ChangePswContract;
import com.zennolio.xuewen.mvp.presenter.ChangePswPresenter;
import com.zennolio.xuewen.util.AppConstants;
import com.zennolio.xuewen.util.StringBufferUtils;
import com.zennolio.xuewen.widget.popupwindow.AppSericePopupWindow;

public class ChangePswActivity extends BaseActivity<ChangePswContract.Presenter> implements TextWatcher, ChangePswContract.View {
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_account_or_psw_error)
    TextView tvAccountOrPswError;
    @BindView(R.id.btn_ensure)
    TextView btnEnsure;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.target_view)
    LinearLayout targetView;

    /**
     * Code received through the extras under key "sms", and sent with the new password as the
     * request's code.
     */
    String sms;

    /**
     * Built on the first click of the agreement text and reused for later clicks.
     */
    AppSericePopupWindow popupWindow;

    public static final String regex = "^[1][3,4,5,7,8][0-9]{9}$";

    @Override
    public int getContentViewId() {
        return R.layout.activity_change_psw;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setCenterTitle("修改密码");
        setLeftIconVisble();
        etMobile.addTextChangedListener(this);
        etCode.addTextChangedListener(this);
        // sms is only ever read from the intent extras here, and a submit does nothing without it.
        if (extras != null) {
            sms = extras.getString("sms");
        }
    }

    @Override
    public ChangePswContract.Presenter newPresenter() {
        return new ChangePswPresenter(this, this);
    }

    @OnClick({R.id.btn_ensure, R.id.tv_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ensure:
                // The trimmed check rejects input made only of spaces, which the button-enabling
                // check in afterTextChanged lets through.
                if (TextUtils.isEmpty(etMobile.getText().toString()) || TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                    ToastUtil.show("请输入新密码");
                    return;
                }
                // An invalid password returns without a toast here, so any message has to come
                // from StringBufferUtils.isValid itself.
                if (!StringBufferUtils.isValid(etMobile.getText().toString())) {
                    return;
                }
                // Lengths 6 through 12, as measured by StringBufferUtils.getLength, pass. For
                // example, a length of 5 or 13 is rejected.
                if (StringBufferUtils.getLength(etMobile.getText().toString()) < 6 || StringBufferUtils.getLength(etMobile.getText().toString()) > 12) {
                    ToastUtil.show("新密码长度应大于6位并小于12位");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString()) || TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtil.show("请再次输入新密码");
                    return;
                }
                // This is an exact comparison without trimming, so a trailing space in only one
                // field counts as a mismatch.
                if (!etCode.getText().toString().equals(etMobile.getText().toString())) {
                    ToastUtil.show( "前后输入密码不一致");
                    return;
                }
                if (TextUtils.isEmpty(sms)) {
                    return;
                }
                // etCode is sent, and by this point it equals etMobile.
                getPresenter().upData(new UserRequest().setPassword(etCode.getText().toString()).setCode(sms));
                break;
            case R.id.tv_agreement:
                showChooseSexPopupWindow();
                break;
            default:
                break;
        }
    }

    /**
     * 弹出popipWindow
     */
    public void showChooseSexPopupWindow() {
        if (popupWindow == null) {
            popupWindow = new AppSericePopupWindow(this);
        }
        // Shown centred in the window that holds etCode.
        popupWindow.showAtLocation(etCode, Gravity.CENTER, 0, 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after each edit to either field, because both register this activity as their
        // watcher.
        if (!TextUtils.isEmpty(etMobile.getText().toString()) && !TextUtils.isEmpty(etCode.getText().toString())) {
            btnEnsure.setEnabled(true);
        } else {
            btnEnsure.setEnabled(false);
        }
    }

    @Override
    public void error(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void success(String msg) {
        ToastUtil.show(msg);
        // Two events are posted before the stored user is cleared. The login screen is then
        // opened, and finish removes this screen from the back stack.
        sendEventBus(AppConstants.Register_100000);
        sendEventBus(12);
        UserHelper.clearUserInfo();
        switchToActivity(LoginActivity.class);
        finish();
    }
}
