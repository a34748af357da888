/*
 * Shows three centered overlay dialogs for video gestures: seek progress, volume and brightness.
 * Each show method inflates its layout and builds its dialog on the first call, keeps the child
 * views in fields, and on later calls only refreshes the text, progress and icon. All three
 * dialogs come from createDialogWithView, whose window flags stop them from taking focus or
 * touches, so gestures keep reaching the view beneath while a dialog is up. The dismiss methods
 * hide a dialog but keep it cached for reuse.
 */
package com.zennolio.xuewen.helper;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.base.xuewen.base.BaseApplication;
import com.base.xuewen.utils.UIUtils;
import com.zennolio.xuewen.R;

/**
 * Holds one dialog per gesture kind plus its child views; the views are assigned only when their
 * dialog is built, so they stay null until the first matching show call.
 */
public class VideoPlayDialog {

    /**
     * Context the dialogs are created with; the layouts themselves are inflated with the
     * application context.
     */
    private Context context;

    private Dialog mProgressDialog;
    private Dialog mVolumeDialog;
    private Dialog mBrightnessDialog;

    private ProgressBar mDialogProgressBar,mDialogVolumeProgressBar,mDialogBrightnessProgressBar;
    private TextView mDialogSeekTime,mDialogTotalTime,mDialogVolumeTextView,mDialogBrightnessTextView;
    private ImageView mDialogIcon,mDialogVolumeImageView;


    public Dialog getmProgressDialog() {
        return mProgressDialog;
    }

    /**
     * A dialog set here makes showProgressDialog skip inflation, so its progress bar, text and
     * icon fields must already hold views from an earlier build before the next show call.
     */
    public VideoPlayDialog setmProgressDialog(Dialog mProgressDialog) {
        this.mProgressDialog = mProgressDialog;
        return this;
    }

    public VideoPlayDialog(Context context) {
        this.context = context;
    }

    public void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        if (mProgressDialog == null) {
            View localView = LayoutInflater.from( BaseApplication.getContext()).inflate(R.layout.video_dialog_progress, null);
            mDialogProgressBar = (ProgressBar) localView.findViewById(R.id.duration_progressbar);
            mDialogSeekTime = (TextView) localView.findViewById(R.id.tv_current);
            mDialogTotalTime = (TextView) localView.findViewById(R.id.tv_duration);
            mDialogIcon = (ImageView) localView.findViewById(R.id.duration_image_tip);
            mProgressDialog = createDialogWithView(localView);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
        mDialogSeekTime.setTextColor(UIUtils.getColor(R.color.color_476eff));
        mDialogSeekTime.setText(seekTime);
        mDialogTotalTime.setText(" / "+totalTime);
        // Percent of the total: a seek to 30000 of 120000 gives 30000 * 100 / 120000 = 25; a total
        // of zero or less shows 0 rather than dividing by zero.
        mDialogProgressBar.setProgress(totalTimeDuration<=0? 0:(seekTimePosition * 100 / totalTimeDuration));
        // Only a positive horizontal delta shows the forward icon; zero and negative deltas both
        // show the backward one.
        if (deltaX > 0) {
            mDialogIcon.setBackgroundResource(R.drawable.dq_forward_icon);
        } else {
            mDialogIcon.setBackgroundResource(R.drawable.dq_backward_icon);
        }
    }

    public Dialog createDialogWithView(View localView) {
        Dialog dialog = new Dialog(context, R.style.dq_style_dialog_progress);
        dialog.setContentView(localView);
        Window window = dialog.getWindow();
        if (window != null) {
            // Not focusable and not touchable, so input goes to the window behind and the gesture
            // driving the dialog keeps reaching the player view.
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams localLayoutParams = window.getAttributes();
            localLayoutParams.gravity = Gravity.CENTER;
            window.setAttributes(localLayoutParams);
        }
        return dialog;
    }


    public void showVolumeDialog( float deltaY, int volumePercent) {
        if (mVolumeDialog == null) {
            View localView = LayoutInflater.from(BaseApplication.getContext() ).inflate(R.layout.video_dialog_volume, null);
            mDialogVolumeImageView = (ImageView) localView.findViewById(R.id.volume_image_tip);
            mDialogVolumeTextView = (TextView) localView.findViewById(R.id.tv_volume);
            mDialogVolumeProgressBar = (ProgressBar) localView.findViewById(R.id.volume_progressbar);
            mVolumeDialog = createDialogWithView(localView);
        }
        if (!mVolumeDialog.isShowing()) {
            mVolumeDialog.show();
        }
        // The icon is picked from the raw value before clamping, so -5 shows the muted icon and
        // 150 the louder one, and they then display as 0% and 100%.
        if (volumePercent <= 0) {
            mDialogVolumeImageView.setBackgroundResource(R.drawable.dq_close_volume);
        } else {
            mDialogVolumeImageView.setBackgroundResource(R.drawable.dq_add_volume);
        }
        if (volumePercent > 100) {
            volumePercent = 100;
        } else if (volumePercent < 0 ) {
            volumePercent = 0;
        }
        mDialogVolumeTextView.setText(volumePercent + "%");
        mDialogVolumeProgressBar.setProgress(volumePercent);
    }


    public void showBrightnessDialog(int brightnessPercent) {
        if (mBrightnessDialog == null) {
            View localView = LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.video_dialog_brightness, null);
            mDialogBrightnessTextView = (TextView) localView.findViewById(R.id.tv_brightness);
            mDialogBrightnessProgressBar = (ProgressBar) localView.findViewById(R.id.brightness_progressbar);
            mBrightnessDialog = createDialogWithView(localView);
        }
        if (!mBrightnessDialog.isShowing()) {
            mBrightnessDialog.show();
        }
        // Clamped to 0..100 for both label and bar; 130 shows 100% and -10 shows 0%.
        if (brightnessPercent > 100) {
            brightnessPercent = 100;
        } else if (brightnessPercent < 0) {
            brightnessPercent = 0;
        }
        mDialogBrightnessTextView.setText(brightnessPercent + "%");
        mDialogBrightnessProgressBar.setProgress(brightnessPercent);
    }

    /**
     * Each dismiss only hides a dialog that was already built and does nothing before the first
     * show; the dialog and its views stay cached for the next show.
     */
    public void dismissBrightnessDialog() {
        if (mBrightnessDialog != null) {
            mBrightnessDialog.dismiss();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    public void dismissVolumeDialog() {
        if (mVolumeDialog != null) {
            mVolumeDialog.dismiss();
        }
    }

}
