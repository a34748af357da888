/*
 * Runs a shake-to-win red envelope screen. An accelerometer listener or a tap on the shake button
 * calls onShake, which asks the presenter for an amount, plays a sound, vibrates and starts a
 * rocking animation on the hand image. The presenter answers through redAmountSuccess,
 * redEnvelopeNumSuccess or error. State "4000" shows a wait dialog and asks again after three
 * seconds, state "0" opens the red packet dialog after one second, and any other state shows a tip
 * dialog set up from that state's number. The isOpening flag is shared by all these paths and
 * blocks new shakes until one of them clears it, and the sensor listener lives only between
 * onResume and onPause.
 */
package com.zennolio.xuewen.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.xuewen.utils.UIUtils;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.base.BaseApp;
import com.zennolio.xuewen.bean.data.RedEnvelopeEntity;
import com.zennolio.xuewen.mvp.contract.ShakeRedContract;
import com.zennolio.xuewen.mvp.presenter.ShakeRedPresenter;
import com.zennolio.xuewen.util.CommonUtils;
import com.zennolio.xuewen.util.LogUtil;
import com.zennolio.xuewen.util.ShareUtils;
import com.zennolio.xuewen.util.StatusBarUtil;
import com.zennolio.xuewen.widget.RedPacketDialogFragment;
import com.zennolio.xuewen.widget.cssmytextview.CSSTextView;
import com.zennolio.xuewen.widget.dialog.BottomPitureDialog;
import com.zennolio.xuewen.widget.dialog.RedEnvelopeDialog;
import com.zennolio.xuewen.widget.dialog.WaitDialog;

/**
 * 摇红包
 */

