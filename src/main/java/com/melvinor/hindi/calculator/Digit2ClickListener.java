/*
 * The 2 key: a digit key that appends "2".
 */
package com.melvinor.hindi.calculator;

public class Digit2ClickListener extends DigitClickListener {

	public Digit2ClickListener(CalculatorActivity activity) {
		super(activity, "2");
	}
}
