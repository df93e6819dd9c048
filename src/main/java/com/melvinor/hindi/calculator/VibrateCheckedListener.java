/*
 * The vibrate switch, stored under VIBRATE_ENABLE and read back into vibrateEnabled.
 */
package com.melvinor.hindi.calculator;

public class VibrateCheckedListener extends SettingCheckedListener {

	public VibrateCheckedListener(CalculatorActivity activity) {
		super(activity, "VIBRATE_ENABLE");
	}
}
