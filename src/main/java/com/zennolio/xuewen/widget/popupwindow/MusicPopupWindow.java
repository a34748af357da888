/*
 * Shows an audio player as a full-screen, focusable popup, with a text panel above a seek bar and
 * buttons for play/pause, previous/next and skip back/forward. The popup only draws playback
 * state. The owner pushes data in through setCourseMusic, onProgress, setmCurrentState, nextMusic
 * and lastMusic, and each button click goes back out through the MusicLinsnter set by
 * setMusicLinsnter. Views are bound in the constructor before init runs, and every other method
 * relies on those fields. A downward drag on the root view of at least THRESHOLD pixels dismisses
 * the popup on release.
 */
package com.zennolio.xuewen.widget.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.xuewen.utils.DensityUtils;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.bean.data.CourseMusic;
import com.zennolio.xuewen.util.Formatter;
import com.zennolio.xuewen.util.LogUtil;

public class MusicPopupWindow extends PopupWindow implements View.OnTouchListener, SeekBar.OnSeekBarChangeListener,Animation.AnimationListener{
	@BindView(R.id.iv_close)
	ImageView ivClose;
	@BindView(R.id.iv_more)
	ImageView ivMore;
	@BindView(R.id.rl_top)
	RelativeLayout rlTop;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.tv_content)
	TextView tvContent;
	@BindView(R.id.currentPosition)
	TextView currentPosition;
	@BindView(R.id.progress)
	AppCompatSeekBar seekBar;
	@BindView(R.id.totalDuration)
	TextView totalDuration;
	@BindView(R.id.iv_d)
	ImageView ivD;
	@BindView(R.id.iv_last)
	ImageView ivLast;
	@BindView(R.id.iv_puse)
	ImageView ivPuse;
	@BindView(R.id.iv_next)
	ImageView ivNext;
	@BindView(R.id.iv_add)
	ImageView ivAdd;
	@BindView(R.id.ll_bottom)
	LinearLayout llBottom;
	@BindView(R.id.scroll_view)
	ScrollView scroll_view;
	@BindView(R.id.d)
	TextView       downSpeedIndicator;
	@BindView(R.id.add)
	TextView add;
	Context mContext;
	private GoodView goodView;
	private Animation animation;

	/**
	 * Playback state as last given to setmCurrentState; onClick reads it to choose between pause,
	 * resume and a fresh play.
	 */
	private int mCurrentState = 0;
	private int curPosition;
	/**
	 * Duration and position in the units passed to onProgress. They bound the 15000-step skips in
	 * onClick, and both stay 0 until onProgress is first called.
	 */
	private int total;


	private static final int THRESHOLD = 180;
	private float mDownX;
	private float mDownY;
	private boolean mNeedTouch;


	String title;
	CourseMusic courseMusic;
	public CourseMusic getCourseMusic() {
		return courseMusic;
	}

	public MusicPopupWindow setCourseMusic(CourseMusic courseMusic) {
		this.courseMusic = courseMusic;
		setData(courseMusic);
		return this;
	}

	/**
	 * Does nothing for null; otherwise it refreshes the labels, and the seek bar shows zero until
	 * the next onProgress.
	 */
	public void setData(CourseMusic courseMusic) {
		if (null!=courseMusic){
			tvTitle.setText(courseMusic.getNode_titile());
			// Shows the name and course name separated by two tabs, or an empty line when the name
			// is empty, whatever the course name is.
			tvTime.setText(TextUtils.isEmpty(courseMusic.getName())?"":courseMusic.getName()+"\t\t"+courseMusic.getCourse_name());
			// Content is rendered as HTML when present; otherwise a fixed placeholder text is
			// shown.
			tvContent.setText(!TextUtils.isEmpty(courseMusic.getContent())?Html.fromHtml(courseMusic.getContent()):"暂无音频文字内容");
			seekBar.setProgress(0);
			currentPosition.setText("00:00");
			totalDuration.setText("00:00");
		}
	}

	@Override
	public void setOnDismissListener(OnDismissListener onDismissListener) {
		super.setOnDismissListener(onDismissListener);
	}

	public MusicPopupWindow(final Context context) {
		mContext = context;
		View parent = LayoutInflater.from(context).inflate(R.layout.layout_music, null);
		// Binding has to happen before init, because init sets listeners and padding on the bound
		// seek bar.
		ButterKnife.bind(this, parent);
		this.init(parent);
	}


	private void init(View parent) {
		this.setInputMethodMode(INPUT_METHOD_NEEDED);
		this.setContentView(parent);
		this.setHeight(WindowManager.LayoutParams.FILL_PARENT);
		this.setWidth(WindowManager.LayoutParams.FILL_PARENT);
		this.setAnimationStyle(R.style.dialog_bottom_anim);
		this.setOutsideTouchable(true);
		this.setFocusable(true);

		ColorDrawable dw = new ColorDrawable(0);
		// On API level 19 and below, the content also gets 15dp padding on the left, right and
		// bottom.
		if (Build.VERSION.SDK_INT <= 19) {
			parent.setPadding(DensityUtils.dp2px(15.0F), 0, DensityUtils.dp2px(15.0F), DensityUtils.dp2px(15.0F));
		}
		this.setBackgroundDrawable(dw);
		parent.setOnTouchListener(this);
		// The popup listens to its own seek bar so that user drags can be forwarded as jumpMusic.
		seekBar.setOnSeekBarChangeListener(this);
		seekBar.setPadding(5, 0, 5, 0);
		seekBar.setThumbOffset(8);
	}

	@OnClick({R.id.iv_close, R.id.iv_more, R.id.iv_puse, R.id.iv_d, R.id.iv_last, R.id.iv_next, R.id.iv_add})
	public void onClick(View view) {
		// Close dismisses the popup directly. The other buttons call the listener when one is set,
		// and the skip buttons run their animation even without one.
		switch (view.getId()) {
		case R.id.iv_more:

			if (musicLinsnter!=null){
				musicLinsnter.more(scroll_view,null);
			}
			break;
		// Any state other than 3 or 4, including the initial 0, asks the listener for a fresh
		// play.
		case R.id.iv_puse:
			if (musicLinsnter!=null){
				// state 3 is playing, state 4 is paused
				if (mCurrentState==3){
					musicLinsnter.pauseMusic();
				}else if (mCurrentState==4){
					musicLinsnter.resumeMusic();
				}else {
					musicLinsnter.toplayMusic();
				}

			}
			break;
		case R.id.iv_d:
			// Skipping back needs a position of at least 15000. At 20000 the listener gets 5000;
			// at 10000 the click is ignored and nothing animates.
			if (curPosition>=15000){
				if (musicLinsnter!=null){
					musicLinsnter.downSpeed(curPosition-(15000));
				}
				downSpeed(15);


			}
			break;
		case R.id.iv_add:
			// Skipping forward needs 15000 of room before total. With total 60000, position 40000
			// sends 55000, while position 50000 is ignored.
			if (curPosition<=total-15000){
				if (musicLinsnter!=null){
					musicLinsnter.addSpeed(curPosition+(15000));
				}
				addSpeed(15);
			}
			break;
		case R.id.iv_last:
			if (musicLinsnter!=null){
				musicLinsnter.lastMusic();
			}
			break;
		case R.id.iv_next:
			if (musicLinsnter!=null){
				musicLinsnter.nextMusic();
			}
			break;
		case R.id.iv_close:
			dismissPop();
			break;
		}
	}

	/**
	 * 加15秒
	 * @param second
	 */
	public void addSpeed(int second){
		add.setVisibility(View.VISIBLE);
		// The label animation is loaded once and shared with downSpeed, so onAnimationEnd cannot
		// tell which label it ran on.
		if (animation==null){
			animation = AnimationUtils.loadAnimation(mContext,R.anim.btn_zan_add);
		}
		add.startAnimation(animation);
		animation.setAnimationListener(this);
		Animation rotateAnim = AnimationUtils.loadAnimation(mContext,R.anim.rotate_anim);
		if (rotateAnim!=null){
			ivAdd.startAnimation(rotateAnim);
		}
	}

	/**
	 * 减15秒
	 * @param second
	 */
	public void downSpeed(int second){
		downSpeedIndicator.setVisibility(View.VISIBLE);
		if (animation==null){
			animation = AnimationUtils.loadAnimation(mContext,R.anim.btn_zan_add);
		}
		downSpeedIndicator.startAnimation(animation);
		animation.setAnimationListener(this);

		Animation rotateAnim = AnimationUtils.loadAnimation(mContext,R.anim.rotate_anim);
		if (rotateAnim!=null){
			ivD.startAnimation(rotateAnim);
		}
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Both labels and both button rotations are reset here, because the single shared
		// animation reports its end the same way for either button.
		add.setVisibility(View.INVISIBLE);
		downSpeedIndicator.setVisibility(View.INVISIBLE);
		ivAdd.clearAnimation();
		ivD.clearAnimation();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	public int getmCurrentState() {
		return mCurrentState;
	}

	/**
	 * The state is stored first so onClick sees it. States 2 and 3 show the pause icon, 7 goes
	 * through onCompletion, and 4 or any other value shows the play icon.
	 */
	public MusicPopupWindow setmCurrentState(int mCurrentState) {
		this.mCurrentState = mCurrentState;
		if (mCurrentState==3){
			resumeMusic();
		}else if (mCurrentState==2){
			resumeMusic();
		}else if (mCurrentState==4){
			pauseMusic();
		}else if (mCurrentState==7){
			onCompletion();
		}else {
			pauseMusic();
		}
		return this;
	}

	public  void switchToActivity(Class<?> target) {
		Intent intent = new Intent(mContext, target);
		mContext.startActivity(intent);

	}

	/**
	 * Saves duration and position for the skip bounds in onClick, then moves the seek bar. These
	 * setProgress calls reach onProgressChanged with fromUser false, so nothing is sent back to
	 * the listener.
	 */
	public void onProgress(int duration, int position, int percent) {
		this.total = duration;
		this.curPosition = position;
		seekBar.setMax(duration);
		seekBar.setSecondaryProgress(percent);
		seekBar.setProgress(position);
		currentPosition.setText(Formatter.formatTime(position));
		totalDuration.setText(Formatter.formatTime(duration));
	}

	/**
	 * Does nothing if the popup is not showing; any exception from dismiss is printed instead of
	 * thrown.
	 */
	public void dismissPop() {
		try {
			if (isShowing()) {
				dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void pauseMusic() {
		ivPuse.setImageResource(R.mipmap.audio_ico_play);
	}
	public void onCompletion() {
		ivPuse.setImageResource(R.mipmap.audio_ico_play);
	}

	public void resumeMusic() {
		ivPuse.setImageResource(R.mipmap.audio_ico_suspend);
	}

	public void nextMusic(boolean isLast) {
		if (isLast){
			ivNext.setImageResource(R.mipmap.audio_ico_next_disabled);
		}else {
			ivNext.setImageResource(R.mipmap.audio_ico_next);
		}
	}

	public void lastMusic(boolean isFirst) {
		if (isFirst){
			ivLast.setImageResource(R.mipmap.audio_ico_last_disabled);
		}else {
			ivLast.setImageResource(R.mipmap.audio_ico_last);
		}
	}

	public void jumpMusic(int progress) {
		seekBar.setProgress(progress);

	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only user drags are forwarded, which keeps onProgress and jumpMusic from echoing
		// positions back to the listener.
		if (fromUser){
			if (musicLinsnter!=null){
				musicLinsnter.jumpMusic(progress);
			}
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v==scroll_view||v==llBottom){
			return false;
		}
		float x = event.getX();
		float y = event.getY();
		float deltaX;
		float deltaY;
		// Every path returns false, so the gesture is only observed and the touched view still
		// handles the events.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = x;
			mDownY = y;
			break;

		case MotionEvent.ACTION_MOVE:
			deltaX = x-mDownX;
			deltaY = y-mDownY;
			LogUtil.e("-------------" + "deltaY=" + deltaY);
			// a downward swipe past the threshold dismisses the popup on release
			if (!mNeedTouch&&deltaY>=THRESHOLD) {
				// Example: a down at y 100 followed by a move to y 290 gives deltaY 190, which
				// sets the flag. Sideways movement is never checked.
				mNeedTouch = true;
				return false;
			}



			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A cancel dismisses just like a release once the flag is set; without the flag,
			// lifting does nothing.
			if (mNeedTouch) {
				dismissPop();
				mNeedTouch=false;
			}
			break;
		}

		return false;
	}

	MusicLinsnter musicLinsnter;

	public MusicLinsnter getMusicLinsnter() {
		return musicLinsnter;
	}

	public MusicPopupWindow setMusicLinsnter(MusicLinsnter musicLinsnter) {
		this.musicLinsnter = musicLinsnter;
		return this;
	}
	/**
	 * Callbacks for the owner that drives playback. addSpeed and downSpeed receive the target
	 * position already moved by 15000, and more receives the scroll view with a null stage.
	 */
	public interface MusicLinsnter{
		void pauseMusic();

		void resumeMusic();

		void addSpeed(int currentPosition);

		void downSpeed(int currentPosition);

		void more(View v,String stage);

		void jumpMusic(int progress);

		void nextMusic();

		void lastMusic();

		void toplayMusic();
	}
}
