/*
 * The 1/x key. apply works in double, so 4 gives 0.25, not 0.
 */
package com.melvinor.hindi.calculator;

/** 1/x: one over the number shown; 0 gives Infinity. */
public class InverseClickListener extends FunctionClickListener {

	public InverseClickListener(CalculatorActivity activity) {
		super(activity);
	}

	@Override
	double apply(double x) {
		return 1 / x;
	}
}
