/*
 * Runs a four-function calculator screen whose colors, fonts and language the user can change, and
 * keeps every entry in two forms: plain ASCII text in off-screen views and a digit-translated copy
 * in the visible display and history views. Button listeners built in the constructor and onCreate
 * drive calculate, appendOperator and the display updaters, which share the accumulator, pending
 * operand, operator and flag fields. Styles, language, sound and vibration choices persist in one
 * private preferences file; onCreate reads them, and resetColors, applyButtonStyles and
 * applyLanguageAndFont write or reapply them. The options menu opens help, settings, sharing and
 * store listings.
 */
package com.melvinor.hindi.calculator;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import info.hoang8f.widget.FButton;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CalculatorActivity extends AppCompatActivity {

	int maxDigits = 100;
	TextView displayValue, historyValue;
	/**
	 * Off-screen copies of the display and history holding the untranslated ASCII text. Formatting
	 * and appendOperator read these, and applyLanguageAndFont re-translates from them on a
	 * language change, so text must be set through updateMainDisplay or updateHistoryDisplay to
	 * keep both copies in step.
	 */
	TextView hiddenDisplay, historyInput;
	/**
	 * Left operand and running result; null means nothing has been combined yet, and calculate
	 * treats it as 0.
	 */
	Double accumulator;
	/**
	 * Right operand waiting for pendingOperator; calculate consumes it and sets it back to null,
	 * and formatNumber may overwrite it while resultPending is true.
	 */
	Double pendingOperand;
	/**
	 * When true, calculate copies the accumulator into pendingOperand instead of doing arithmetic,
	 * and the history shows only the accumulator.
	 */
	boolean operandJustSet;
	/**
	 * hasResult turns true after each arithmetic step in calculate, justCalculated turns true on
	 * every calculate call, and resultPending is read and cleared in formatNumber.
	 */
	boolean hasResult;
	boolean justCalculated;
	boolean resultPending;
	/**
	 * Compared against "+", "-", "x" and "/" in calculate and appendOperator; any other value,
	 * including this initial empty string, makes calculate take the pending operand itself as the
	 * result.
	 */
	String pendingOperator = "";

	FButton buttonDigit0, buttonDigit1, buttonDigit2, buttonDigit3,
			buttonDigit4, buttonDigit5, buttonDigit6, buttonDigit7,
			buttonDigit8, buttonDigit9, buttonDot, buttonClear, buttonEqual,
			buttonAdd, buttonSubtract, buttonMultiply, buttonDivide,
			buttonPlusMinus, buttonBackspace, buttonSquare, buttonInverse,
			buttonSquareRoot, buttonPercent;

	/**
	 * Each long-click handler is shared by a whole group of buttons and is created once in the
	 * constructor.
	 */
	View.OnLongClickListener functionLongClick, operatorLongClick, digitLongClick;

	/**
	 * Loaded in onCreate from preferences, both defaulting to true.
	 */
	boolean vibrateEnabled, beepEnabled;
	InterstitialAd interstitialAd;
	/**
	 * Holds only the most recent player, because playBeep replaces it on each call.
	 */
	MediaPlayer beepPlayer;
	Vibrator vibrator;
	Typeface fontTypeface;
	/**
	 * Language suffix used for code 0; translateDigits looks up the string resource named DIGITS_
	 * followed by this name.
	 */
	private String defaultLanguage = "HINDI";

	SharedPreferences prefs;
	/**
	 * Shared editor for the preference file; the write paths using it call commit, so values are
	 * stored synchronously before the next read.
	 */
	SharedPreferences.Editor prefsEditor;
	String languageName;

	/**
	 * Builds the three long-click listeners before onCreate runs; they receive only the activity
	 * reference, so the buttons they will serve need not exist yet.
	 */
	public CalculatorActivity() {
		super();

		functionLongClick = new FunctionLongClickListener(this);
		digitLongClick = new DigitLongClickListener(this);
		operatorLongClick = new OperatorLongClickListener(this);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calculator);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.RED));
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		// Every button field must be bound here before resetColors or applyLanguageAndFont run
		// below, because both read these fields.
		buttonDigit1 = (FButton) findViewById(R.id.bt_1);
		buttonDigit2 = (FButton) findViewById(R.id.bt_2);
		buttonDigit3 = (FButton) findViewById(R.id.bt_3);
		buttonDigit4 = (FButton) findViewById(R.id.bt_4);
		buttonDigit5 = (FButton) findViewById(R.id.bt_5);
		buttonDigit6 = (FButton) findViewById(R.id.bt_6);
		buttonDigit7 = (FButton) findViewById(R.id.bt_7);
		buttonDigit8 = (FButton) findViewById(R.id.bt_8);
		buttonDigit9 = (FButton) findViewById(R.id.bt_9);
		buttonDigit0 = (FButton) findViewById(R.id.bt_0);

		buttonAdd = (FButton) findViewById(R.id.bt_add);
		buttonSubtract = (FButton) findViewById(R.id.bt_sub);
		buttonMultiply = (FButton) findViewById(R.id.bt_mul);
		buttonDivide = (FButton) findViewById(R.id.bt_div);
		buttonDot = (FButton) findViewById(R.id.bt_dot);

		buttonPlusMinus = (FButton) findViewById(R.id.bt_pm);
		buttonEqual = (FButton) findViewById(R.id.bt_equal);
		buttonClear = (FButton) findViewById(R.id.bt_clear);

		buttonBackspace = (FButton) findViewById(R.id.bt_bks);
		buttonSquareRoot = (FButton) findViewById(R.id.bt_sqrt);
		buttonSquare = (FButton) findViewById(R.id.bt_sqr);
		buttonInverse = (FButton) findViewById(R.id.bt_inv);
		buttonPercent = (FButton) findViewById(R.id.bt_pcnt);

		// ////////////// LONG CLICK
		// //////////////////////////////////////////////////////////////
		buttonDigit1.setOnLongClickListener(digitLongClick);
		buttonDigit2.setOnLongClickListener(digitLongClick);
		buttonDigit3.setOnLongClickListener(digitLongClick);
		buttonDigit4.setOnLongClickListener(digitLongClick);
		buttonDigit5.setOnLongClickListener(digitLongClick);
		buttonDigit6.setOnLongClickListener(digitLongClick);
		buttonDigit7.setOnLongClickListener(digitLongClick);
		buttonDigit8.setOnLongClickListener(digitLongClick);
		buttonDigit9.setOnLongClickListener(digitLongClick);
		buttonDigit0.setOnLongClickListener(digitLongClick);

		// Dot, sign, backspace, the unary functions, clear and equals share the function
		// long-click handler; the four operators below share the operator one.
		buttonDot.setOnLongClickListener(functionLongClick);
		buttonPlusMinus.setOnLongClickListener(functionLongClick);
		buttonBackspace.setOnLongClickListener(functionLongClick);
		buttonInverse.setOnLongClickListener(functionLongClick);
		buttonSquareRoot.setOnLongClickListener(functionLongClick);
		buttonSquare.setOnLongClickListener(functionLongClick);
		buttonPercent.setOnLongClickListener(functionLongClick);
		buttonClear.setOnLongClickListener(functionLongClick);
		buttonEqual.setOnLongClickListener(functionLongClick);

		buttonAdd.setOnLongClickListener(operatorLongClick);
		buttonSubtract.setOnLongClickListener(operatorLongClick);
		buttonMultiply.setOnLongClickListener(operatorLongClick);
		buttonDivide.setOnLongClickListener(operatorLongClick);

		displayValue = (TextView) findViewById(R.id.display_value);
		historyValue = (TextView) findViewById(R.id.history_value);

		// These views are never attached to the layout and only hold raw text. They must exist
		// before the language branch below, since applyLanguageAndFont reads them.
		hiddenDisplay = new TextView(this);
		historyInput = new TextView(this);
		// Private preference file named after the package with an _PREF suffix; every style key,
		// including per-button colors keyed by view id, lives here.
		prefs = getSharedPreferences(getPackageName() + "_PREF",
				Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();

		vibrateEnabled = prefs.getBoolean("VIBRATE_ENABLE", true);
		beepEnabled = prefs.getBoolean("BEEP_ENABLE", true);

		// isFirstTimeOpen clears its flag as it reads, so this branch runs once per install.
		// resetColors writes the defaults and then applies them, which also sets languageName;
		// later launches reapply the stored styles, and every 20th counted launch repeats the help
		// dialog.
		if (isFirstTimeOpen()) {
			resetColors();
			showHowToDialog();
		} else {
			applyLanguageAndFont();
			applyButtonStyles((ViewGroup) findViewById(R.id.root_layout));
			if (shouldShowHelp("SHOW_HELP", 20)) {
				showHowToDialog();
			}
		}

		// Attached before the initial updateMainDisplay call, so even that empty text passes
		// through the watcher, with a live limit of 20 and a total limit of 45.
		displayValue.addTextChangedListener(createDisplayWatcher(displayValue,
				20, 45));

		// languageName is set by this point through either branch above, as long as the stored
		// language code is 0 or 1; translateDigits needs it to find its resource.
		updateMainDisplay("");
		// The banner loads with a default request; the interstitial below needs its unit id set
		// before loadInterstitialAd is called.
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// Prepare the Interstitial Ad
		interstitialAd = new InterstitialAd(CalculatorActivity.this);
		// Insert the Ad Unit ID
		interstitialAd.setAdUnitId(getResources().getString(
				R.string.interstitial_ad_unit_id));

		// Load Interstitial ad
		loadInterstitialAd();

		// /////////////////////////////////// CLICK
		// //////////////////////////////////////////////////////////////
		buttonDigit1.setOnClickListener(new Digit1ClickListener(this));
		buttonDigit2.setOnClickListener(new Digit2ClickListener(this));
		buttonDigit3.setOnClickListener(new Digit3ClickListener(this));
		buttonDigit4.setOnClickListener(new Digit4ClickListener(this));
		buttonDigit5.setOnClickListener(new Digit5ClickListener(this));
		buttonDigit6.setOnClickListener(new Digit6ClickListener(this));
		buttonDigit7.setOnClickListener(new Digit7ClickListener(this));
		buttonDigit8.setOnClickListener(new Digit8ClickListener(this));
		buttonDigit9.setOnClickListener(new Digit9ClickListener(this));
		buttonDigit0.setOnClickListener(new Digit0ClickListener(this));
		buttonDot.setOnClickListener(new DotClickListener(this));
		buttonPlusMinus.setOnClickListener(new PlusMinusClickListener(this));
		buttonBackspace.setOnClickListener(new BackspaceClickListener(this));
		buttonInverse.setOnClickListener(new InverseClickListener(this));
		buttonSquareRoot.setOnClickListener(new SquareRootClickListener(this));
		buttonSquare.setOnClickListener(new SquareClickListener(this));
		buttonPercent.setOnClickListener(new PercentClickListener(this));
		buttonAdd.setOnClickListener(new AddClickListener(this));
		buttonSubtract.setOnClickListener(new SubtractClickListener(this));
		buttonMultiply.setOnClickListener(new MultiplyClickListener(this));
		buttonDivide.setOnClickListener(new DivideClickListener(this));
		buttonClear.setOnClickListener(new ClearClickListener(this));
		buttonEqual.setOnClickListener(new EqualClickListener(this));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_calculator, menu);
		return true;
	}

	/**
	 * Tests every id in turn without returning early, so the matching branch runs and the
	 * superclass result is always returned afterward.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		if (id == R.id.action_help) {
			showHowToDialog();
		}

		if (id == R.id.action_settings) {
			showSettingsDialog();
		}

		if (id == R.id.action_feedback) {
			openStoreListing(getPackageName());
		}

		if (id == R.id.action_share) {
			// Sends a plain-text message with the app name and a web store link through the system
			// chooser; the new-task flag is set on the chooser intent.
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent
					.putExtra(
							Intent.EXTRA_TEXT,
							"Download this cool Android App '"
									+ getResources().getString(
											R.string.app_name)
									+ "' at https://play.google.com/store/apps/details?id="
									+ getPackageName());
			shareIntent.setType("text/plain");
			startActivity(Intent.createChooser(shareIntent,
					"Share '" + getResources().getString(R.string.app_name)
							+ "' via").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}

		// Each remaining item opens the store listing of a fixed package through openStoreListing.
		if (id == R.id.action_dn_1000_wallpaper) {
			openStoreListing("com.melvinor.solid.wallpaper1000");
		}

		if (id == R.id.action_dn_all_india_pincode) {
			openStoreListing("com.melvinor.all.india.pin.code");
		}
		if (id == R.id.action_dn_billion_counter) {
			openStoreListing("com.melvinor.billion.number.counter.benchmark");
		}
		if (id == R.id.action_dn_english_talking_battery) {
			openStoreListing("com.melvinor.real.talking.battery");
		}
		if (id == R.id.action_dn_english_talking_clock) {
			openStoreListing("com.melvinor.real.talking.clock");
		}
		if (id == R.id.action_dn_hindi_talking_clock) {
			openStoreListing("com.melvinor.hindi.speaking.clock");
		}
		if (id == R.id.action_dn_hindi_timer) {
			openStoreListing("com.melvinor.hindi.timer.clock");
		}
		if (id == R.id.action_dn_hindi_talking_batt) {
			openStoreListing("com.melvinor.hindi.talking.battery");
		}
		if (id == R.id.action_dn_led_text_scroller) {
			openStoreListing("com.melvinor.led.text.scroll");
		}
		if (id == R.id.action_dn_rain) {
			openStoreListing("com.melvinor.indian.rain.sound");
		}
		if (id == R.id.action_dn_shehnai) {
			openStoreListing("com.melvinor.shaadi.shehnai");
		}
		if (id == R.id.action_dn_hin_gita) {
			openStoreListing("com.melvinor.hindi.bhagavad.gita");
		}
		if (id == R.id.action_dn_flash_alert) {
			openStoreListing("com.droidas.flashlight.call.sms.alert");
		}
		if (id == R.id.action_dn_black_wallpaper) {
			openStoreListing("com.melvinor.black.wallpaper");
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Builds the settings dialog from its layout, pins it to the top of the screen without dimming
	 * the calculator, and wires each control to a listener that receives this activity. Each
	 * control starts from the stored preference with the same defaults that applyButtonStyles and
	 * applyLanguageAndFont use.
	 */
	public void showSettingsDialog() {

		LayoutInflater inflater = getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.dialog_layout, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(dialogView);
		builder.setCancelable(true);
		// show returns the dialog already displayed, so its window can be adjusted afterward.
		final AlertDialog dialog = builder.show();
		dialog.getWindow().setGravity(Gravity.TOP);
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		final FButton topButtonFontColor = (FButton) dialogView
				.findViewById(R.id.btn_font_color);
		final FButton topButtonResetColors = (FButton) dialogView
				.findViewById(R.id.bt_reset_colors);
		final FButton topButtonClose = (FButton) dialogView
				.findViewById(R.id.btn_close);

		final SwitchCompat switchShadowEnable = (SwitchCompat) dialogView
				.findViewById(R.id.switch_shadow);
		final SwitchCompat switchBeepEnable = (SwitchCompat) dialogView
				.findViewById(R.id.switch_beep);
		final SwitchCompat switchVibrateEnable = (SwitchCompat) dialogView
				.findViewById(R.id.switch_vibrate);

		final Spinner spinnerFontSize = (Spinner) dialogView
				.findViewById(R.id.spinner_font_size);

		final RadioGroup radioGroupLang = (RadioGroup) dialogView
				.findViewById(R.id.radioGroup_calc_lang);

		topButtonFontColor.setButtonColor(prefs.getInt("FONT_COLOR", Color.WHITE));
		topButtonFontColor.setOnClickListener(new FontColorClickListener(
				this, topButtonFontColor));
		
		// ////////////////////////////////////////////////// FontSize Spinner
		// /////////////////////////////////////////////////////////////////////////////
		List<String> spinnerArray = new ArrayList<String>();
		// Entries are the sizes 10 through 50, so the position equals the size minus 10: a stored
		// 30 selects position 20. A stored size outside that range would give an out-of-range
		// position.
		for (int i = 10; i <= 50; i++) {
			spinnerArray.add(String.valueOf(i));
		}
		ArrayAdapter<String> adapterSpinner = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, spinnerArray);
		adapterSpinner
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerFontSize.setAdapter(adapterSpinner);
		spinnerFontSize.setSelection(prefs.getInt("FONT_SIZE", 30) - 10);
		spinnerFontSize
				.setOnItemSelectedListener(new FontSizeSelectedListener(this));
		switchShadowEnable.setChecked(prefs.getBoolean("SHADOW_ENABLE", true));
		switchShadowEnable
				.setOnCheckedChangeListener(new ShadowCheckedListener(this));
		switchBeepEnable.setChecked(prefs.getBoolean("BEEP_ENABLE", true));
		switchBeepEnable
				.setOnCheckedChangeListener(new BeepCheckedListener(this));
		switchVibrateEnable.setChecked(prefs.getBoolean("VIBRATE_ENABLE", true));
		switchVibrateEnable
				.setOnCheckedChangeListener(new VibrateCheckedListener(this));
		// Code 0 checks the other-language button and code 1 the English one; any other code
		// leaves both unchecked.
		int langCode = prefs.getInt("CALC_LANG_CODE", 0);
		if (langCode == 0) {
			((RadioButton) dialogView.findViewById(R.id.radio_lang_other))
					.setChecked(true);
		} else if (langCode == 1) {
			((RadioButton) dialogView.findViewById(R.id.radio_lang_eng))
					.setChecked(true);
		}
		radioGroupLang
				.setOnCheckedChangeListener(new LanguageCheckedListener(this));
		// The reset listener gets every control so it can refresh them after restoring defaults.
		topButtonResetColors.setOnClickListener(new ResetColorsClickListener(
				this, topButtonFontColor, spinnerFontSize, switchShadowEnable,
				switchBeepEnable, switchVibrateEnable, dialogView));
		topButtonClose.setOnClickListener(new CloseDialogClickListener(this,
				dialog));

	}

	/**
	 * Applies the pending operator and updates history and display. Example: accumulator 5,
	 * operator "+", pendingOperand 3, operandJustSet false: the history gets the raw history text
	 * plus "3", the accumulator becomes 8, pendingOperand returns to null, hasResult turns true
	 * and the display shows "8".
	 */
	public void calculate() {
		// History first: the raw history plus the operand when one is waiting, only the
		// accumulator when the operand was just set, or "0" when nothing has been entered.
		if (pendingOperand != null && !operandJustSet)
			updateHistoryDisplay(historyInput.getText().toString()
					+ formatNumber(pendingOperand));
		else if (pendingOperand != null && operandJustSet) {
			updateHistoryDisplay(formatNumber(accumulator));
		} else if (accumulator == null)
			updateHistoryDisplay("0");
		// A null accumulator counts as zero, so the arithmetic below never unboxes null.
		if (accumulator == null)
			accumulator = 0.0D;
		// With operandJustSet, the accumulator is copied into pendingOperand; no arithmetic runs
		// and hasResult is left unchanged.
		if (operandJustSet)
			pendingOperand = accumulator;
		else if (pendingOperand != null) {
			// Division by zero yields Infinity or NaN under double arithmetic rather than an
			// exception, and formatNumber then prints it through its fallback branch.
			if ("+".equals(pendingOperator))
				accumulator = accumulator + pendingOperand;
			else if ("-".equals(pendingOperator))
				accumulator = accumulator - pendingOperand;
			else if ("x".equals(pendingOperator))
				accumulator = accumulator * pendingOperand;
			else if ("/".equals(pendingOperator))
				accumulator = accumulator / pendingOperand;
			else
				accumulator = pendingOperand;
			pendingOperand = null;
			hasResult = true;
		}
		// The accumulator is non-null in every path by here, so the display is refreshed on each
		// call.
		if (accumulator != null)
			updateMainDisplay(formatNumber(accumulator));
		justCalculated = true;
	}

	/**
	 * Writes default colors keyed by each button's view id as a string, the same keys
	 * applyButtonStyles reads, plus defaults for font color, shadow, size 30, language code 0,
	 * beep and vibrate. commit stores them before the two apply calls reread them; the in-memory
	 * beepEnabled and vibrateEnabled fields are not changed here.
	 */
	public void resetColors() {
		prefsEditor.putInt(String.valueOf(buttonAdd.getId()), getResources()
				.getColor(R.color.fbutton_color_amethyst));
		prefsEditor.putInt(String.valueOf(buttonSubtract.getId()), getResources()
				.getColor(R.color.fbutton_color_amethyst));
		prefsEditor.putInt(String.valueOf(buttonMultiply.getId()), getResources()
				.getColor(R.color.fbutton_color_amethyst));
		prefsEditor.putInt(String.valueOf(buttonDivide.getId()), getResources()
				.getColor(R.color.fbutton_color_amethyst));
		prefsEditor.putInt(String.valueOf(buttonDot.getId()), getResources()
				.getColor(R.color.my_grey));
		prefsEditor.putInt(String.valueOf(buttonPlusMinus.getId()), getResources()
				.getColor(R.color.fbutton_color_turquoise));
		prefsEditor.putInt(String.valueOf(buttonEqual.getId()), getResources()
				.getColor(R.color.fbutton_color_alizarin));
		prefsEditor.putInt(String.valueOf(buttonClear.getId()), getResources()
				.getColor(R.color.my_pink));
		prefsEditor.putInt(String.valueOf(buttonBackspace.getId()), getResources()
				.getColor(R.color.fbutton_color_carrot));
		prefsEditor.putInt(String.valueOf(buttonSquareRoot.getId()), getResources()
				.getColor(R.color.fbutton_color_emerald));
		prefsEditor.putInt(String.valueOf(buttonSquare.getId()), getResources()
				.getColor(R.color.my_indigo));
		prefsEditor.putInt(String.valueOf(buttonInverse.getId()), getResources()
				.getColor(R.color.fbutton_color_sun_flower));
		prefsEditor.putInt(String.valueOf(buttonPercent.getId()), getResources()
				.getColor(R.color.fbutton_default_color));
		prefsEditor.putInt(String.valueOf(buttonDigit1.getId()), getResources()
				.getColor(R.color.fbutton_color_wet_asphalt));
		prefsEditor.putInt(String.valueOf(buttonDigit2.getId()), getResources()
				.getColor(R.color.fbutton_color_wet_asphalt));
		prefsEditor.putInt(String.valueOf(buttonDigit3.getId()), getResources()
				.getColor(R.color.fbutton_color_wet_asphalt));
		prefsEditor.putInt(String.valueOf(buttonDigit4.getId()), getResources()
				.getColor(R.color.fbutton_color_wet_asphalt));
		prefsEditor.putInt(String.valueOf(buttonDigit5.getId()), getResources()
				.getColor(R.color.fbutton_color_wet_asphalt));
		prefsEditor.putInt(String.valueOf(buttonDigit6.getId()), getResources()
				.getColor(R.color.fbutton_color_wet_asphalt));
		prefsEditor.putInt(String.valueOf(buttonDigit7.getId()), getResources()
				.getColor(R.color.fbutton_color_wet_asphalt));
		prefsEditor.putInt(String.valueOf(buttonDigit8.getId()), getResources()
				.getColor(R.color.fbutton_color_wet_asphalt));
		prefsEditor.putInt(String.valueOf(buttonDigit9.getId()), getResources()
				.getColor(R.color.fbutton_color_wet_asphalt));
		prefsEditor.putInt(String.valueOf(buttonDigit0.getId()), getResources()
				.getColor(R.color.fbutton_color_wet_asphalt));
		prefsEditor.putInt("FONT_COLOR", Color.WHITE);
		prefsEditor.putBoolean("SHADOW_ENABLE", true);
		prefsEditor.putInt("FONT_SIZE", 30);
		prefsEditor.putInt("CALC_LANG_CODE", 0);
		prefsEditor.putBoolean("BEEP_ENABLE", true);
		prefsEditor.putBoolean("VIBRATE_ENABLE", true);
		prefsEditor.commit();
		applyLanguageAndFont();
		applyButtonStyles((ViewGroup) findViewById(R.id.root_layout));
	}

	/**
	 * Shows the fixed usage text with one OK button whose listener is bound to this activity.
	 */
	public void showHowToDialog() {
		new AlertDialog.Builder(this)
				
			.setTitle("How to Use")
			.setMessage("How to use color Calc: \n" +
					"1. Long click on any button to set you choice color, it will be saved.\n" +
					"2. Click on top right settings icon for more settings\n" +
					"3. Click on top right menu icon for more cool apps.\n" +
					"4. If you like give 5 star \u2605\u2605\u2605\u2605\u2605 ratings.")

					.setPositiveButton("OK", new HowToDialogOkListener(this))
					.create().show();
	}

	/**
	 * Returns true only while the stored flag is absent or true, and writes false on every call,
	 * so a second call in the same run already returns false.
	 */
	public boolean isFirstTimeOpen() {
		boolean retValue = prefs.getBoolean("IS_FIRST_TIME_OPEN", true);
		prefsEditor.putBoolean("IS_FIRST_TIME_OPEN", false);
		prefsEditor.commit();
		return retValue;
	}

	/**
	 * Creates and starts a fresh player for the bundled beep on each call, then registers the
	 * completion listener.
	 */
	public void playBeep() {
		beepPlayer = MediaPlayer.create(getBaseContext(), R.raw.beep_28);
		beepPlayer.start();
		beepPlayer.setOnCompletionListener(new BeepCompletionListener(this));
	}

	/**
	 * Stores the raw text off-screen and shows the translated text in the history view trimmed;
	 * the raw copy keeps any surrounding spaces.
	 */
	public void updateHistoryDisplay(String value) {
		historyInput.setText(value);
		historyValue.setText(translateDigits(value, languageName).trim());
	}

	/**
	 * Counts calls under the given key starting at 1, stores the incremented count, and reports
	 * whether the count it read is a multiple of n. With n = 20, calls that read 20, 40 or 60
	 * return true; the first call reads 1 and returns false.
	 */
	public boolean shouldShowHelp(String key, int n) {
		int count = prefs.getInt(key, 1);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, count + 1);
		editor.commit();
		return count % n == 0;
	}

	/**
	 * Keeps the off-screen raw text and the visible translated text in step; formatting and
	 * calculation code read the raw one.
	 */
	public void updateMainDisplay(String value) {
		hiddenDisplay.setText(value);
		String translatedStr = translateDigits(value, languageName);
		displayValue.setText(translatedStr);
	}

	/**
	 * Walks the view tree depth-first, styling every FButton from preferences and recursing into
	 * nested groups; a button with no stored color falls back to the default color resource.
	 */
	public void applyButtonStyles(ViewGroup container) {
		for (int i = 0; i < container.getChildCount(); i++) {
			View child = container.getChildAt(i);
			if (child instanceof FButton) {
				FButton fButton = (FButton) child;
				fButton.setButtonColor(prefs.getInt(
						String.valueOf(child.getId()), getResources().getColor(
								R.color.fbutton_default_color)));
				fButton.setTextColor(prefs.getInt("FONT_COLOR", Color.WHITE));
				fButton.setShadowEnabled(prefs.getBoolean("SHADOW_ENABLE",
						true));
				fButton.setTextSize(prefs.getInt("FONT_SIZE", 30));
			} else if (child instanceof ViewGroup) {
				applyButtonStyles((ViewGroup) child);
			}
		}
	}

	/**
	 * Picks a font asset and language name from the stored code, then redraws both displays and
	 * the ten digit buttons from the untranslated text, so switching language keeps the current
	 * entry. Codes other than 0 or 1 leave fontTypeface and languageName at their previous values.
	 */
	public void applyLanguageAndFont() {
		int langCode = prefs.getInt("CALC_LANG_CODE", 0);

		if (langCode == 0) {
			fontTypeface = Typeface.createFromAsset(getAssets(),
					"fonts/ALL.ttf");
			languageName = defaultLanguage;
		}
		if (langCode == 1) {
			fontTypeface = Typeface.createFromAsset(getAssets(),
					"fonts/Pixel_LCD_7.ttf");
			languageName = "ENGLISH";
		}

		displayValue.setTypeface(fontTypeface);
		displayValue.setText(translateDigits(hiddenDisplay.getText().toString(),
				languageName));
		historyValue.setTypeface(fontTypeface);
		historyValue.setText(translateDigits(historyInput.getText().toString(),
				languageName));

		buttonDigit1.setTypeface(fontTypeface);
		buttonDigit1.setText(translateDigits(String.valueOf(1), languageName));
		buttonDigit2.setTypeface(fontTypeface);
		buttonDigit2.setText(translateDigits(String.valueOf(2), languageName));
		buttonDigit3.setTypeface(fontTypeface);
		buttonDigit3.setText(translateDigits(String.valueOf(3), languageName));
		buttonDigit4.setTypeface(fontTypeface);
		buttonDigit4.setText(translateDigits(String.valueOf(4), languageName));
		buttonDigit5.setTypeface(fontTypeface);
		buttonDigit5.setText(translateDigits(String.valueOf(5), languageName));
		buttonDigit6.setTypeface(fontTypeface);
		buttonDigit6.setText(translateDigits(String.valueOf(6), languageName));
		buttonDigit7.setTypeface(fontTypeface);
		buttonDigit7.setText(translateDigits(String.valueOf(7), languageName));
		buttonDigit8.setTypeface(fontTypeface);
		buttonDigit8.setText(translateDigits(String.valueOf(8), languageName));
		buttonDigit9.setTypeface(fontTypeface);
		buttonDigit9.setText(translateDigits(String.valueOf(9), languageName));
		buttonDigit0.setTypeface(fontTypeface);
		buttonDigit0.setText(translateDigits(String.valueOf(0), languageName));

	}

	/**
	 * Adds an operator to the raw history, replacing a trailing operator instead of stacking two:
	 * "12+" followed by "x" gives "12x", and "12" followed by "x" also gives "12x". An empty
	 * history just gets the operator.
	 */
	public void appendOperator(String text) {
		if (historyInput.getText().toString().endsWith("+")
				| historyInput.getText().toString().endsWith("-")
				| historyInput.getText().toString().endsWith("x")
				| historyInput.getText().toString().endsWith("/"))
			updateHistoryDisplay(historyInput.getText().toString()
					.substring(0, historyInput.getText().length() - 1) + text);
		else
			updateHistoryDisplay(historyInput.getText().toString() + text);
	}

	/**
	 * Takes the limits in live-then-total order and passes them to the watcher in total-then-live
	 * order.
	 */
	private TextWatcher createDisplayWatcher(final TextView display,
			final int maxLiveDigits, final int maxTotalDigits) {
		return new DisplayTextWatcher(this, display, maxTotalDigits,
				maxLiveDigits);
	}

	/**
	 * Turns a value into raw display text: whole values print without a fraction, values exact as
	 * float go through %f with trailing zeros stripped, and others use the double's own text.
	 * Examples: 8.0 gives "8"; 2.5 prints "2.500000" and is stripped to "2.5"; 0.1 is not exact as
	 * float and gives "0.1"; 1e20 is beyond the long range and gives "1.0E20". It also updates
	 * resultPending and may set pendingOperand.
	 */
	public String formatNumber(Double value) {
		String stringValue;
		try {
			// Round to 10 decimal places, then print as integer, float or double
			double rawValue = value;
			// Half-down rounding at 10 places absorbs binary noise, so 0.1 + 0.2 prints "0.3"
			// rather than "0.30000000000000004"; Locale.US keeps the dot separator that the strip
			// below looks for.
			double rounded = new BigDecimal(rawValue).setScale(10,
					BigDecimal.ROUND_HALF_DOWN).doubleValue();
			if (rounded == (long) rounded) {
				stringValue = String.format(Locale.US, "%d", (long) rounded);
			} else if (rounded == (float) rounded) {
				stringValue = String.format(Locale.US, "%f", (float) rounded);
			} else {
				stringValue = String.format("%s", rounded);
			}
		} catch (NumberFormatException e) {
			// BigDecimal rejects NaN and infinities with NumberFormatException, so those fall back
			// to the double's text such as "Infinity" or "NaN".
			stringValue = value + "";
		}
		// The trailing-zero strip runs only when a dot is present and no exponent. Applied to "100"
		// it would leave "1", and to "1.0E20" it would leave "1.0E2".
		if (stringValue.contains(".") && !stringValue.contains("E")) {
			// A dotted result clears resultPending without touching pendingOperand.
			resultPending = false;
			stringValue = stringValue.replaceAll("\\.?0*$", "");
		} else if (resultPending) {
			// While resultPending is set, a result with no dot or with an exponent, such as "8" or
			// "1.0E20", is parsed back into pendingOperand and the flag is cleared.
			pendingOperand = Double.valueOf(stringValue);
			resultPending = false;
		}
		return stringValue;
	}

	/**
	 * Requests a new interstitial with a default ad request; the ad unit id must already be set,
	 * as onCreate does before calling this.
	 */
	final void loadInterstitialAd() {
		AdRequest interstitialRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(interstitialRequest);
	}

	/**
	 * Replaces each ASCII digit with the entry at that index in the comma-separated string
	 * resource named DIGITS_ plus the language, so that resource needs ten entries in order 0 to
	 * 9. Characters that do not parse as a digit, such as ".", "-" or "E", are copied unchanged. A
	 * language with no matching resource makes getIdentifier return 0 and getString throw, and a
	 * null input is translated as the text "null".
	 */
	public String translateDigits(String input, String language) {
		StringBuffer result = new StringBuffer();
		String[] digits = getResources()
				.getString(
						getResources().getIdentifier("DIGITS_" + language,
								"string", getPackageName())).split(",");
		char[] array = String.valueOf(input).toCharArray();
		for (int i = 0; i < array.length; i++) {
			try {
				result.append(digits[Integer.valueOf(String
						.valueOf(array[i]))]);
			} catch (NumberFormatException e) {
				result.append(String.valueOf(array[i]));
			}
		}
		return result.toString();
	}

	/**
	 * Divides by the font scale density: with a scaledDensity of 2, 40 px becomes 20 sp; spToPx
	 * multiplies instead.
	 */
	float pxToSp(float px) {
		return px / getResources().getDisplayMetrics().scaledDensity;
	}

	private float spToPx(float sp) {
		return sp * getResources().getDisplayMetrics().scaledDensity;
	}

	/**
	 * Returns false only when the installer is the other store package named here; a null
	 * installer, as for a sideloaded install, counts as a Play store install.
	 */
	private boolean isPlayStoreInstall() {
		final String installerPackageName = this.getPackageManager()
				.getInstallerPackageName(this.getPackageName());
		return installerPackageName == null
				|| installerPackageName.equals("com.android.vending")
				|| !installerPackageName.equals("com.amazon.venezia");
	}

	/**
	 * Tries the store app's own URI scheme first and, when no activity handles it, retries the
	 * same intent with that store's web URL.
	 */
	private void openStoreListing(final String packageName) {
		final boolean isMarketInstall = isPlayStoreInstall();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			if (isMarketInstall) {
				intent.setData(Uri.parse("market://details?id=" + packageName));
			} else {
				intent.setData(Uri.parse("amzn://apps/android?p=" + packageName));
			}
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			if (isMarketInstall) {
				intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="
						+ packageName));
			} else {
				intent.setData(Uri
						.parse("http://www.amazon.com/gp/mas/dl/android?p="
								+ packageName));
			}
			startActivity(intent);
		}
	}
}
