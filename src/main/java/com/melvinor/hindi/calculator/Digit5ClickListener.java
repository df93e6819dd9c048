/*
 * The 5 key: a digit key that appends "5".
 */
package com.melvinor.hindi.calculator;

public class Digit5ClickListener extends DigitClickListener {

	public Digit5ClickListener(CalculatorActivity activity) {
		super(activity, "5");
	}
}
