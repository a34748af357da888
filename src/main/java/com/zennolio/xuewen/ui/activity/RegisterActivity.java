/*
 * Verifies a phone number by SMS code before moving on to a password screen, for three flows
 * chosen by the launch extras: registration (no extras), forgotten password (ForGetPass) and
 * password change (ChangePass). Tapping the code button validates the number and asks the
 * presenter for a code. lgetCodeSuccess then keeps the reply, writes the phone and time into
 * static AppConstants fields and starts a countdown on the button. Those static fields and
 * CountDown.remindSecon outlive the activity, so reopening registration within five minutes
 * restores the number and any seconds left. Submit checks the entered code against the kept reply
 * and forwards phone and code in a Bundle.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.utils.ToastUtil;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.bean.data.SmsData;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.mvp.contract.RegisterContract;
import com.zennolio.xuewen.mvp.presenter.RegisterPresenter;
import com.zennolio.xuewen.util.AnalyticsUtils;
import com.zennolio.xuewen.util.AppConstants;
import com.zennolio.xuewen.util.NumBerUtils;
import com.zennolio.xuewen.widget.ClearEditText;
import com.zennolio.xuewen.widget.CountDown;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity<RegisterContract.Presenter> implements RegisterContract.View, TextWatcher {

    @Override
    public int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setCenterTitle("注册");
        setLeftIconVisble();
        setLineViewBg();
        // Both fields share this activity as their TextWatcher, so afterTextChanged re-evaluates
        // the submit button whenever either one changes.
        passwordEditText.addTextChangedListener(this);
        phoneEditText.addTextChangedListener(this);
        if (extras != null) {
            // Any extras switch type from "register" to an empty string, so getType reports
            // "register" only for the launch without extras.
            type = "";
            // Forgotten-password flow: hides l_tips, retitles the screen and pre-fills the Name
            // extra; the cursor moves to the end only when that text passes NumBerUtils.isMobile.
            if (extras.getString("ForGetPass") != null) {
                l_tips.setVisibility(View.GONE);
                setCenterTitle("手机验证");
                String name = extras.getString("Name");
                if (name != null) {
                    phoneEditText.setText(name);
                    if (!TextUtils.isEmpty(name) && NumBerUtils.isMobile(name)) {
                        phoneEditText.setSelection(name.length());
                    }
                }
            }
            // Change-password flow: the number comes from the stored user, and with the clear icon
            // hidden and setKeyListener(null) it cannot be edited, so the code goes to the
            // account's own phone.
            if (extras.getString("ChangePass") != null) {
                l_tips.setVisibility(View.GONE);
                setCenterTitle("手机验证");
                if (DbUtil.getUser() != null) {
                    phoneEditText.setClearIconV(false);
                    phoneEditText.setText(DbUtil.getUser().getPhone());
                    phoneEditText.setKeyListener(null);
                }
            }
        } else {
            // Registration launch: a code requested less than 300000 ms (five minutes) ago
            // restores the saved phone and resumes the seconds left in CountDown.remindSecon. For
            // example, a code sent 2 minutes ago with 40 seconds remaining restarts the button
            // countdown at 40. Older or missing state is cleared so the next launch starts fresh.
            if (System.currentTimeMillis() - AppConstants.register_time < 300000 && AppConstants.register_phone != null) {
                phoneEditText.setText(AppConstants.register_phone);
                phoneEditText.setSelection(AppConstants.register_phone.length());
                if (CountDown.remindSecon > 0) {
                    startCount(CountDown.remindSecon);
                }
            } else {
                AppConstants.register_phone = null;
                CountDown.remindSecon = 0;
            }
        }
    }

    /**
     * Returned through getType; stays "register" only when the screen is opened without extras.
     */
    String type = "register";
    @BindView(R.id.name)
    ClearEditText phoneEditText;
    @BindView(R.id.password)
    EditText passwordEditText;
    @BindView(R.id.tv_register)
    TextView registerTextView;
    @BindView(R.id.getCode_status)
    TextView getCodeStatus;
    @BindView(R.id.l_tips)
    LinearLayout l_tips;
    /**
     * Reply from the last successful code request; null until then, and submit refuses to go on
     * while it is null.
     */
    private SmsData msg;

    @OnClick({R.id.getCode_status, R.id.tv_register, R.id.l_tips})
    public void onClick(View view) {
        switch (view.getId()) {
            // The l_tips link only closes this screen.
            case R.id.l_tips:
                finish();
                break;
            case R.id.getCode_status://获取验证码
                // The trimmed check rejects a number made only of spaces before isMobile runs;
                // phones keeps the validated number so lgetCodeSuccess saves exactly the number
                // the code was sent to.
                if (!TextUtils.isEmpty(phoneEditText.getText().toString()) && !TextUtils.isEmpty(phoneEditText.getText().toString().trim())) {
                    if (NumBerUtils.isMobile(phoneEditText.getText().toString())) {
                        phones = phoneEditText.getText().toString();
                        getCode();
                    } else {
                        ToastUtil.show("请输入正确的手机号码");
                        return;
                    }
                } else {
                    ToastUtil.show("请输入手机号码");
                    return;
                }
                break;
            case R.id.tv_register:
                // Submit needs a non-empty code and a prior reply; the entered text must equal
                // msg.getSmscode() turned into text by the + "".
                if (!passwordEditText.getText().toString().isEmpty() && msg != null) {
                    if (!passwordEditText.getText().toString().equals(msg.getSmscode() + "")) {
                        ToastUtil.show("您输入的短信验证码不正确！");
                        return;
                    }
                    // register_time is set when the code arrives, so a matching code older than
                    // 300000 ms is still refused at submit time.
                    if (System.currentTimeMillis() - AppConstants.register_time > 300000) {
                        ToastUtil.show("短信验证码超过五分钟,请重新获取！");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("sms", passwordEditText.getText().toString());
                    bundle.putString("phone", phoneEditText.getText().toString());
                    // The launch extras pick the next screen: ChangePass goes to ChangePswActivity
                    // and clears the code field, ForGetPass goes to ReSetPswActivity, and no
                    // extras goes to ReSetPswActivity with a "register" marker. Extras carrying
                    // neither key lead nowhere.
                    if (getIntent().getExtras() != null) {
                        if (getIntent().getExtras().getString("ChangePass") != null) {
                            switchToActivity(ChangePswActivity.class, bundle);
                            passwordEditText.setText("");
                        } else if (getIntent().getExtras().getString("ForGetPass") != null) {
                            switchToActivity(ReSetPswActivity.class, bundle);
                        }
                    } else {
                        bundle.putString("register", "register");
                        switchToActivity(ReSetPswActivity.class, bundle);
                    }
                } else {
                    ToastUtil.show("请先获取短信验证码");
                }
                break;
        }
    }

    /**
     * Closes this screen when a NotifyUpdateEvent with code 12 is delivered on the main thread;
     * other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(NotifyUpdateEvent event) {
        if (event.getCode() == 12) {
            this.finish();
        }

    }


    @Override
    public RegisterContract.Presenter newPresenter() {
        return new RegisterPresenter(this, this);
    }

    /**
     * Reads the number from the field again rather than from phones; both hold the same text when
     * called from onClick.
     */
    public void getCode() {
        getPresenter().getCode(phoneEditText.getText().toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Called for both watched fields; the argument is ignored and both fields are re-read, so
     * submit is enabled only while neither is empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(phoneEditText.getText().toString()) && !TextUtils.isEmpty(passwordEditText.getText().toString())) {
            registerTextView.setEnabled(true);
        } else {
            registerTextView.setEnabled(false);
        }

    }

    /**
     * Created lazily by startCount and reused for every restart; getCodeError stops it if it
     * exists.
     */
    CountDown mCountDown;

    /**
     * Shows the presenter's message and stops the countdown; msg and the saved phone and time are
     * left as they were.
     */
    @Override
    public void getCodeError(String msg) {
        ToastUtil.show(msg);
        if (mCountDown != null) {
            mCountDown.stop();
        }
    }

    //保存获取短信验证码的手机号
    String phones;

    /**
     * The reply is kept for submit, then phone and time go into the static fields a later launch
     * reads, and only then does the countdown start at AppConstants.SMS_COUNT_DOWN_SECONDS.
     */
    @Override
    public void lgetCodeSuccess(SmsData msg) {
        this.msg = msg;
        AppConstants.register_phone = phones;
        AppConstants.register_time = System.currentTimeMillis();
        startCount(AppConstants.SMS_COUNT_DOWN_SECONDS);
    }

    /**
     * The CountDown is built once with the button and its format text; each call resets its
     * remaining seconds to countTime before starting, so a resume at 40 runs from 40 rather than
     * the full length. Every start, including a resume from initViewsAndEvents, also logs an
     * analytics event.
     */
    private void startCount(int countTime) {
        if (mCountDown == null) {
            mCountDown = new CountDown(getCodeStatus, "重获验证码%ss", countTime);
        }
        mCountDown.setRemindSecondTemp(countTime);
        mCountDown.start();
        AnalyticsUtils.get_smsCode(this, "android");
    }

    @Override
    public String getType() {
        return type;
    }
}
