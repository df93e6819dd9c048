/*
 * Parses the shown text, runs the subclass's apply on it, and shows the formatted result through
 * enter.
 */
package com.melvinor.hindi.calculator;

/**
 * A function key: works on the number shown. The result takes part in the next operation; after
 * "=" it starts a new calculation.
 */
abstract class FunctionClickListener extends KeyClickListener {

	FunctionClickListener(CalculatorActivity activity) {
		super(activity);
	}

	@Override
	void press() {
		try {
			// formatNumber shapes the double for the display; for example 1/4 shows as 0.25 and
			// 1/0 as Infinity.
			enter(activity.formatNumber(apply(Double.valueOf(shown()))));
		} catch (NumberFormatException e) {
			// No number is shown to work on.
		}
	}

	abstract double apply(double x);
}
