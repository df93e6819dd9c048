/*
 * The x² key. For example, 3 gives 9, and "2+3=²" squares the result 5 to 25.
 */
package com.melvinor.hindi.calculator;

/** x²: the square of the number shown. */
public class SquareClickListener extends FunctionClickListener {

	public SquareClickListener(CalculatorActivity activity) {
		super(activity);
	}

	@Override
	double apply(double x) {
		return x * x;
	}
}
