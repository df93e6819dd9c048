/*
 * The equals key runs the activity's calculate and then clears the waiting flag.
 */
package com.melvinor.hindi.calculator;

/**
 * "=": evaluates the pending operation. It ends the wait for an operand, so a repeated "=" after
 * an operator reuses the accumulator as the right-hand operand.
 */
public class EqualClickListener extends KeyClickListener {

	public EqualClickListener(CalculatorActivity activity) {
		super(activity);
	}

	@Override
	void press() {
		activity.calculate();
		// Without this reset, the next operator would skip calculate as though no number had been
		// typed since.
		activity.operandJustSet = false;
	}
}
