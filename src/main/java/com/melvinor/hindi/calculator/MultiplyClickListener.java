/*
 * The multiply key: an operator key that sets "x", which is how the history shows it.
 */
package com.melvinor.hindi.calculator;

public class MultiplyClickListener extends OperatorClickListener {

	public MultiplyClickListener(CalculatorActivity activity) {
		super(activity, "x");
	}
}
