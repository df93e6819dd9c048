/*
 * The percent key: for example 50 becomes 0.5, which then becomes the pending operand.
 */
package com.melvinor.hindi.calculator;

/** %: the number shown as a fraction of 100. */
public class PercentClickListener extends FunctionClickListener {

	public PercentClickListener(CalculatorActivity activity) {
		super(activity);
	}

	@Override
	double apply(double x) {
		return x / 100;
	}
}
