/*
 * Saves the spinner pick as FONT_SIZE and restyles the buttons under root_layout straight away.
 */
package com.melvinor.hindi.calculator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/** Font size spinner of the settings: it lists "10" to "50", so the size is position + 10. */
public class FontSizeSelectedListener implements AdapterView.OnItemSelectedListener {

	final CalculatorActivity activity;

	public FontSizeSelectedListener(CalculatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Position 5 stores 15, the sp size the relaunched buttons show in the settings test.
		// ResetColorsClickListener subtracts 10 to get a position back, so both offsets must
		// match.
		activity.prefsEditor.putInt("FONT_SIZE", position + 10);
		activity.prefsEditor.commit();
		activity.applyButtonStyles((ViewGroup) activity.findViewById(R.id.root_layout));
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
