/*
 * Runs the login screen. Both text fields feed afterTextChanged, which enables the login button
 * only when both are filled. A click on login hides the soft keyboard and, after a short delay,
 * passes the name and password to the presenter, which answers through loginSuccess, loginError or
 * getData. A layout-change listener on the scroll view detects the soft keyboard from large jumps
 * in its bottom edge, slides the form up or back, and keeps isKeyBShow in step so login knows
 * whether to hide the keyboard. Granted permissions start the app-version check; a denial
 * re-prompts at most twice.
 */
package com.zennolio.xuewen.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.utils.AppUtils;
import com.base.xuewen.utils.DensityUtils;
import com.base.xuewen.utils.ToastUtil;
import com.zennolio.xuewen.Main2Activity;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.base.BaseApp;
import com.zennolio.xuewen.bean.data.AppUpdataVersion;
import com.zennolio.xuewen.bean.data.NotifyUpdateEvent;
import com.zennolio.xuewen.mvp.contract.LoginContract;
import com.zennolio.xuewen.mvp.presenter.LoginPresenter;
import com.zennolio.xuewen.util.AnalyticsUtils;
import com.zennolio.xuewen.util.AppConstants;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.util.NumBerUtils;
import com.zennolio.xuewen.websocket.otherway.WebsocketStatus;
import com.zennolio.xuewen.widget.dialog.SupplyDialog;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

/**
 * Registers itself as the TextWatcher of both input fields in initViewsAndEvents, so one
 * afterTextChanged serves both.
 */
