/*
 * Opens the colour list on a long press. The pick is saved for every button that group returns,
 * keyed by the view id as a string, and then the whole layout is restyled.
 */
package com.melvinor.hindi.calculator;

import android.view.View;
import android.view.ViewGroup;

/**
 * Long click on a button: a colour choice. The colour is stored under the id of each button of
 * the group, as resetColors does, and applied. A function button's group is itself.
 */
public class FunctionLongClickListener implements View.OnLongClickListener {

	final CalculatorActivity activity;

	public FunctionLongClickListener(CalculatorActivity activity) {
		this.activity = activity;
	}

	/**
	 * Subclasses override this to widen the group. The base returns only the pressed button.
	 */
	View[] group(View button) {
		return new View[] { button };
	}

	@Override
	public boolean onLongClick(View button) {
		// The group is captured before the dialog opens, because chosen runs later, when a row is
		// tapped.
		final View[] group = group(button);
		new ColorChoice(activity) {
			@Override
			void chosen(int color) {
				for (View member : group)
					activity.prefsEditor.putInt(String.valueOf(member.getId()), color);
				activity.prefsEditor.commit();
				activity.applyButtonStyles((ViewGroup) activity
						.findViewById(R.id.root_layout));
			}
		}.show();
		// Returning true consumes the long click, so no normal key press follows it.
		return true;
	}
}
