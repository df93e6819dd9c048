/*
 * The 1 key: a digit key that appends "1".
 */
package com.melvinor.hindi.calculator;

public class Digit1ClickListener extends DigitClickListener {

	public Digit1ClickListener(CalculatorActivity activity) {
		super(activity, "1");
	}
}
