/*
 * One Robolectric test that launches the menu through the launcher intent, then prints its title,
 * each card's title and whether a dialog is up.
 */
package soltelin.eczcommerce;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import soltelin.eczcommerce.activities.MainSectionActivity;

/** Starts the app from its launcher activity and prints its first screen (the README's start command). */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws ClassNotFoundException {
        MainSectionActivity menu = Screens.launch();
        System.out.println("Started " + menu.getClass().getSimpleName() + ", \"" + menu.getTitle() + "\"");
        for (int i = 0; i < menu.list.getAdapter().getItemCount(); i++) {
            System.out.println("  card: " + ((TextView) Screens.row(menu.list, i).findViewById(R.id.main_title)).getText());
        }
        // Null when no dialog was ever made, so the null check comes before asking isShowing.
        Dialog notice = ShadowDialog.getLatestDialog();
        System.out.println("Notice dialog up: " + (notice != null && notice.isShowing()));
    }
}
