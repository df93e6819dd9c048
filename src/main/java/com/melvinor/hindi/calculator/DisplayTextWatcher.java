/*
 * Resizes a text view every time its text changes, shrinking the size in step with the character
 * count.
 */
package com.melvinor.hindi.calculator;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Keeps a long number readable: up to maxLiveDigits characters the display keeps the text size
 * of its layout; longer text shrinks in proportion, no smaller than at maxTotalDigits.
 */
public class DisplayTextWatcher implements TextWatcher {

	final TextView display;
	final int maxTotalDigits, maxLiveDigits;
	/**
	 * The layout's starting size, converted to sp once at construction. getTextSize returns px,
	 * while the one-argument setTextSize takes sp.
	 */
	final float fullSize;

	public DisplayTextWatcher(CalculatorActivity activity, TextView display,
			int maxTotalDigits, int maxLiveDigits) {
		this.display = display;
		this.maxTotalDigits = maxTotalDigits;
		this.maxLiveDigits = maxLiveDigits;
		fullSize = activity.pxToSp(display.getTextSize());
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Clamping the length to the range maxLiveDigits to maxTotalDigits keeps the ratio at or
		// below 1. For example, with 20 and 45, 30 characters give fullSize*20/30 and 60
		// characters give fullSize*20/45.
		int length = Math.min(Math.max(s.length(), maxLiveDigits), maxTotalDigits);
		display.setTextSize(fullSize * maxLiveDigits / length);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
