/*
 * Colours all ten digit keys as one group when any of them is long-pressed.
 */
package com.melvinor.hindi.calculator;

import android.view.View;

/** Long click on a digit: the colour goes to all ten digits. */
public class DigitLongClickListener extends FunctionLongClickListener {

	public DigitLongClickListener(CalculatorActivity activity) {
		super(activity);
	}

	@Override
	View[] group(View button) {
		// The same ten buttons come back whichever digit was pressed. The dot is not in the group,
		// so it keeps its own colour, as the relaunch test checks.
		return new View[] { activity.buttonDigit0, activity.buttonDigit1,
				activity.buttonDigit2, activity.buttonDigit3, activity.buttonDigit4,
				activity.buttonDigit5, activity.buttonDigit6, activity.buttonDigit7,
				activity.buttonDigit8, activity.buttonDigit9 };
	}
}
