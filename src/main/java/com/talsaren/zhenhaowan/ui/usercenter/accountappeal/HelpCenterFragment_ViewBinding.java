/*
 * Wires four help-center rows to the fragment's clickAppeal handler and detaches them again. The
 * constructor finds each row, keeps it in a field and installs a listener that forwards the
 * clicked view, so clickAppeal must tell the rows apart by id. unbind undoes this exactly once.
 */
package com.talsaren.zhenhaowan.ui.usercenter.accountappeal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class HelpCenterFragment_ViewBinding implements Unbinder {
	private HelpCenterFragment target;

	private View view2131230973;

	private View view2131230977;

	private View view2131230965;

	private View view2131230970;

	@UiThread
	public HelpCenterFragment_ViewBinding(final HelpCenterFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the layout lacks this id; the quoted text only names the
		// binding in that error.
		view = Utils.findRequiredView(source, R.id.ll_help_qq, "method 'clickAppeal'");
		view2131230973 = view;
		// DebouncingOnClickListener drops a second tap that arrives before the first is handled,
		// so one quick double tap runs clickAppeal once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickAppeal(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_help_wechat, "method 'clickAppeal'");
		view2131230977 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickAppeal(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_help_appeal, "method 'clickAppeal'");
		view2131230965 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickAppeal(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_help_result, "method 'clickAppeal'");
		view2131230970 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clickAppeal(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// A second unbind fails here, because the first call nulls target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		// Removing each listener drops the anonymous listener's reference to the fragment; nulling
		// the field releases the row.
		view2131230973.setOnClickListener(null);
		view2131230973 = null;
		view2131230977.setOnClickListener(null);
		view2131230977 = null;
		view2131230965.setOnClickListener(null);
		view2131230965 = null;
		view2131230970.setOnClickListener(null);
		view2131230970 = null;
	}
}
