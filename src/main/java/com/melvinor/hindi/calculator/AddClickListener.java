/*
 * The add key: an operator key that sets "+" as the pending operator.
 */
package com.melvinor.hindi.calculator;

public class AddClickListener extends OperatorClickListener {

	public AddClickListener(CalculatorActivity activity) {
		super(activity, "+");
	}
}
