/*
 * Dismisses the dialog it is set on when its button is pressed. Which button it was makes no
 * difference.
 */
package com.melvinor.hindi.calculator;

import android.content.DialogInterface;

/** OK of the "How to Use" dialog: closes it. */
public class HowToDialogOkListener implements DialogInterface.OnClickListener {

	public HowToDialogOkListener(CalculatorActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
