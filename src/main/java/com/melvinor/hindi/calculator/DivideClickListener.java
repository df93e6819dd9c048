/*
 * The divide key: an operator key that sets "/" as the pending operator.
 */
package com.melvinor.hindi.calculator;

public class DivideClickListener extends OperatorClickListener {

	public DivideClickListener(CalculatorActivity activity) {
		super(activity, "/");
	}
}
