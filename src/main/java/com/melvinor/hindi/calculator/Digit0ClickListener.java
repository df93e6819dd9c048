/*
 * The 0 key: a digit key that appends "0".
 */
package com.melvinor.hindi.calculator;

public class Digit0ClickListener extends DigitClickListener {

	public Digit0ClickListener(CalculatorActivity activity) {
		super(activity, "0");
	}
}
