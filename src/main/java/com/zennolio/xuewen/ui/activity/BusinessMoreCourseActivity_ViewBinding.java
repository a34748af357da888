/*
 * Binds BusinessMoreCourseActivity's magicIndicator and viewPager fields to views in its layout
 * and nulls them on unbind. findRequiredViewAsType throws, naming the quoted field, when an id is
 * absent or the view has another type.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BusinessMoreCourseActivity_ViewBinding implements Unbinder {
	private BusinessMoreCourseActivity target;

	@UiThread
	public BusinessMoreCourseActivity_ViewBinding(BusinessMoreCourseActivity target) {
		// The one-argument form searches the activity's decor view, so it works only after the
		// content view is set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BusinessMoreCourseActivity_ViewBinding(BusinessMoreCourseActivity target, View source) {
		this.target = target;

		target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BusinessMoreCourseActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is cleared before the fields, so any second unbind hits the check above and
		// throws.
		this.target = null;

		target.magicIndicator = null;
		target.viewPager = null;
	}
}
