/*
 * Looks up the appeal form's views, assigns them to the fragment's fields and routes three of them
 * to its click method; unbind undoes both. Two views act as both a field and a click source, so
 * each is found once and then cast.
 */
package com.talsaren.zhenhaowan.ui.usercenter.accountappeal.appeal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class AccountAppealFragment_ViewBinding implements Unbinder {
	private AccountAppealFragment target;

	private View view2131230970;

	private View view2131231781;

	private View view2131230843;

	@UiThread
	public AccountAppealFragment_ViewBinding(final AccountAppealFragment target, View source) {
		this.target = target;

		View view;
		target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", TextView.class);
		// A missing id throws here with the quoted binding named; castView then throws if the view
		// is not a TextView.
		view = Utils.findRequiredView(source, R.id.tv_reason_appeal, "field 'etReason' and method 'click'");
		target.etReason = Utils.castView(view, R.id.tv_reason_appeal, "field 'etReason'", TextView.class);
		view2131230970 = view;
		// Debouncing keeps a quick double tap on the reason row from opening two popups.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_type_select, "field 'etContact' and method 'click'");
		target.etContact = Utils.castView(view, R.id.tv_type_select, "field 'etContact'", TextView.class);
		view2131231781 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		target.tvUsing = Utils.findRequiredViewAsType(source, R.id.tv_using, "field 'tvUsing'", TextView.class);
		target.etUsingNum = Utils.findRequiredViewAsType(source, R.id.tv_using_number, "field 'etUsingNum'", EditText.class);
		view = Utils.findRequiredView(source, R.id.btn_next, "method 'click'");
		view2131230843 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		AccountAppealFragment target = this.target;
		// Copied to a local so the fragment's fields can still be cleared after the binding is
		// marked cleared; a second unbind throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After this the fragment's view fields are null, so any of its methods that read them
		// must not run after unbind.
		target.etAccount = null;
		target.etReason = null;
		target.etContact = null;
		target.tvUsing = null;
		target.etUsingNum = null;

		view2131230970.setOnClickListener(null);
		view2131230970 = null;
		view2131231781.setOnClickListener(null);
		view2131231781 = null;
		view2131230843.setOnClickListener(null);
		view2131230843 = null;
	}
}
