/*
 * Builds the typed number one character at a time and passes each new text to enter.
 */
package com.melvinor.hindi.calculator;

/**
 * A digit key, or the dot: appends its character to the number being entered. A shown result is
 * not edited, the character starts a new number. A second dot in one number is ignored.
 */
class DigitClickListener extends KeyClickListener {

	final String digit;

	DigitClickListener(CalculatorActivity activity, String digit) {
		super(activity);
		this.digit = digit;
	}

	@Override
	void press() {
		// Right after "=" the shown result is dropped, so pressing 3 after "+2=" shows 3, not 43.
		String number = activity.justCalculated ? "" : shown();
		// The maxDigits cap counts every character, including the dot and a minus sign. At the cap
		// the key does nothing.
		if (number.length() < activity.maxDigits
				&& !(digit.equals(".") && number.contains(".")))
			enter(number + digit);
	}
}
