/*
 * The 9 key: a digit key that appends "9".
 */
package com.melvinor.hindi.calculator;

public class Digit9ClickListener extends DigitClickListener {

	public Digit9ClickListener(CalculatorActivity activity) {
		super(activity, "9");
	}
}
