/*
 * The 6 key: a digit key that appends "6".
 */
package com.melvinor.hindi.calculator;

public class Digit6ClickListener extends DigitClickListener {

	public Digit6ClickListener(CalculatorActivity activity) {
		super(activity, "6");
	}
}
