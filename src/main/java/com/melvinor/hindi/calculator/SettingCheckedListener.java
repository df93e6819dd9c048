/*
 * Saves one switch's state under its key, refreshes the activity's cached beep and vibrate flags,
 * and restyles the buttons under root_layout.
 */
package com.melvinor.hindi.calculator;

import android.view.ViewGroup;
import android.widget.CompoundButton;

/** A switch of the settings: its state is stored under its key, then the settings are applied. */
abstract class SettingCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final CalculatorActivity activity;
	final String key;

	SettingCheckedListener(CalculatorActivity activity, String key) {
		this.activity = activity;
		this.key = key;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.prefsEditor.putBoolean(key, isChecked);
		activity.prefsEditor.commit();
		// Both flags are reread from the stored preferences whichever switch changed, so one class
		// serves all three switches. An absent key counts as on.
		activity.beepEnabled = activity.prefs.getBoolean("BEEP_ENABLE", true);
		activity.vibrateEnabled = activity.prefs.getBoolean("VIBRATE_ENABLE", true);
		// Restyling follows every switch change, so a change made in the settings shows at once.
		activity.applyButtonStyles((ViewGroup) activity.findViewById(R.id.root_layout));
	}
}
