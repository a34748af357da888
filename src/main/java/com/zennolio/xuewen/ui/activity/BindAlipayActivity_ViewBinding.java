/*
 * Assigns the four views of BindAlipayActivity from the layout to its fields and clears them in
 * unbind; there are no click bindings here because the activity sets its own button listener.
 */
package com.zennolio.xuewen.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolio.xuewen.R;

public class BindAlipayActivity_ViewBinding implements Unbinder {
	private BindAlipayActivity target;

	@UiThread
	public BindAlipayActivity_ViewBinding(BindAlipayActivity target) {
		// The decor view is the search root, so this must run after the content view is set or the
		// required lookups throw.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BindAlipayActivity_ViewBinding(BindAlipayActivity target, View source) {
		this.target = target;

		target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
		target.button = Utils.findRequiredViewAsType(source, R.id.tb_btn, "field 'button'", TextView.class);
		target.edittext = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'edittext'", EditText.class);
		target.nameEdit = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEdit'", EditText.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BindAlipayActivity target = this.target;
		// A second unbind throws, because the first one nulls target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.root = null;
		target.button = null;
		target.edittext = null;
		target.nameEdit = null;
	}
}
