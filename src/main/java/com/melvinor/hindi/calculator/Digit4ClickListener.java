/*
 * The 4 key: a digit key that appends "4".
 */
package com.melvinor.hindi.calculator;

public class Digit4ClickListener extends DigitClickListener {

	public Digit4ClickListener(CalculatorActivity activity) {
		super(activity, "4");
	}
}