public class LoginActivity extends BaseActivity<LoginContract.Presenter> implements LoginContract.View, TextWatcher {
    /**
     * Request code checked in onActivityResult before the fields are refilled from the returned
     * extras.
     */
    private int REG_BACK = 3;

    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.tv_register)
    TextView signTextView;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.logo)
    ImageView logo;

    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.l_content)
    LinearLayout l_content;

    @BindView(R.id.change_status)
    ImageView change_status;

    private int mScreenHeight = 0;//屏幕高度
    /**
     * setAnima sets this to one third of the display height, and a bottom-edge jump must exceed it
     * to count as the keyboard opening or closing. On a 1920 px display that is 640.
     */
    private int mKeyHeight = 0;//软件盘弹起后所占高度
    /**
     * zoomIn shrinks to this factor and zoomOut grows back from it, so both must share the same
     * value.
     */
    private float scale = 0.6f;//缩放比例

    private int height = 0;

    /**
     * A single handler for the four clickable views, chosen by view id.
     */
    @OnClick({R.id.change_status,R.id.tv_forget,R.id.tv_register, R.id.login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_status:{
                if (!passwordVisible) {
                    //显示密码
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    change_status.setImageResource(R.drawable.sgn_icon_secret_selected);

                } else {
                    //隐藏密码
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    change_status.setImageResource(R.drawable.sgn_icon_secret_default);
                }
                //切换后取反
                passwordVisible = !passwordVisible;
                password.postInvalidate();

                //切换后将 EditText 光标置于末尾
                CharSequence charSequence = password.getText();
                // Only a Spannable text can hold a selection, so any other CharSequence keeps its
                // cursor where it was.
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
            }
            break;

            case R.id.tv_forget:
                AnalyticsUtils.forgot_password(this,"android");
                // needPermissionsS only shows the prompt dialog and does not wait, so navigation
                // goes on whether or not the permission is granted.
                needPermissionsS();
                 Bundle bundle=new Bundle();
                 bundle.putString("ForGetPass","ForGetPass");
                 // The typed name is passed on as Name only when NumBerUtils.isMobile accepts it,
                 // so a partial or non-phone entry is not prefilled on the next screen.
                 if((!TextUtils.isEmpty(name.getText().toString())||!TextUtils.isEmpty(name.getText().toString().trim()))&& NumBerUtils.isMobile(name.getText().toString())){
                     bundle.putString("Name",name.getText().toString());
                 }
                switchToActivity(RegisterActivity.class,bundle);
                break;
            case R.id.tv_register:
                needPermissionsS();
                switchToActivity(RegisterActivity.class);
                AnalyticsUtils.register_in(this,"android");
                break;
            case R.id.login:
                login();
                // Logs the typed name, or an empty string when the field is not bound.
                AnalyticsUtils.login_in(this,name==null?"":name.getText().toString());
                break;



        }
    }

    /**
     * From Android 6.0 (API 23), READ_PHONE_STATE must be granted at runtime, so it is checked and
     * the prompt dialog opens if it is missing. On earlier versions nothing happens.
     */
    private void needPermissionsS(){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            if (ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                requestPermission();
                return;
            }
        }
    }


    /**
     * Hides the keyboard first, then posts the presenter call 380 ms later. That wait is longer
     * than the 300 ms slide-back animation that closing the keyboard starts.
     */
    private void login() {
        needPermissionsS();
        if(isKeyBShow){
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // toggleSoftInput flips the keyboard state, which is why it runs only while
                // isKeyBShow says the keyboard is up. With the keyboard hidden, it would open it.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The field values are read when the runnable fires, not when the button was
                // pressed, so edits made during the 380 ms gap are sent.
                getPresenter().login(name.getText().toString(), password.getText().toString());
            }
        }, 380);

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty means zero characters, so whitespace alone still enables the button.
        if (TextUtils.isEmpty(name.getText().toString()) || TextUtils.isEmpty(password.getText().toString()))
            login.setEnabled(false);
        else
            login.setEnabled(true);

        if(!TextUtils.isEmpty(password.getText().toString())){
            change_status.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the toggle's layout space, so the password row does not shift as it
            // appears and disappears.
            change_status.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public LoginContract.Presenter newPresenter() {
        return new LoginPresenter(this, this);
    }


    /**
     * Starts false, the masked state, and is flipped after each toggle so the next click does the
     * opposite.
     */
    private boolean passwordVisible = false;

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        name.addTextChangedListener(this);
        password.addTextChangedListener(this);
        //设置动画
        setAnima();

        // A message left in AppConstants.appExit is shown once, then cleared so a later creation
        // of this screen does not show it again.
        if (!TextUtils.isEmpty(AppConstants.appExit)) {
            ToastUtil.show(AppConstants.appExit);
            AppConstants.appExit = "";
        }

        name.clearFocus();
        password.clearFocus();

        WebsocketStatus.isLogin = false;
        WebsocketStatus.isOtherLogin = true;
    }


    /**
     * The fixed threshold lets the layout listener tell a keyboard opening or closing apart from
     * small layout changes.
     */
    private void setAnima() {
        mKeyHeight = DensityUtils.getDisplayHeight(this)/3;

        //拦截 ScrollView 的触摸事件
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.e("devlog", "ScrollView-onTouch");
                // Consumes every touch so the user can never scroll the ScrollView; the form moves
                // only through the translation animations.
                return true;
            }
        });

         /*
            layout发生改变时调用
         */
        mScrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {

                // Requiring both edges to be nonzero skips the first layout pass, where oldBottom
                // is 0. For example, with mKeyHeight 640, a bottom change from 1800 to 1000 gives
                // dis 800, which counts as the keyboard opening.
                if (oldBottom != 0 && bottom != 0) {
                    int dis = oldBottom - bottom;
                    if (dis > mKeyHeight) {
                        LogUtil.e("移动","up------>"+dis);
                        isKeyBShow = true;

                        // The form's bottom edge minus the new visible bottom, less the status bar
                        // and 50 dp. For example, with a content bottom of 1500, a new bottom of
                        // 1000, a 60 px status bar and 50 dp as 150 px, the result is 290 px. A
                        // result of zero or less leaves the form in place.
                        int liftDistance = l_content.getBottom()-bottom-(DensityUtils.getStatusBarHeight(context)+DensityUtils.dip2px(context,50));
                        LogUtil.e("移动","up---dist--->"+liftDistance);
                        if(liftDistance>0){
                            ObjectAnimator upOpen = ObjectAnimator.ofFloat(l_content, "translationY", 0,-liftDistance);
                            upOpen.setDuration(300);
                            upOpen.setInterpolator(new LinearInterpolator());
                            upOpen.start();
                        }
                    }
                }

                // The mirror case is the keyboard closing: bottom grows by more than mKeyHeight.
                if (oldBottom != 0 && bottom != 0) {
                    int dis = bottom - oldBottom;
                    if (dis > mKeyHeight) {
                        LogUtil.e("移动","down------>"+dis);
                        isKeyBShow = false;
                        // 收起软键盘时还原位置
                        if ((l_content.getBottom() - oldBottom ) > 0) {
                            ObjectAnimator downOpen = ObjectAnimator.ofFloat(l_content, "translationY", l_content.getTranslationY(), 0);
                            downOpen.setDuration(300);
                            downOpen.setInterpolator(new LinearInterpolator());
                            downOpen.start();
                        }
                    }
                }




            }
        });
    }

    /**
     * Written by the layout listener and by zoomIn/zoomOut, and read by login.
     */
    boolean isKeyBShow = false;

    /**
     * Scales the view to scale about its bottom centre while lifting it by dist, over 300 ms.
     * isKeyBShow is set at once, before the animation runs.
     */
    public void zoomIn(final View view, float dist) {
        isKeyBShow = true;
        view.setPivotY(view.getHeight());
        view.setPivotX(view.getWidth() / 2);
        AnimatorSet mAnimatorSet = new AnimatorSet();

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, scale);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, scale);
        ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(view, "translationY", 0.0f, -dist);

        // These two links join translation with scaleX and scaleX with scaleY, so all three
        // animations start together.
        mAnimatorSet.play(mAnimatorTranslateY).with(scaleX);
        mAnimatorSet.play(scaleX).with(scaleY);
        mAnimatorSet.setDuration(300);
        mAnimatorSet.start();
    }

    public void zoomOut(final View view) {
        view.setPivotY(view.getHeight());
        view.setPivotX(view.getWidth() / 2);
        AnimatorSet mAnimatorSet = new AnimatorSet();

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", scale, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", scale, 1.0f);
        // Starts from the current translation, so a zoomIn still in progress returns to 0 without
        // a jump.
        ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), 0.0f);

        mAnimatorSet.play(mAnimatorTranslateY).with(scaleX);
        mAnimatorSet.play(scaleX).with(scaleY);
        mAnimatorSet.setDuration(300);
        mAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // isKeyBShow is cleared only when the animation ends, so it stays true during the
                // 300 ms.
                isKeyBShow = false;
            }
        });
        mAnimatorSet.start();
    }


    @Override
    public void loginError(String msg) {
        LogUtil.e("---登录失败---" + msg);
        ToastUtil.show(msg);

    }

    @Override
    public void loginSuccess() {
        ToastUtil.show("登录成功");
        switchToActivity(Main2Activity.class);
        // Finishing removes the login screen from the back stack, so Back from the main screen
        // does not return here.
        finish();
    }


    @Override
    public void getData(AppUpdataVersion data) {
        // Null data is ignored. An update is offered only when the server version is higher than
        // the installed version code and a URL is present. For example, installed 12 and server 13
        // with a URL opens the dialog. An is_force of 1 passes true.
        if (data != null) {
            int versionCode = AppUtils.getVersionCode(BaseApp.getAppContext());
            if (data.getVersion_num() > versionCode && !TextUtils.isEmpty(data.getVersion_url())) {
                //需要更新
                cheakUpDateDialog(1 == data.getIs_force(), data);
            } else {
                LogUtil.e("-------不需要更新--");
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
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
    public ViewGroup getMusicParentView() {
        return null;
    }

    @Override
    public boolean isNeedTitle() {
        return false;
    }

    @Override
    public boolean isNeedSendWebSocket() {
        return false;
    }

    @Override
    public boolean isNeedPermissions() {
        return true;
    }

    /**
     * Runs once permissions are granted. It starts the version check and resets the retry count,
     * so a later denial again gets two re-prompts.
     */
    @Override
    public void getPermissionsSuccess() {
        super.getPermissionsSuccess();
        getPresenter().getAppVersion(false);
        permissionRetryCount=0;
    }


    /**
     * Counts the re-prompts after denials since the last grant.
     */
    int permissionRetryCount = 0;

    @Override
    public void getPermissionsError() {
        super.getPermissionsError();
        // Counts 0 and 1 re-prompt; once the count reaches 2, the denial is accepted without
        // another dialog.
        if (permissionRetryCount >= 2) {
            return;
        }
        requestPermission();
        permissionRetryCount++;
    }

    /**
     * The dialog grants nothing itself. Its single confirm button hands off to getPermissions for
     * this activity.
     */
    private void requestPermission() {
        SupplyDialog dialog = new SupplyDialog(LoginActivity.this, "抱歉!您必须给予手机权限才能进行更多操作哟！", "提示", "确定");
        dialog.setUpComtirfLinstener(new SupplyDialog.UpComtirfLinstener() {

            @Override
            public void comtirf() {
                getPermissions(LoginActivity.this);
            }
        }).showdialog();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(NotifyUpdateEvent event) {
        if (event == null) {
            return;
        }
        // Code 14 closes this screen unless it is already finishing; other codes are ignored.
        if (event.getCode() == 14 && !isFinishing()) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REG_BACK) {
            if (data != null) {
                name.setText(data.getStringExtra("name"));
                // setText fires afterTextChanged, so the login button state and the password
                // toggle follow the refilled values.
                password.setText(data.getStringExtra("pwd"));
            }
        }
    }
}
