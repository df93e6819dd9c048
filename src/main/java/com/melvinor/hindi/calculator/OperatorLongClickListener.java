/*
 * Groups add, subtract, multiply and divide, so a long press on any of them colours all four.
 */
package com.melvinor.hindi.calculator;

import android.view.View;

/** Long click on an operator: the colour goes to all four operators. */
public class OperatorLongClickListener extends FunctionLongClickListener {

	public OperatorLongClickListener(CalculatorActivity activity) {
		super(activity);
	}

	@Override
	View[] group(View button) {
		// Order does not matter: each button gets the same colour, stored under its own id.
		return new View[] { activity.buttonAdd, activity.buttonSubtract,
				activity.buttonMultiply, activity.buttonDivide };
	}
}
