/*
 * The 7 key: a digit key that appends "7".
 */
package com.melvinor.hindi.calculator;

public class Digit7ClickListener extends DigitClickListener {

	public Digit7ClickListener(CalculatorActivity activity) {
		super(activity, "7");
	}
}
