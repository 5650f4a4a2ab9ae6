/*
 * Handles the welcome dialog's confirm click. With the checkbox ticked, it stores
 * "welcome_dialog_shown" as "yes" in the activity's preferences and dismisses the dialog.
 * Otherwise it shows a centered toast and leaves the dialog open, so the dialog cannot be closed
 * this way until the box is ticked.
 */
package soltelin.eczcommerce.dialogs;

import soltelin.eczcommerce.activities.MainSectionActivity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import app.analytics.AnalyticsPrefs;

import kotlin.jvm.internal.Ref;

public final class WelcomeDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final MainSectionActivity activity;
    /**
     * The checkbox is reached through this reference at click time, so element must already hold a
     * CheckBox before the button is tapped.
     */
    public final Ref.ObjectRef checkBoxRef;

    @Override
    public final void onClick(View it) {
        CheckBox checkBox = (CheckBox)this.checkBoxRef.element;
        if (checkBox.isChecked()) {
            // Relies on the activity having created userPrefs before the dialog is clicked.
            AnalyticsPrefs userPrefs = this.activity.userPrefs;
            SharedPreferences.Editor editor = userPrefs.sharedPref.edit();
            editor.putString("welcome_dialog_shown", "yes");
            // The flag is committed before the dialog closes, so it is stored even if the activity
            // ends right after.
            editor.commit();
            this.dialog.dismiss();
        } else {
            Toast toast = Toast.makeText(this.activity, "please read the notice", Toast.LENGTH_SHORT);
            // Gravity.CENTER places the reminder in the middle of the screen.
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

    }

    public WelcomeDialogClickListener(MainSectionActivity activity, Ref.ObjectRef checkBoxRef, Dialog dialog) {
        this.activity = activity;
        this.checkBoxRef = checkBoxRef;
        this.dialog = dialog;
    }
}
