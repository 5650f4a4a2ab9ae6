/*
 * Robolectric tests of the notes path: menu card 0 opens the units list, a unit opens its page in
 * a WebView, and back walks page history before leaving. openNotes, read and page chain these
 * steps. The reading count is kept in shared preferences, so it carries from one reader screen to
 * the next within a test.
 */
package soltelin.eczcommerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import soltelin.eczcommerce.activities.MainSectionActivity;
import soltelin.eczcommerce.activities.MoreAppsActivity;
import soltelin.eczcommerce.activities.NotesActivity;
import soltelin.eczcommerce.activities.WebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    static NotesActivity openNotes() throws Exception {
        MainSectionActivity menu = Screens.launch();
        Screens.row(menu.list, 0).performClick();
        return Screens.next(menu, NotesActivity.class);
    }

    static WebViewActivity read(NotesActivity notes, int unit) {
        Screens.row(notes.list, unit).performClick();
        return Screens.next(notes, WebViewActivity.class);
    }

    static WebView page(WebViewActivity reader) {
        return (WebView) reader.findViewById(R.id.webView);
    }

    @Test
    public void notesListTheUnitsAndOpenEachPage() throws Exception {
        NotesActivity notes = openNotes();
        String[] units = {"Trade", "Banking", "Insurance"};
        assertEquals(3, notes.list.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(units[i], ((TextView) Screens.row(notes.list, i).findViewById(R.id.textitem_tv)).getText().toString());
        }
        WebViewActivity reader = read(notes, 1);
        // The unit's title travels as an intent extra whose key is the unit string resource.
        assertEquals("Banking", reader.getIntent().getStringExtra(reader.getString(R.string.unit)));
        assertEquals("file:///android_asset/html/Banking.html", shadowOf(page(reader)).getLastLoadedUrl());
        // Opening the asset throws if the page file is not among the assets, so this checks that
        // the loaded path names a real file.
        notes.getAssets().open("html/Banking.html").close();
    }

    @Test
    public void backGoesThroughPageHistoryFirst() throws Exception {
        WebViewActivity reader = read(openNotes(), 0);
        // With faked page history, back must call goBack once and leave the screen open.
        shadowOf(page(reader)).setCanGoBack(true);
        reader.onBackPressed();
        assertFalse(reader.isFinishing());
        assertEquals(1, shadowOf(page(reader)).getGoBackInvocations());
    }

    @Test
    public void everyFifthReadingShowsMoreAppsOnLeaving() throws Exception {
        NotesActivity notes = openNotes();
        // Each reading of the same unit adds one to reader_count; for counts 1 to 4 back starts
        // nothing, and at 5 it starts MoreAppsActivity.
        for (int count = 1; count <= 5; count++) {
            WebViewActivity reader = read(notes, 2);
            assertEquals(count, reader.userPrefs.sharedPref.getInt("reader_count", 0));
            reader.onBackPressed();
            assertTrue(reader.isFinishing());
            if (count < 5) {
                assertNull(shadowOf(reader).getNextStartedActivity());
            } else {
                Screens.next(reader, MoreAppsActivity.class);
            }
        }
    }

    @Test
    public void moreAppsListsTheLinksAndOpensThem() throws Exception {
        NotesActivity notes = openNotes();
        WebViewActivity reader = read(notes, 0);
        // Writing 10, a multiple of five, makes this back press show the more-apps list without
        // five readings.
        reader.userPrefs.sharedPref.edit().putInt("reader_count", 10).commit();
        reader.onBackPressed();
        MoreAppsActivity more = Screens.next(reader, MoreAppsActivity.class);
        assertEquals(2, more.list.getAdapter().getItemCount());
        // The first link is shown as its raw text.
        assertEquals("market://details?id=soltelin.eczcommerce", ((TextView) Screens.row(more.list, 0).findViewById(R.id.textitem_tv)).getText().toString());
        Screens.row(more.list, 1).performClick();
        // A tap on the second row starts a VIEW intent whose data is that link parsed as a URI.
        Intent view = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.com/"), view.getData());
    }
}
