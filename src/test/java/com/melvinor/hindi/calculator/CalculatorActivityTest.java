/*
 * Robolectric tests that drive the launched activity by clicking its real keys and menu items.
 * They then read the visible display and history, button styles, stored preferences and started
 * intents. Keys are named by single characters, so a whole key sequence reads as one string. Each
 * test starts from a fresh launch, and relaunches within a test see what the earlier activity
 * stored, which is how persistence is checked. Expected numbers are written in ASCII and converted
 * to the default script before comparing.
 */
package com.melvinor.hindi.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import info.hoang8f.widget.FButton;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** What the calculator does, tried from the activity as the host starts it, through its own views. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest {

	/**
	 * Each character stands for the key at the same index of KEY_IDS: '<' is backspace, '²'
	 * square, '√' root, 'i' inverse and '%' percent. The two must stay in step.
	 */
	static final String KEYS = "0123456789.+-x/=C<±²√i%";
	static final int[] KEY_IDS = { R.id.bt_0, R.id.bt_1, R.id.bt_2, R.id.bt_3, R.id.bt_4,
			R.id.bt_5, R.id.bt_6, R.id.bt_7, R.id.bt_8, R.id.bt_9, R.id.bt_dot, R.id.bt_add,
			R.id.bt_sub, R.id.bt_mul, R.id.bt_div, R.id.bt_equal, R.id.bt_clear, R.id.bt_bks,
			R.id.bt_pm, R.id.bt_sqr, R.id.bt_sqrt, R.id.bt_inv, R.id.bt_pcnt };

	CalculatorActivity activity;

	@Before
	public void setUp() {
		// ShadowMediaPlayer needs media info for a data source before a player on it can be
		// prepared and started. Here the beep resource gets a duration of 100 ms and no
		// preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
				"android.resource://com.melvinor.hindi.calculator/" + R.raw.beep_28),
				new ShadowMediaPlayer.MediaInfo(100, 0));
		activity = launch();
	}

	CalculatorActivity launch() {
		// setup drives create, start and resume, so the help dialog and stored styles are in place
		// when it returns.
		return Robolectric.buildActivity(CalculatorActivity.class).setup().get();
	}

	void press(String keys) {
		// A character that is not in KEYS gives index -1 and an ArrayIndexOutOfBoundsException.
		for (char key : keys.toCharArray())
			activity.findViewById(KEY_IDS[KEYS.indexOf(key)]).performClick();
	}

	String display() {
		// display_value is the visible display, shown in the current language.
		return ((TextView) activity.findViewById(R.id.display_value)).getText().toString();
	}

	String history() {
		return ((TextView) activity.findViewById(R.id.history_value)).getText().toString();
	}

	/** The text with its digits in Devanagari, as the default language shows it. */
	static String hi(String text) {
		StringBuilder hindi = new StringBuilder();
		// Adding a digit's offset from '0' to '०' gives its Devanagari digit. Dots, operators and
		// letters pass through unchanged, so hi("1.0E20") keeps its E and dot.
		for (char c : text.toCharArray())
			hindi.append(c >= '0' && c <= '9' ? (char) ('०' + c - '0') : c);
		return hindi.toString();
	}

	void assertCalc(String keys, String shown) {
		// Pressing C first makes each case start from an empty calculation. The key string doubles
		// as the failure message.
		press("C" + keys);
		assertEquals(keys, hi(shown), display());
	}

	FButton button(CalculatorActivity calculator, int id) {
		return (FButton) calculator.findViewById(id);
	}

	int color(int id) {
		return activity.getResources().getColor(id);
	}

	AlertDialog menu(int id) {
		// RoboMenu lets the activity inflate its real menu, so items are found by id. The dialog
		// the item opens is read back through the shadow.
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onOptionsItemSelected(menu.findItem(id));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	void chooseColor(int index) {
		// Taps a row of the latest colour list. In these tests row 0 is alizarin, 1 carrot, 2 sun
		// flower and 11 black.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
	}

	String nextStarted() {
		// Reads the data of the next intent the activity started, which is the address opened by a
		// menu item.
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	@Test
	public void startStoresDefaultsShowsHelpAndLaterLaunchesApplyStoredValues() {
		// The first launch shows the help dialog without any menu action.
		AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("How to Use", shadowOf(help).getTitle());
		help.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Dismissal runs through the main looper, so the looper is drained before isShowing is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(help.isShowing());
		assertEquals(color(R.color.fbutton_color_amethyst), button(activity, R.id.bt_add).getButtonColor());
		assertEquals("१", button(activity, R.id.bt_1).getText().toString());
		assertEquals("", display());
		assertEquals("", history());
		// Offline the real ad SDK loads nothing, and nothing breaks.
		assertFalse(activity.interstitialAd.isLoaded());

		// A colour stored under a button's id overrides the default on the next launch, and that
		// launch shows no help.
		activity.prefsEditor.putInt(String.valueOf(R.id.bt_add), Color.BLACK).commit();
		ShadowAlertDialog.reset();
		assertEquals(Color.BLACK, button(launch(), R.id.bt_add).getButtonColor());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// With SHOW_HELP set to 20, the next launch shows the help again.
		activity.prefsEditor.putInt("SHOW_HELP", 20).commit();
		launch();
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void numberEntry() {
		press("12.5");
		assertEquals("१२.५", display());
		assertCalc("1..5", "1.5");
		press("+2=3");
		assertEquals(hi("3"), display());
		assertEquals("", history());
		press("C");
		// One press more than maxDigits: the extra one is refused, so the length stops at the cap.
		for (int i = 0; i <= activity.maxDigits; i++)
			press("9");
		assertEquals(activity.maxDigits, display().length());
	}

	@Test
	public void arithmeticLeftToRight() {
		assertCalc("12+3=", "15");
		assertEquals(hi("12+3"), history());
		// Shows 20, not 14: operators apply left to right, without precedence.
		assertCalc("2+3x4=", "20");
		// The minus replaces the plus in both the calculation and the history.
		assertCalc("5+-3=", "2");
		assertEquals(hi("5-3"), history());
		// Shows 0.3, not the raw double sum.
		assertCalc("0.1+0.2=", "0.3");
		assertCalc("1/0=", "Infinity");
		assertCalc("8/2==", "4");
		assertCalc("5+==", "10");
		// A result of 10^20 is shown in exponent form.
		assertCalc("10000000000x10000000000=", "1.0E20");
		// Under a German locale the dot stays the decimal mark, both on screen and when the shown
		// text is parsed back.
		Locale.setDefault(Locale.GERMANY);
		assertCalc("5/2=", "2.5");
		assertCalc("4i+1=", "1.25");
		// Set back so later tests run under the US locale.
		Locale.setDefault(Locale.US);
	}

	@Test
	public void editing() {
		// C in the middle of a calculation empties both displays, and "4=" then shows just 4.
		press("12+3C");
		assertEquals("", display());
		assertEquals("", history());
		press("4=");
		assertEquals(hi("4"), display());
		assertCalc("123<", "12");
		assertCalc("5±", "-5");
		// A second ± removes the minus again.
		press("±");
		assertEquals(hi("5"), display());
	}

	@Test
	public void functionsOnTheNumberShown() {
		assertCalc("3²", "9");
		assertCalc("16√", "4");
		assertCalc("5±√", "NaN");
		assertCalc("4i", "0.25");
		assertCalc("0i", "Infinity");
		assertCalc("50%", "0.5");
		assertCalc("3²+1=", "10");
		// A function after "=" starts a new calculation, which is why the history is empty.
		assertCalc("2+3=²", "25");
		assertEquals("", history());
	}

	@Test
	public void longNumbersShrinkTheDisplay() {
		TextView display = (TextView) activity.findViewById(R.id.display_value);
		// getTextSize returns px, so expectations are scaled from this value.
		float fullSize = display.getTextSize();
		// 20 characters still fit at full size. Ten more shrink the text to 20/30, and 60 in all
		// stop at the 45-character floor.
		press("12345678901234567890");
		assertEquals(fullSize, display.getTextSize(), 0.01f);
		press("1234567890");
		assertEquals(fullSize * 20 / 30, display.getTextSize(), 0.01f);
		press("123456789012345678901234567890");
		assertEquals(fullSize * 20 / 45, display.getTextSize(), 0.01f);
	}

	@Test
	public void pressesBeepAndVibrateOnlyWhileOn() {
		press("1");
		MediaPlayer beep = activity.beepPlayer;
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(beep).getState());
		assertTrue(shadowOf(activity.vibrator).isVibrating());
		// The completion listener releases the player, leaving it in the END state.
		shadowOf(beep).invokeCompletionListener();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(beep).getState());

		AlertDialog settings = menu(R.id.action_settings);
		// Clicking the switches in the settings turns beep and vibrate off.
		settings.findViewById(R.id.switch_beep).performClick();
		settings.findViewById(R.id.switch_vibrate).performClick();
		// Clears the earlier vibration, so the check sees only the new press.
		activity.vibrator.cancel();
		press("2");
		// The same player is still held, so no new beep was created.
		assertSame(beep, activity.beepPlayer);
		assertFalse(shadowOf(activity.vibrator).isVibrating());
	}

	@Test
	public void longClickColoursItsGroupAndTheColoursSurviveARelaunch() {
		// Long presses on a digit, an operator and a function colour their groups: all ten digits,
		// all four operators, and the root key alone.
		activity.findViewById(R.id.bt_5).performLongClick();
		chooseColor(0);
		activity.findViewById(R.id.bt_sub).performLongClick();
		chooseColor(1);
		activity.findViewById(R.id.bt_sqrt).performLongClick();
		chooseColor(2);
		CalculatorActivity later = launch();
		for (int i = 0; i < 10; i++)
			assertEquals(color(R.color.fbutton_color_alizarin), button(later, KEY_IDS[i]).getButtonColor());
		for (int id : new int[] { R.id.bt_add, R.id.bt_sub, R.id.bt_mul, R.id.bt_div })
			assertEquals(color(R.color.fbutton_color_carrot), button(later, id).getButtonColor());
		assertEquals(color(R.color.fbutton_color_sun_flower), button(later, R.id.bt_sqrt).getButtonColor());
		// Keys outside those groups keep their defaults after the relaunch.
		assertEquals(color(R.color.my_indigo), button(later, R.id.bt_sqr).getButtonColor());
		assertEquals(color(R.color.my_grey), button(later, R.id.bt_dot).getButtonColor());
	}

	@Test
	public void settingsApplyAndSurviveARelaunch() {
		press("12");
		AlertDialog settings = menu(R.id.action_settings);
		settings.findViewById(R.id.btn_font_color).performClick();
		chooseColor(11);
		assertEquals(Color.BLACK, ((FButton) settings.findViewById(R.id.btn_font_color)).getButtonColor());
		((Spinner) settings.findViewById(R.id.spinner_font_size)).setSelection(5);
		shadowOf(Looper.getMainLooper()).idle();
		settings.findViewById(R.id.switch_shadow).performClick();
		settings.findViewById(R.id.radio_lang_eng).performClick();
		// Switching to English shows the typed number in ASCII digits.
		assertEquals("12", display());
		settings.findViewById(R.id.btn_close).performClick();
		assertFalse(settings.isShowing());

		FButton one = button(launch(), R.id.bt_1);
		assertEquals("1", one.getText().toString());
		assertEquals(Color.BLACK, one.getCurrentTextColor());
		// The stored 15 sp is applied as px, so the expectation is scaled by scaledDensity.
		assertEquals(15 * activity.getResources().getDisplayMetrics().scaledDensity, one.getTextSize(), 0.01f);
		assertFalse(one.isShadowEnabled());
	}

	@Test
	public void resetRestoresTheDefaultsAndTheDialogShowsThem() {
		activity.findViewById(R.id.bt_5).performLongClick();
		chooseColor(0);
		press("12");
		AlertDialog settings = menu(R.id.action_settings);
		settings.findViewById(R.id.switch_shadow).performClick();
		settings.findViewById(R.id.switch_beep).performClick();
		settings.findViewById(R.id.radio_lang_eng).performClick();
		settings.findViewById(R.id.btn_font_color).performClick();
		chooseColor(11);
		// Reset undoes the digit colour, the switches, the language and the font colour all at
		// once.
		settings.findViewById(R.id.bt_reset_colors).performClick();
		assertEquals(Color.WHITE, ((FButton) settings.findViewById(R.id.btn_font_color)).getButtonColor());
		assertEquals(20, ((Spinner) settings.findViewById(R.id.spinner_font_size)).getSelectedItemPosition());
		assertTrue(((SwitchCompat) settings.findViewById(R.id.switch_shadow)).isChecked());
		assertTrue(((SwitchCompat) settings.findViewById(R.id.switch_beep)).isChecked());
		assertTrue(((RadioButton) settings.findViewById(R.id.radio_lang_other)).isChecked());
		// The display is back in Devanagari because the language radio was reset.
		assertEquals("१२", display());
		assertEquals(color(R.color.fbutton_color_wet_asphalt), button(activity, R.id.bt_5).getButtonColor());
		assertTrue(activity.beepEnabled);
	}

	@Test
	public void helpShowsHowToUse() {
		// Clears the launch's help dialog, so the dialog read next is the one the menu opened.
		ShadowAlertDialog.reset();
		assertEquals("How to Use", shadowOf(menu(R.id.action_help)).getTitle());
	}

	@Test
	public void feedbackOpensTheStoreListingOfItsStoreOrTheWebPage() {
		// The default installer gives a market listing. A different installer package gives that
		// store's own scheme.
		menu(R.id.action_feedback);
		assertEquals("market://details?id=com.melvinor.hindi.calculator", nextStarted());
		activity.getPackageManager().setInstallerPackageName(activity.getPackageName(),
				"com.amazon.venezia");
		menu(R.id.action_feedback);
		assertEquals("amzn://apps/android?p=com.melvinor.hindi.calculator", nextStarted());

		String web = "http://www.amazon.com/gp/mas/dl/android?p=com.melvinor.hindi.calculator";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		// With activity checking on, the store scheme cannot be resolved, so the web address is
		// used. The browser entry is what resolves it.
		shadowOf(activity.getApplication()).checkActivities(true);
		menu(R.id.action_feedback);
		assertEquals(web, nextStarted());
	}

	@Test
	public void shareOffersTheAppAndItsStoreAddress() {
		menu(R.id.action_share);
		// Share starts a chooser that wraps a send intent. Its text names the app and ends with
		// the listing address.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT))
				.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.contains("'Hindi Calculator'")
				&& text.endsWith("details?id=com.melvinor.hindi.calculator"));
	}

	@Test
	public void moreAppsOpenTheirOwnListings() {
		// Each more-apps item opens the listing of another app.
		menu(R.id.action_dn_rain);
		assertEquals("market://details?id=com.melvinor.indian.rain.sound", nextStarted());
	}
}
