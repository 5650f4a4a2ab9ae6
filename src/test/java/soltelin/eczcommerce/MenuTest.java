/*
 * Robolectric tests of the launcher menu: its four cards, the one-time notice, and the cards that
 * open About and Stats. Each test starts from a fresh launch through Screens and taps real views,
 * so a started screen is read from the intent the menu queued.
 */
package soltelin.eczcommerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import soltelin.eczcommerce.activities.AboutActivity;
import soltelin.eczcommerce.activities.MainSectionActivity;
import soltelin.eczcommerce.activities.StatsActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Test
    public void launcherShowsFourCardsWithAlternatingColoursAndIcons() throws Exception {
        MainSectionActivity menu = Screens.launch();
        String[] titles = {"notes", "multiple choice", "my stats", "about us"};
        // Two colours taken in turn by i % 2: cards 0 and 2 get colorPrimaryDark, cards 1 and 3
        // get colorAccent.
        int[] colours = {R.color.colorPrimaryDark, R.color.colorAccent};
        assertEquals(4, menu.list.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            View card = Screens.row(menu.list, i);
            assertEquals(titles[i], ((TextView) card.findViewById(R.id.main_title)).getText().toString());
            assertEquals(menu.getResources().getColor(colours[i % 2]), ((ColorDrawable) card.getBackground()).getColor());
            // The cast fails unless the icon is a bitmap drawable, and its bitmap must be present.
            assertNotNull(((BitmapDrawable) ((ImageView) card.findViewById(R.id.main_image)).getDrawable()).getBitmap());
        }
    }

    @Test
    public void noticeStaysUntilTickedThenNeverShowsAgain() throws Exception {
        MainSectionActivity menu = Screens.launch();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // Confirming without the tick must toast and leave the dialog up.
        notice.findViewById(R.id.notice_confirm).performClick();
        assertEquals("please read the notice", ShadowToast.getTextOfLatestToast());
        assertTrue(notice.isShowing());

        ((CheckBox) notice.findViewById(R.id.notice_check)).setChecked(true);
        notice.findViewById(R.id.notice_confirm).performClick();
        assertFalse(notice.isShowing());
        assertEquals("yes", menu.userPrefs.sharedPref.getString("welcome_dialog_shown", null));

        // A second launch reads the stored yes, so no new dialog is built and the latest one is
        // still the first.
        Screens.launch();
        assertSame(notice, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aboutAndStatsCardsOpenTheirScreens() throws Exception {
        MainSectionActivity menu = Screens.launch();
        Screens.row(menu.list, 3).performClick();
        AboutActivity about = Screens.next(menu, AboutActivity.class);
        // The about text is taken as the view right after the toolbar in their shared parent.
        ViewGroup screen = (ViewGroup) about.findViewById(R.id.toolbar).getParent();
        assertEquals(about.getString(R.string.about), ((TextView) screen.getChildAt(1)).getText().toString());
        // Card 2 is checked only for which screen it starts.
        Screens.row(menu.list, 2).performClick();
        Screens.next(menu, StatsActivity.class);
    }
}