public class ShakeRedEnvelopeActivity extends BaseActivity<ShakeRedContract.Presenter>
        implements SensorEventListener, ShakeRedContract.View {

    /**
     * Samples arriving sooner than this after the last kept one are dropped, so each acceleration
     * delta spans at least 50 ms.
     */
    private static final long UPDATE_INTERVAL_TIME = 50; //传感器数据更新间隔
    /**
     * Compared with the length of the change in acceleration between two kept samples, in m/s² as
     * reported by the accelerometer.
     */
    private static final int SPEED_SHAESHOLD = 15;//触发晃动的阈值
    /**
     * The animation swings from +10 to -10 degrees, so one swing covers 20 degrees.
     */
    private static final int SHAKE_DEGREES = 10;    //摇晃一次的角度
    private static final String TAG = "ShakeRedEnvelopeActivity";
    @BindView(R.id.tv_shake_count)
    CSSTextView mTvShakeCount;
    @BindView(R.id.iv_shake)
    ImageView mIvShake;//开始摇
    @BindView(R.id.iv_shake_hand)
    ImageView ivShake;//手
    @BindView(R.id.layout_root)
    LinearLayout mLayoutRoot;
    @BindView(R.id.tv_rule)
    TextView mTvRule;
    /**
     * Stays null if the service is unavailable, which turns sensor registration into a no-op.
     */
    private SensorManager mSensorManager;
    private double mRedPacketResult = 94110;
    /**
     * Set by receiveRedPacket and showShareDialog; while true, onShake and receiveRedPacket return
     * at once.
     */
    private boolean isOpening; //是否正在开
    /**
     * Starts at 0, so the first accelerometer event always passes the interval check.
     */
    private long lastUpateTime;//上次更新时间，计算速度差时需要
    /**
     * The last axis values start at 0, so the first kept sample's delta is the whole reading, for
     * example about 9.8 from gravity at rest, which stays under the threshold.
     */
    private float lastX;
    private float lastY;
    private float lastZ;
    private boolean isRedPacketReceived; //是否已领到红包
    private RedPacketDialogFragment mRedPacketDialogFragment;
    /**
     * Null when the device has no accelerometer; only the shake button can start a draw then.
     */
    private Sensor mAcceleration;
    /**
     * Replaced by the count from redEnvelopeNumSuccess and redAmountSuccess.
     */
    private int envelopeNum = 2;//红包次数
    private WaitDialog mWaitDialog;
    /**
     * Taken from the latest result; the share sheet is offered only when it is non-empty.
     */
    private String inviteUrl;
    private RedEnvelopeDialog mTipDialog;
    /**
     * Read later by delayed runnables, so a newer response replaces what they see.
     */
    private RedEnvelopeEntity mResult;//当前领取结果

    @Override
    public ShakeRedContract.Presenter newPresenter() {
        return new ShakeRedPresenter(this, this);
    }

    @Override
    protected View getTargetView() {
        return mLayoutRoot;
    }

    @Override
    protected void initViewsAndEvents(Bundle extras) {
        StatusBarUtil.setColor(this, UIUtils.getColor(R.color.color_E74143), 0);
        setNeedTitle(false);
        initAccelerometerSensor();
        getPresenter().start();
        mWaitDialog = new WaitDialog(this);
        mTipDialog = new RedEnvelopeDialog(this);

        // The span covers the whole text with first-line indent 0 and later-line indent 20 dp, so
        // wrapped lines of each rule sit to the right of its number.
        SpannableString sp = new SpannableString("1、任何用户都有3次摇红包机会，用户以余额购买课程后，即可再获得一次摇红包机会；\n" +
                "2、用户邀请好友参与活动，好友获得多少金额的红包，用户也可获得同等金额的红包； \n" +
                "3、红包满10元即可提现，提现申请需在App内提交，提现需绑定支付宝； \n" +
                "4、每位用户只能绑定一个支付宝，同一个支付宝不能同时绑定多个用户； \n" +
                "5、每天提现次数最多3次，每月最多10次，到账时间T+3；\n" +
                "6、本次活动最终解释权归示例公司所有。");
        //段落缩进
        sp.setSpan(new LeadingMarginSpan.Standard(0, CommonUtils.dp2px(this, 20)), 0, sp.length(),
                SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        mTvRule.setText(sp);
    }

    /**
     * The shake button takes the same path as a physical shake, including all of onShake's guards.
     */
    @OnClick({R.id.iv_back, R.id.iv_shake, R.id.tv_red_rank, R.id.tv_shake_count})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_shake:
                onShake();
                break;
            case R.id.tv_red_rank:
                switchToActivity(RedPacketRankActivity.class);
                break;

        }
    }

    /**
     * 初始化加速度传感器
     */
    @SuppressLint("LongLogTag")
    private void initAccelerometerSensor() {
        // If the service or the accelerometer is missing, mAcceleration stays null and the
        // register and unregister helpers skip their calls.
        mSensorManager = (SensorManager) BaseApp.getContext().getSystemService(Context.SENSOR_SERVICE);
        if (null != mSensorManager) {
            if (mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
                //获取加速度传感器
                mAcceleration = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            } else {
                Log.w(TAG, "设备上没有加速度传感器");
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        // Dropped events do not update the last axis values, so the next kept delta measures the
        // whole gap.
        long currentUpdateTime = System.currentTimeMillis();
        long timeInterval = currentUpdateTime - lastUpateTime;
        if (timeInterval < UPDATE_INTERVAL_TIME) {
            return;
        }
        lastUpateTime = currentUpdateTime;

        // 传感器信息改变时执行该方法
        float[] values = event.values;
        float x = values[0]; // x轴方向的重力加速度，向右为正
        float y = values[1]; // y轴方向的重力加速度，向前为正
        float z = values[2]; // z轴方向的重力加速度，向上为正
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;
        lastX = x;
        lastY = y;
        lastZ = z;
        // Length of the change vector; e.g. going from (0,0,9.8) to (12,9,9.8) gives
        // sqrt(144+81)=15, which triggers, while (0,0,9.8) to (10,10,9.8) gives about 14.1, which
        // does not.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);
        // 达到阈值，触发摇一摇
        if (speed >= SPEED_SHAESHOLD) {
            // Repeated readings above the threshold during one draw are absorbed by onShake's
            // guards.
            onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * 摇一摇
     */
    private void onShake() {
        // Ignore the shake while the tip dialog or the red packet dialog is visible or a draw is
        // in progress; the fragment's getDialog is null before its dialog is created, hence the
        // extra null check. Otherwise request the amount, play the sound, vibrate for 300 ms and
        // start the animation.
        if (mTipDialog.isShowing() || isOpening
                || (mRedPacketDialogFragment != null && mRedPacketDialogFragment.getDialog() != null
                && mRedPacketDialogFragment.getDialog().isShowing())) {
            return;
        }
        //请求红包金额
        getPresenter().getRedEnvelopeAmount();
        //提示音
        playShakeSound(BaseApp.getContext());
        // 震动
        vibrate(BaseApp.getContext(), 300);
        // 开始摇红包
        receiveRedPacket();
    }

    /**
     * 播放摇动手机的声音
     */
    public static void playShakeSound(Context context) {
        // Each call makes its own player and releases it when playback completes, so overlapping
        // shakes do not share an instance.
        MediaPlayer player = MediaPlayer.create(context, R.raw.shake);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }

    /**
     * 使手机震动
     */
    public static void vibrate(Context context, long milliseconds) {
        // Vibrates once for the given number of milliseconds through the system vibrator service.
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }

    /**
     * 拆红包
     */
    private void receiveRedPacket() {
        // isOpening stays true until the delayed result runnable, the wait dialog's cancel
        // callback, a failed request, or the share sheet clears it.
        if (isOpening) {
            return;
        }
        // Set before the animation starts, so a second shake before the presenter answers cannot
        // restart it.
        isOpening = true;
        startShakePhoneAnim();

    }

    /**
     * 启动摇晃手机的动画
     */
    private void startShakePhoneAnim() {
        // The pivot is 75% across and at the bottom edge of the hand image; REVERSE with INFINITE
        // repeats swings it back and forth every 200 ms until stopShakePhoneAnim clears it.
        RotateAnimation shakeAnim = new RotateAnimation(SHAKE_DEGREES, -SHAKE_DEGREES, Animation.RELATIVE_TO_SELF, 0.75f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        shakeAnim.setRepeatMode(Animation.REVERSE);
        shakeAnim.setRepeatCount(Animation.INFINITE);
        shakeAnim.setDuration(200);
        shakeAnim.setInterpolator(new AccelerateInterpolator());
        ivShake.startAnimation(shakeAnim);
    }

    /**
     * 剩余摇一摇次数
     */
    @Override
    public void redEnvelopeNumSuccess(int opportunity) {
        // Stores the remaining count and shows it in the label; e.g. 2 gives "摇红包剩余2次", with "2"
        // handed to setTextArrColorSize with a color and size 20.
        LogUtil.e( "Red1==" + opportunity);
        envelopeNum = opportunity;
        mTvShakeCount.setText("摇红包剩余" + opportunity + "次");
        mTvShakeCount.setTextArrColorSize(opportunity + "",
                getResources().getColor(R.color.color_FCF142), 20);
    }

    /**
     * 领取金额
     */
    @Override
    public void redAmountSuccess(RedEnvelopeEntity entity) {
        // The result, invite URL and remaining count are stored before branching, because the
        // delayed callbacks read mResult and the share sheet reads inviteUrl.
        mResult = entity;
        inviteUrl=entity.getUrl();
        envelopeNum=entity.getOpportunity();
        mTvShakeCount.setText("摇红包剩余" + envelopeNum + "次");
        mTvShakeCount.setTextArrColorSize(envelopeNum + "",
                getResources().getColor(R.color.color_FCF142), 20);
        // State "4000" takes the wait path, which leaves isOpening set and asks again; every other
        // state goes through onReceiveRedPacketSuccess, which clears it after one second.
        if ("4000".equals(mResult.getState())) {
            waitDialog();
        } else {
            onReceiveRedPacketSuccess();
        }
    }

    //加载弹窗
    private void waitDialog() {
        // The cancel callback clears isOpening, so a user who leaves the wait can shake again.
        mWaitDialog.setDismissListener(new WaitDialog.DismissListener() {
            @Override
            public void cancel() {
                isOpening = false;
            }
        }).showDialog();

        // After three seconds the animation stops, the wait dialog closes and the amount is
        // requested again; a repeated "4000" comes back to this method, and isOpening stays set
        // meanwhile.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //停止摇动动画
                stopShakePhoneAnim();
                mWaitDialog.dismissDialog();
                //重新请求红包金额
                getPresenter().getRedEnvelopeAmount();
            }
        }, 3000);
    }

    /**
     * 请求报错
     */
    @Override
    public void error() {
        // Clearing the flag and stopping the animation lets the user shake again after a failed
        // request.
        super.error();
        isOpening = false;
        //停止摇动动画
        stopShakePhoneAnim();
        LogUtil.e(TAG + "=============================");
    }

    /**
     * Waits one second so the animation runs before a dialog appears, then clears isOpening; the
     * visible dialog still blocks onShake.
     */
    private void onReceiveRedPacketSuccess() {
        // 延时后弹框
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isOpening = false;
                //停止摇动动画
                stopShakePhoneAnim();
                // Only state "0" opens the red packet dialog; any other state goes to the tip
                // dialog.
                if ("0".equals(mResult.getState())) {
                    showRedPacketDialog();
                } else {
                    tipDialog();
                }
            }
        }, 1000);

    }

    /**
     * 红包弹窗
     */
    private void showRedPacketDialog() {
        isRedPacketReceived = true;
        // Kept in a field so onShake can check whether its dialog is still showing.
        mRedPacketDialogFragment = RedPacketDialogFragment.newInstance(mResult);
        mRedPacketDialogFragment.show(getSupportFragmentManager());
        mRedPacketDialogFragment.setLookListener(new RedPacketDialogFragment.LookListener() {
            @Override
            public void onClick() {
                // 跳转收益界面
                switchToActivity(ProfitActivity.class);
            }
        });

    }

    /**
     * 其他状态提示
     */
    private void tipDialog() {
        // Left opens the course screen; right opens the share sheet only when an invite URL was
        // returned.
        mTipDialog.setConfirmListener(new RedEnvelopeDialog.ConfirmListener() {
            @Override
            public void left() {
                switchToActivity(CourseLabActivity.class);

            }

            @Override
            public void right() {
                if (!TextUtils.isEmpty(inviteUrl)) {
                    showShareDialog();
                }
            }
        }).showDialog();
        // The state string is parsed as an int for the dialog; a non-numeric state throws
        // NumberFormatException here.
        mTipDialog.setData(Integer.parseInt(mResult.getState()));
    }

    /**
     * 邀请好友
     */
    private void showShareDialog() {
        // Blocks shakes while the share sheet is up; cancel or either share choice clears the
        // flag. The two hidden ids limit which options the sheet shows.
        isOpening = true;
        BottomPitureDialog mBottomPitureDialog = new BottomPitureDialog(context);
        mBottomPitureDialog.setGone(R.id.ll_sems);
        mBottomPitureDialog.setGone(R.id.root_layout);

        mBottomPitureDialog.setOnClickListener(new BottomPitureDialog.OnClickListener() {

            @Override
            public void onWeiChat(View v) {
                shareWei(true);
            }

            @Override
            public void onWeiChatFriend(View v) {
                shareWei(false);
            }

            @Override
            public void onSms(View v) {

            }

            @Override
            public void onCancel() {
                isOpening = false;
            }

            @Override
            public void onSureClick(View v) {

            }
        }).showdialog();
    }

    private void shareWei(boolean isFriend) {
        // Cleared before the share call, so the screen accepts shakes again once the user returns.
        isOpening = false;
        //分享邀请链接
        ShareUtils.getInstance().sendWxMsg(this, isFriend, "示例", "一个很好用的app", inviteUrl);
    }

    /**
     * 停止摇动动画
     */
    private void stopShakePhoneAnim() {
        // Ends the infinite rotation started by startShakePhoneAnim.
        ivShake.clearAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listening only while the screen is in the foreground keeps shakes elsewhere from
        // starting a draw.
        registerShakeListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterShakeListener();
    }

    /**
     * 注册摇晃监听
     */
    private void registerShakeListener() {
        // Both must be non-null; this matches the check in unregisterShakeListener, so register
        // and unregister always act on the same sensor.
        if (null != mSensorManager && null != mAcceleration) {
            mSensorManager.registerListener(this, mAcceleration, SensorManager.SENSOR_DELAY_NORMAL);
        }

    }

    /**
     * 取消摇晃监听
     */
    private void unregisterShakeListener() {
        if (null != mSensorManager && null != mAcceleration) {
            mSensorManager.unregisterListener(this, mAcceleration);
        }

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_shake_red;
    }
}
