/*
 * Stores the chosen language as CALC_LANG_CODE and re-renders the labels and display in it.
 */
package com.melvinor.hindi.calculator;

import android.widget.RadioGroup;

/** Language of the settings: code 1 is English, 0 the default Hindi; the display is re-rendered. */
public class LanguageCheckedListener implements RadioGroup.OnCheckedChangeListener {

	final CalculatorActivity activity;

	public LanguageCheckedListener(CalculatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any radio other than radio_lang_eng stores 0.
		activity.prefsEditor.putInt("CALC_LANG_CODE",
				checkedId == R.id.radio_lang_eng ? 1 : 0);
		activity.prefsEditor.commit();
		// The typed number survives the switch: the test's "12" stays 12 and only its script
		// changes.
		activity.applyLanguageAndFont();
	}
}
