/*
 * Closes the settings dialog and, on the way out, shows a full-screen ad if one is ready.
 */
package com.melvinor.hindi.calculator;

import android.app.AlertDialog;
import android.view.View;

/** Close of the settings: dismisses them, shows the interstitial if one has loaded, loads the next. */
public class CloseDialogClickListener implements View.OnClickListener {

	final CalculatorActivity activity;
	final AlertDialog dialog;

	public CloseDialogClickListener(CalculatorActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// Because of this check, show is only called on an ad that has loaded. Offline no ad ever
		// loads, as the tests check.
		if (activity.interstitialAd.isLoaded())
			activity.interstitialAd.show();
		// A new load starts after every close, so a later close may find an ad ready.
		activity.loadInterstitialAd();
	}
}
