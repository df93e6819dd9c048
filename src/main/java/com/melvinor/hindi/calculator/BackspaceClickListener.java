/*
 * The backspace key drops the last character and passes the shorter text to enter.
 */
package com.melvinor.hindi.calculator;

/** ⌫: removes the last character of the number shown. */
public class BackspaceClickListener extends KeyClickListener {

	public BackspaceClickListener(CalculatorActivity activity) {
		super(activity);
	}

	@Override
	void press() {
		String number = shown();
		// An empty display stays empty. Otherwise the pending operand follows the shortened text.
		if (number.length() > 0)
			enter(number.substring(0, number.length() - 1));
	}
}
