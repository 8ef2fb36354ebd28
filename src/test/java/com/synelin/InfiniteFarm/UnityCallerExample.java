/*
 * Plays the part of the game's caller, running the three ApiCollector calls once with values taken
 * from system properties and printing what came out. It shows a dialog and lists its message and
 * visible buttons, then prints a generated ID, then sends the mail and prints the action and
 * extras of the intent that was started.
 */
package com.synelin.InfiniteFarm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Stands in for the Unity game's scripts, which load this plug-in and call ApiCollector with the
 * current Activity and strings. Robolectric is the Android host here. Run it with
 * mvn -q test -Dtest=UnityCallerExample -Dlanguage=2 -DmessageType=4 -Dmessage=hello
 */
@RunWith(RobolectricTestRunner.class)
public class UnityCallerExample
{
	@Test
	public void run()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ApiCollector apiCollector = ApiCollector.getInstance();

		// Without -Dlanguage or -DmessageType, the defaults "1" and "0" are passed.
		apiCollector.showMessageBoxWithLanguage(activity, System.getProperty("language", "1"), System.getProperty("messageType", "0"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("Dialog message: " + shadowOf(dialog).getMessage());
		// Visits all three dialog button slots and prints only the visible ones, since hidden
		// slots still return Button objects.
		for (int which : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL }) {
			Button button = dialog.getButton(which);
			if (button.getVisibility() == View.VISIBLE) {
				System.out.println("Dialog button: " + button.getText());
			}
		}

		System.out.println("UUID: " + apiCollector.getUUID(activity, activity.getContentResolver()));

		apiCollector.sendEMail(activity, System.getProperty("message", "hello"));
		// Robolectric records the started intent by default without resolving it, so no mail app
		// has to be registered here.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		System.out.println("Intent action: " + intent.getAction());
		System.out.println("Recipients: " + Arrays.toString(intent.getStringArrayExtra(Intent.EXTRA_EMAIL)));
		System.out.println("Subject: " + intent.getStringExtra(Intent.EXTRA_SUBJECT));
		System.out.println("Body: " + intent.getStringExtra(Intent.EXTRA_TEXT));
	}
}
