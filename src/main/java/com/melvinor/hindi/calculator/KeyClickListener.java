/*
 * Every key press gives feedback first and then runs the subclass's press. The helpers shown and
 * enter read the hidden display and write a number back to it together with the pending operand.
 */
package com.melvinor.hindi.calculator;

import android.view.View;

/**
 * A calculator key. Each press beeps and vibrates as the settings say, then does the key's work
 * on the activity's untranslated display and its pending calculation.
 */
abstract class KeyClickListener implements View.OnClickListener {

	final CalculatorActivity activity;

	KeyClickListener(CalculatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.beepEnabled)
			activity.playBeep();
		// Each vibration lasts 40 milliseconds.
		if (activity.vibrateEnabled)
			activity.vibrator.vibrate(40);
		press();
	}

	abstract void press();

	/** The number on the display, untranslated. */
	String shown() {
		// The hidden display keeps ASCII digits, so Double.valueOf can parse it whatever script
		// the visible display uses.
		return activity.hiddenDisplay.getText().toString();
	}

	/**
	 * Shows a number that the user made. It becomes the pending right-hand operand. After "=" it
	 * starts a new calculation.
	 */
	void enter(String number) {
		// The old calculation is dropped only when a result is shown and no operator has been
		// pressed since. After "2+3=" then 7, the history empties. After "2+3=+" then 7, the 5
		// stays as the left operand.
		if (activity.justCalculated && !activity.operandJustSet) {
			activity.accumulator = null;
			activity.pendingOperator = "";
			activity.updateHistoryDisplay("");
		}
		activity.justCalculated = false;
		// Clearing both flags makes the next digit append to this number and lets the next
		// operator calculate.
		activity.operandJustSet = false;
		activity.updateMainDisplay(number);
		try {
			activity.pendingOperand = Double.valueOf(number);
		} catch (NumberFormatException e) {
			// "", "." or "-" holds no number yet.
			activity.pendingOperand = null;
		}
	}
}
