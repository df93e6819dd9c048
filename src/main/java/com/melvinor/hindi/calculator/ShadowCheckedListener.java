/*
 * The shadow switch, stored under SHADOW_ENABLE for the button styling.
 */
package com.melvinor.hindi.calculator;

public class ShadowCheckedListener extends SettingCheckedListener {

	public ShadowCheckedListener(CalculatorActivity activity) {
		super(activity, "SHADOW_ENABLE");
	}
}
