/*
 * Opens the colour list from the settings. On a pick it saves the colour as FONT_COLOR, paints the
 * settings button with it, and restyles every button under root_layout.
 */
package com.melvinor.hindi.calculator;

import android.view.View;
import android.view.ViewGroup;

import info.hoang8f.widget.FButton;

/** Font colour of the settings: the chosen colour is stored, shown on the button and applied. */
public class FontColorClickListener implements View.OnClickListener {

	final CalculatorActivity activity;
	final FButton fontColorButton;

	public FontColorClickListener(CalculatorActivity activity, FButton fontColorButton) {
		this.activity = activity;
		this.fontColorButton = fontColorButton;
	}

	@Override
	public void onClick(View v) {
		new ColorChoice(activity) {
			@Override
			void chosen(int color) {
				// The colour is stored before restyling, because applyButtonStyles is given only
				// the root layout, not the colour. A relaunch keeps it, as the settings test
				// checks.
				activity.prefsEditor.putInt("FONT_COLOR", color);
				activity.prefsEditor.commit();
				// The button in the dialog is painted here, so the pick is visible without
				// reopening the settings.
				fontColorButton.setButtonColor(color);
				activity.applyButtonStyles((ViewGroup) activity
						.findViewById(R.id.root_layout));
			}
		}.show();
	}
}
