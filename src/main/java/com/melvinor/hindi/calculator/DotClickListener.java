/*
 * The dot key: a digit key whose duplicate check refuses a second ".".
 */
package com.melvinor.hindi.calculator;

public class DotClickListener extends DigitClickListener {

	public DotClickListener(CalculatorActivity activity) {
		super(activity, ".");
	}
}
