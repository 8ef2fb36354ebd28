/*
 * Checks the plug-in's ApiCollector through Robolectric: localized alert dialogs picked by numeric
 * language and message-type strings, random ID generation, and the support mail intent. Each
 * dialog test calls showMessageBoxWithLanguage on a fresh Activity and then reads the newest
 * dialog back through ShadowAlertDialog. The mail test first blocks unresolvable activities and
 * then registers a fake mail app, so it covers both outcomes.
 */
package com.synelin.InfiniteFarm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ApiCollectorTest
{
	/**
	 * JUnit builds a new test object for each test, so every test gets its own Activity that is
	 * already created, started and resumed.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private AlertDialog showMessage(String sLanguage, String sMessageType)
	{
		ApiCollector.getInstance().showMessageBoxWithLanguage(activity, sLanguage, sMessageType);
		// Returns whichever dialog Robolectric recorded last, so this is only meaningful right
		// after the call above has shown one.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String message(AlertDialog dialog)
	{
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void showsLocalizedMessageWithOkButton()
	{
		// Type "4" with language "2" must give the Japanese purchase text, and the positive button
		// must read "OK".
		AlertDialog dialog = showMessage("2", "4");
		assertEquals("購入に成功しました。", message(dialog));
		assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
	}

	@Test
	public void languageWithoutBranchFallsBackToEnglish()
	{
		// Language "11" with type "0" must give the English connection-failure text.
		assertEquals("Cannot connect to the server.\nPlease try again.", message(showMessage("11", "0")));
	}

	@Test
	public void typesSixToNineHaveOnlyKoreanAndEnglish()
	{
		// Language "0" with type "6" gives Korean text, but language "2" with type "6" gives
		// English text, unlike type "4" above.
		assertEquals("저장 완료", message(showMessage("0", "6")));
		assertEquals("Save Complete", message(showMessage("2", "6")));
	}

	@Test
	public void unknownTypeShowsEmptyMessageWithOnlyOk()
	{
		AlertDialog dialog = showMessage("0", "12");
		assertEquals("", message(dialog));
		// For type "12", only the positive button is visible and the message is empty.
		assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
		assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
		assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
	}

	@Test
	public void nonNumericArgumentThrowsBeforeAnyDialog()
	{
		// The numeric parse fails before any dialog is built, so Robolectric records no dialog at
		// all.
		assertThrows(NumberFormatException.class, () -> showMessage("en", "0"));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void getUUIDReturnsNewRandomId()
	{
		String id = ApiCollector.getInstance().getUUID(activity, activity.getContentResolver());
		// Parsing the ID and printing it back must give the same string, so it is a UUID in
		// canonical form; a second call giving a different value shows a new ID on each call.
		assertEquals(id, UUID.fromString(id).toString());
		assertNotEquals(id, ApiCollector.getInstance().getUUID(activity, activity.getContentResolver()));
	}

	@Test
	public void sendEMailStartsSupportMail() throws Exception
	{
		// Without a mail app nothing starts and the game goes on; a mail app taking text/plain matches.
		shadowOf(activity.getApplication()).checkActivities(true);
		ApiCollector.getInstance().sendEMail(activity, "hello");
		assertNull(shadowOf(activity).getNextStartedActivity());
		ComponentName mailApp = new ComponentName("mail.example", "mail.example.Compose");
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataType("text/plain");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mailApp);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mailApp, filter);
		ApiCollector.getInstance().sendEMail(activity, "hello");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		assertArrayEquals(new String[] { "help@mail.example" }, intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("무한의 계단 문의 ver1.0", intent.getStringExtra(Intent.EXTRA_SUBJECT));
		// Expected body is two blank lines, then the device model and OS release, each on its own
		// line.
		assertEquals("\n\nModel : " + Build.MODEL + "\nOsVersion : " + Build.VERSION.RELEASE + "\n",
				intent.getStringExtra(Intent.EXTRA_TEXT));
	}
}
