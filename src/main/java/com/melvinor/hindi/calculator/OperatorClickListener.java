/*
 * Sets an operator as pending for the activity's calculate and records it with appendOperator.
 */
package com.melvinor.hindi.calculator;

/**
 * An operator key: evaluates what is pending, left to right, then waits for the right-hand
 * operand. A second operator in a row replaces the first, in the history too.
 */
class OperatorClickListener extends KeyClickListener {

	final String operator;

	OperatorClickListener(CalculatorActivity activity, String operator) {
		super(activity);
		this.operator = operator;
	}

	@Override
	void press() {
		// operandJustSet is true only when an operator came last with no number since. So for
		// "5+-3" the minus skips calculating and the history reads 5-3.
		if (!activity.operandJustSet)
			activity.calculate();
		activity.appendOperator(operator);
		activity.pendingOperator = operator;
		// Raised here so that enter keeps the accumulator, and a following operator only swaps
		// this one.
		activity.operandJustSet = true;
	}
}
