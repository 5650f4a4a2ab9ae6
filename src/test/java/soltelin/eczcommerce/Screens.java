package soltelin.eczcommerce;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import soltelin.eczcommerce.activities.MainSectionActivity;

/** Moves through the app as a user does: from the launcher, by taps, to each screen it starts. */
final class Screens {
    /** Starts the activity that the manifest names MAIN/LAUNCHER: the menu. */
    static MainSectionActivity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // This is null if the manifest names no launcher, and then the next line throws.
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // A launcher that is not a MainSectionActivity fails at the cast below with
        // ClassCastException.
        Class<? extends Activity> type = Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the activity through create, start and resume, so its views and dialogs
        // exist.
        return (MainSectionActivity) Robolectric.buildActivity(type, start).setup().get();
    }

    static View row(RecyclerView list, int position) {
        // This is null for a row not laid out, so off-screen positions throw here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen that `from` started last, which must be a `type`, started as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Reading the intent consumes it, so a second call gets the following one or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built with the very intent started, so its extras arrive.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
