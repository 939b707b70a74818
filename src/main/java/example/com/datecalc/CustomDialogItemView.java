/*
 * A FrameLayout row that inflates listview_dialoginfo into itself and exposes that layout's
 * select_radiobutton through the Checkable interface, so a containing list can set and read each
 * row's checked state.
 */
package example.com.datecalc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.RadioButton;

public class CustomDialogItemView extends FrameLayout implements Checkable{
	private RadioButton select_radiobutton = null;
	private Common common = null;

	public CustomDialogItemView(Context context) {
		super(context);
		initialize();
	}

	public CustomDialogItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public CustomDialogItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Only this three-argument constructor fills common; the other two leave it null.
		common = (Common)context.getApplicationContext();
		initialize();
	}

	// Viewのレイアウトに必要な情報を取得、
	private void initialize() {
		// The layout is inflated with a null root and then added as a child, so findViewById below
		// can find the radio button inside it.
		addView(inflate(getContext(), R.layout.listview_dialoginfo, null));
		select_radiobutton = (RadioButton)findViewById(R.id.select_radiobutton);
	}

	/**
	 * RaddioButtonのisChecked
	 */
	public boolean isChecked() {
		return select_radiobutton.isChecked();
	}

	/**
	 * RaddioButtonにチェックがあるかどうか変更する
	 */
	public void setChecked(boolean checked) {
		select_radiobutton.setChecked(checked);
	}

	/**
	 * toggleでは何もしない
	 */
	public void toggle() {
	}
}
