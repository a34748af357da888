/*
 * Binds the views of the AuthResultActivityNew layout to the activity's fields, sends clicks on
 * five views to the activity's onClick, and undoes all of it in unbind. The constructor looks up
 * each view by id under the source view and casts it to the field's type. Each clickable view is
 * also kept in a private field of this class so that unbind can detach its listener. Clicks go
 * through DebouncingOnClickListener, which filters repeated clicks before calling onClick. unbind
 * works once after construction; a second call throws IllegalStateException.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;
import com.zennolio.xuewen.refresh.AutoSwipeRefreshLayout;
import com.zennolio.xuewen.widget.CircleProgress;
import com.zennolio.xuewen.widget.ObservableScrollView;
import com.zennolio.xuewen.widget.QMUIRadiusImageView;
import com.zennolio.xuewen.widget.cssmytextview.CSSTextView;

public class AuthResultActivityNew_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind; null is the marker that the bindings were already
	 * cleared.
	 */
	private AuthResultActivityNew target;

	/**
	 * The clickable views are held here only so unbind can remove their listeners; retry, review
	 * and history have no field on the activity and are reachable only through these references.
	 */
	private View falseQuestionView;

	private View makeCertificateView;

	private View retryView;

	private View historyResultView;

	private View reviewView;

	@UiThread
	public AuthResultActivityNew_ViewBinding(AuthResultActivityNew target) {
		// Uses the window's decor view as the search root, so every bound id must already be in
		// the inflated content hierarchy when this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AuthResultActivityNew_ViewBinding(final AuthResultActivityNew target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws when the id is absent, and the description string goes into that
		// error. The raw view is kept because the same view is both a field and a click target.
		view = Utils.findRequiredView(source, R.id.iv_false_question, "field 'iv_false' and method 'onClick'");
		target.iv_false = Utils.castView(view, R.id.iv_false_question, "field 'iv_false'", ImageView.class);
		falseQuestionView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// Each findRequiredViewAsType throws when the view is missing or is not of the given
		// class, so the layout and the field types must match.
		target.tv_m = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tv_m'", TextView.class);
		target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", CSSTextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.target_view = Utils.findRequiredViewAsType(source, R.id.target_view, "field 'target_view'", RelativeLayout.class);
		target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ObservableScrollView.class);
		target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
		target.iv_user_img = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'iv_user_img'", QMUIRadiusImageView.class);
		target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
		target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", CircleProgress.class);
		target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
		target.tv_course_desc = Utils.findRequiredViewAsType(source, R.id.tv_course_desc, "field 'tv_course_desc'", CSSTextView.class);
		target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
		// The field name and the layout id differ here (layout_share_bg versus iv_bg), so renaming
		// either one means updating this line.
		target.layout_share_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'layout_share_bg'", ImageView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", AutoSwipeRefreshLayout.class);
		target.layout_recyclerView = Utils.findRequiredViewAsType(source, R.id.layout_recyclerView, "field 'layout_recyclerView'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.iv_make_certificate, "field 'makeCertificate' and method 'onClick'");
		target.makeCertificate = Utils.castView(view, R.id.iv_make_certificate, "field 'makeCertificate'", ImageView.class);
		makeCertificateView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// Bound only for clicks: the activity has no field for this view, so onClick must tell it
		// apart by its id.
		view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onClick'");
		retryView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_reiew, "method 'onClick'");
		reviewView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_history_result, "method 'onClick'");
		historyResultView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		AuthResultActivityNew target = this.target;
		// Guards against a second unbind, which would otherwise reach the already-nulled listener
		// views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.iv_false = null;
		target.tv_m = null;
		target.tvTips = null;
		target.recyclerView = null;
		target.target_view = null;
		target.scroll_view = null;
		target.scrollView = null;
		target.iv_user_img = null;
		target.iv_qr_code = null;
		target.mProgress = null;
		target.tv_name = null;
		target.tv_course_desc = null;
		target.tv_score = null;
		target.layout_share_bg = null;
		target.refreshLayout = null;
		target.layout_recyclerView = null;
		target.makeCertificate = null;

		// The listeners are cleared before the references are dropped, so the views no longer hold
		// anonymous listeners that capture the activity.
		falseQuestionView.setOnClickListener(null);
		falseQuestionView = null;
		makeCertificateView.setOnClickListener(null);
		makeCertificateView = null;
		retryView.setOnClickListener(null);
		retryView = null;
		reviewView.setOnClickListener(null);
		reviewView = null;
		historyResultView.setOnClickListener(null);
		historyResultView = null;
	}
}
