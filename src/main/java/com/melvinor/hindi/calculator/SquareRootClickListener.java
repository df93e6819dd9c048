/*
 * The square root key, computed with Math.sqrt in double precision, so 16 gives 4.
 */
package com.melvinor.hindi.calculator;

/** √: the square root of the number shown; a negative gives NaN. */
public class SquareRootClickListener extends FunctionClickListener {

	public SquareRootClickListener(CalculatorActivity activity) {
		super(activity);
	}

	@Override
	double apply(double x) {
		return Math.sqrt(x);
	}
}
