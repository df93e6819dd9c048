/*
 * Frees a beep's MediaPlayer as soon as playback completes, so a finished player cannot be started
 * again.
 */
package com.melvinor.hindi.calculator;

import android.media.MediaPlayer;

/** Releases a key's beep player once the beep has played. */
public class BeepCompletionListener implements MediaPlayer.OnCompletionListener {

	public BeepCompletionListener(CalculatorActivity activity) {
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		player.release();
	}
}
