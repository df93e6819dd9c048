/*
 * Shows a titled list dialog of colour names and passes the colour at the tapped row to the
 * subclass's chosen.
 */
package com.melvinor.hindi.calculator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.TypedArray;

/**
 * The colour choice: a plain list of named colours (R.array.color_names, with the colours of
 * R.array.color_values at the same index). The picked colour goes to chosen.
 */
abstract class ColorChoice implements DialogInterface.OnClickListener {

	final CalculatorActivity activity;

	ColorChoice(CalculatorActivity activity) {
		this.activity = activity;
	}

	/**
	 * The dialog reports taps back to this object, so onClick receives the index of the tapped
	 * row.
	 */
	void show() {
		new AlertDialog.Builder(activity).setTitle("Choose a colour")
				.setItems(R.array.color_names, this).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The colour array is read only when a row is picked. A row whose value is not defined
		// gives 0. For example, row 11 gives Color.BLACK in the tests. The TypedArray is recycled
		// after the one read.
		TypedArray colors = activity.getResources().obtainTypedArray(
				R.array.color_values);
		chosen(colors.getColor(which, 0));
		colors.recycle();
	}

	abstract void chosen(int color);
}
