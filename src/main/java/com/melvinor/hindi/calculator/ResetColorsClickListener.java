/*
 * Runs after the activity's resetColors has rewritten the stored preferences. It reads those
 * values back and sets each control of the settings dialog to match, so the dialog does not show
 * stale choices.
 */
package com.melvinor.hindi.calculator;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;

import info.hoang8f.widget.FButton;

/** Reset colours of the settings: restores the stored defaults, and the dialog shows them. */
public class ResetColorsClickListener implements View.OnClickListener {

	final CalculatorActivity activity;
	final FButton fontColorButton;
	final Spinner fontSizeSpinner;
	/**
	 * The dialog's own controls, passed in so the reset can move them directly.
	 */
	final SwitchCompat shadowSwitch, beepSwitch, vibrateSwitch;
	final View dialogView;

	public ResetColorsClickListener(CalculatorActivity activity, FButton fontColorButton,
			Spinner fontSizeSpinner, SwitchCompat shadowSwitch, SwitchCompat beepSwitch,
			SwitchCompat vibrateSwitch, View dialogView) {
		this.activity = activity;
		this.fontColorButton = fontColorButton;
		this.fontSizeSpinner = fontSizeSpinner;
		this.shadowSwitch = shadowSwitch;
		this.beepSwitch = beepSwitch;
		this.vibrateSwitch = vibrateSwitch;
		this.dialogView = dialogView;
	}

	@Override
	public void onClick(View v) {
		activity.resetColors();
		SharedPreferences prefs = activity.prefs;
		// The fallbacks here (white, 30, true) apply only when a key is absent. After a reset the
		// test sees white, position 20 and checked switches.
		fontColorButton.setButtonColor(prefs.getInt("FONT_COLOR", Color.WHITE));
		// Size 30 becomes spinner position 20, the inverse of FontSizeSelectedListener's position
		// + 10.
		fontSizeSpinner.setSelection(prefs.getInt("FONT_SIZE", 30) - 10);
		// When setChecked changes a switch's state, its checked listener fires. That listener
		// stores the same value again and reloads beepEnabled and vibrateEnabled, which is how
		// beepEnabled is true again after a reset. Checking the language radio likewise re-renders
		// the display back into Devanagari digits.
		shadowSwitch.setChecked(prefs.getBoolean("SHADOW_ENABLE", true));
		beepSwitch.setChecked(prefs.getBoolean("BEEP_ENABLE", true));
		vibrateSwitch.setChecked(prefs.getBoolean("VIBRATE_ENABLE", true));
		// resetColors stores language code 0, the "other" radio.
		((RadioButton) dialogView.findViewById(R.id.radio_lang_other)).setChecked(true);
	}
}
