/*
 * The C key puts every calculation field on the activity back to its starting value and empties
 * both displays.
 */
package com.melvinor.hindi.calculator;

/** C: clears the display, the history and the pending calculation. */
public class ClearClickListener extends KeyClickListener {

	public ClearClickListener(CalculatorActivity activity) {
		super(activity);
	}

	@Override
	void press() {
		activity.accumulator = null;
		activity.pendingOperand = null;
		// With no operator pending the value is the empty string, not null, which is also what
		// enter uses.
		activity.pendingOperator = "";
		activity.operandJustSet = false;
		activity.hasResult = false;
		activity.justCalculated = false;
		activity.updateMainDisplay("");
		activity.updateHistoryDisplay("");
	}
}
