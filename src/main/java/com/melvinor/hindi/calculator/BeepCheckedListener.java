/*
 * The beep switch, stored under BEEP_ENABLE and read back into beepEnabled.
 */
package com.melvinor.hindi.calculator;

public class BeepCheckedListener extends SettingCheckedListener {

	public BeepCheckedListener(CalculatorActivity activity) {
		super(activity, "BEEP_ENABLE");
	}
}
