/*
 * The 8 key: a digit key that appends "8".
 */
package com.melvinor.hindi.calculator;

public class Digit8ClickListener extends DigitClickListener {

	public Digit8ClickListener(CalculatorActivity activity) {
		super(activity, "8");
	}
}
