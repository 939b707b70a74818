/*
 * Restyles the EditText children that a NumberPicker adds, so the number in its edit field is
 * drawn at 24 sp in white, whichever of the two overridden addView overloads adds it.
 */
package example.com.datecalc;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

//**************************************
// NumberPicker with a custom text size and color
//**************************************
public class NumberPickerEx extends NumberPicker {
    public NumberPickerEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //**************************************
    // Style child views as they are added
	//**************************************
    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        // The child is styled only after the parent has attached it.
        super.addView(child, params);

        updateView(child);
    }

	@Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        updateView(child);
    }

    //**************************************
	// Apply text size and color to the edit field
	//**************************************
	private void updateView(View view) {
		// Only EditText children change; other children keep their default look.
		if (view instanceof EditText) {
			EditText editText = (EditText)view;
			// A size of 24 sp follows the system font-scale setting, while the white color stays
			// fixed whatever the theme.
			editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
			editText.setTextColor(Color.WHITE);
		}
    }
}
