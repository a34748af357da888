/*
 * Builds a confirm-style dialog from dialog_phone or a caller-given layout. Its setters fill the
 * title and content views, and it wires the confirm, cancel and know buttons. The layout is
 * inflated and the window width is set inside the constructor, so setters and listeners can be
 * called before show. When setAnimationEnable(true) has been called, show plays a slide-in
 * animation and dismiss plays a slide-out. In that case the real dismissal waits until the exit
 * animation ends.
 */
package com.zennolio.xuewen.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.xuewen.utils.DensityUtils;
import com.zennolio.xuewen.R;

public class PhoneDialog extends Dialog implements View.OnClickListener
{

	public static final int THEME_DEFAULT = R.style.common_dialog2;
	protected float widthScale = 0.84375f;
	protected Context      context;
	private   View         view;
	private   TextView     tv_title, tv_content;
	private LinearLayout ll_sure_cancel;
	private TextView tv_know;
	private Animation      animation;
	private boolean        animEnable;

	public PhoneDialog(Context context) {
		this(context, THEME_DEFAULT);
	}

	public PhoneDialog(Context context, int themeResId) {
		super(context, themeResId);
		this.context = context;
		init(R.layout.dialog_phone);
	}

	public PhoneDialog(Context context, int themeResId, int layoutResId) {
		super(context, themeResId);
		this.context = context;
		init(layoutResId);
	}

	private void init(int layoutResId) {
		// Inflating in the constructor makes view non-null for the dialog's lifetime, which the
		// null checks in the setters rely on.
		view = LayoutInflater.from(context).inflate(layoutResId, null);
		findView(view);
		this.setContentView(view);

		Window        dialogWindow = this.getWindow();
		WindowManager.LayoutParams lp           = dialogWindow.getAttributes();
		// Only the vertical gravity is set here; the width is applied by setLayoutParams before
		// setAttributes.
		lp.gravity = Gravity.CENTER_VERTICAL;

		dialogWindow.setAttributes(setLayoutParams(lp));
	}

	protected void findView(View vi) {
		tv_title = vi.findViewById(R.id.tv_dialog_title);
		tv_content = vi.findViewById(R.id.tv_dialog_content);
		ll_sure_cancel=vi.findViewById(R.id.ll_sure_cancel);

	}

	public void show() {
		// The window opens only for an Activity context that is not finishing. The animation below
		// still starts on view even when this check skips super.show.
		if (context instanceof Activity) {
			if (!((Activity) context).isFinishing()) {
				if (!isShowing()) {
					super.show();
				}
			}
		}
		if (view != null && animEnable) {
			animation = AnimationUtils.loadAnimation(context, R.anim.push_bottom_in1);
			view.startAnimation(animation);
		}
	}

	public WindowManager.LayoutParams setLayoutParams(WindowManager.LayoutParams lp) {
		// Takes the integer quarter of the screen width and multiplies it by 3. For 1080 px: 1080
		// >> 2 = 270, then 270 * 3 = 810. For 1083 px the remainder is dropped, which also gives
		// 810.
		lp.width = (int) ((DensityUtils.getScreenWidth(context) >> 2) * 3f);
		return lp;
	}

	public void setAnimationEnable(boolean animEnable) {
		this.animEnable = animEnable;
	}

	public void setTitle(String title) {
		if (view != null) {
			if (tv_title != null) {
				tv_title.setVisibility(View.VISIBLE);
				tv_title.setText(title);
			}
		}
	}

	public void setTitle(CharSequence text) {
		if (view != null) {
			if (tv_title != null) {
				tv_title.setText(text);
				tv_title.setVisibility(View.VISIBLE);
			}
		}
	}

	public void setTitle(int textRes) {
		if (view != null) {
			if (tv_title != null) {
				tv_title.setText(context.getText(textRes));
				tv_title.setVisibility(View.VISIBLE);
			}
		}
	}

	public void setTitleColor(int color) {
		if (view != null) {
			if (tv_title != null) {
				// The string round-trip returns the same int, so negative ARGB values such as
				// 0xFF333333 pass through unchanged.
				tv_title.setTextColor(Integer.parseInt(String.valueOf(color)));
			}
		}
	}

	public void setContentColor(int color) {
		if (view != null) {
			if (tv_content != null) {
				tv_content.setTextColor(Integer.parseInt(String.valueOf(color)));
			}
		}
	}

	public void setContent(String content) {
		if (view != null) {
			if (tv_content != null) {
				tv_content.setVisibility(View.VISIBLE);
				tv_content.setText(content);
			}
		}
	}

	public void setContent(SpannableString string) {
		if (view != null) {
			if (tv_content != null) {
				tv_content.setVisibility(View.VISIBLE);
				tv_content.setText(string);
			}
		}
	}

	/**
	 * The layout must contain tv_confirm as a TextView, because the result of findViewById is cast
	 * and used directly.
	 */
	public void setConfirmText(String confirmText) {
		if (view != null) {
			((TextView) view.findViewById(R.id.tv_confirm)).setText(confirmText);
		}
	}

	public void goneView(int viewId) {
		if (view != null) {
			View childView = view.findViewById(viewId);
			if (childView != null) {
				childView.setVisibility(View.GONE);
			}
		}
	}

	public void visibilityView(int viewId) {
		if (view != null) {
			View childView = view.findViewById(viewId);
			if (childView != null) {
				childView.setVisibility(View.VISIBLE);
			}
		}
	}

	public View getView() {
		return view;
	}

	public void dismiss() {
		if (view != null) {
			// Any running animation is cleared first. With the exit animation, super.dismiss()
			// runs when it ends.
			view.clearAnimation();
		}
		if (view != null && animEnable) {
			animation = AnimationUtils.loadAnimation(context, R.anim.push_bottom_out1);
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation a) {
				}

				@Override
				public void onAnimationEnd(Animation a) {
					// The isShowing check avoids a second super.dismiss if the dialog was already
					// closed while the animation ran.
					if (isShowing()) {
						PhoneDialog.super.dismiss();
					}
				}

				@Override
				public void onAnimationRepeat(Animation a) {
				}
			});
			view.startAnimation(animation);
			return;
		}
		if (isShowing()) {
			PhoneDialog.super.dismiss();
		}
	}

	public <T> void switchToActivity(Context context, Class<T> cls) {
		Intent intent = new Intent(context, cls);
		// NEW_TASK lets the Activity start from a non-Activity context; the dialog then closes
		// through the overridden dismiss.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		dismiss();
	}
	public void setOnConfirmClickListener(View.OnClickListener listener) {
		view.findViewById(R.id.tv_confirm).setOnClickListener(listener);
	}
	public void setOnCancelClickListener(View.OnClickListener listener) {
		view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
	}
	public void setCancelClickEnable() {
		view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// cancel() notifies any cancel listener and then calls dismiss(), which is the
				// overridden version with its exit animation.
				cancel();
			}
		});
	}
	public void setKnowClickEnable() {
		view.findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancel();
			}
		});
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();
		 // Each id handled here closes the dialog through the overridden dismiss.
		 if (id == R.id.tv_cancel||id == R.id.tv_know) {
			dismiss();

		} else if (id == R.id.tv_confirm) {
			dismiss();

		} else if (id == R.id.tv_cancel) {
			dismiss();

		}
	}
}
