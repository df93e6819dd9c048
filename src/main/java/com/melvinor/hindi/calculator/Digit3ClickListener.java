/*
 * The 3 key: a digit key that appends "3".
 */
package com.melvinor.hindi.calculator;

public class Digit3ClickListener extends DigitClickListener {

	public Digit3ClickListener(CalculatorActivity activity) {
		super(activity, "3");
	}
}
