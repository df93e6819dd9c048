/*
 * Adds or removes a leading minus sign and passes the result to enter.
 */
package com.melvinor.hindi.calculator;

/** ±: changes the sign of the number shown. */
public class PlusMinusClickListener extends KeyClickListener {

	public PlusMinusClickListener(CalculatorActivity activity) {
		super(activity);
	}

	@Override
	void press() {
		String number = shown();
		// On an empty display this gives "-", which parses to no operand.
		enter(number.startsWith("-") ? number.substring(1) : "-" + number);
	}
}
