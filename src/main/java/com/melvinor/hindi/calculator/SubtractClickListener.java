/*
 * The subtract key: an operator key that sets "-" as the pending operator.
 */
package com.melvinor.hindi.calculator;

public class SubtractClickListener extends OperatorClickListener {

	public SubtractClickListener(CalculatorActivity activity) {
		super(activity, "-");
	}
}
