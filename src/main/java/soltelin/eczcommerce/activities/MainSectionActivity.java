/*
 * Shows the four menu cards in a two-column grid, then opens the notice dialog unless the stored
 * flag reads yes. The confirm button's listener gets this activity, a holder for the check box and
 * the dialog; the tests show it toasts while the box is unticked, and otherwise closes the dialog
 * and stores the flag.
 */
package soltelin.eczcommerce.activities;

import soltelin.eczcommerce.R;
import soltelin.eczcommerce.dialogs.WelcomeDialogClickListener;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsPrefs;
import app.ui.MainMenuAdapter;

import kotlin.jvm.internal.Ref;

import java.util.Arrays;

/**
 * The launcher: the menu grid, and the notice until the user has confirmed reading it.
 */
public final class MainSectionActivity extends ListScreenActivity {
    public AnalyticsPrefs userPrefs;

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new MainMenuAdapter(this, Arrays.asList("notes", "multiple choice", "my stats", "about us"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the linear layout set in super.onCreate, which is also where list gets
        // assigned.
        this.list.setLayoutManager(new GridLayoutManager(this, 2));
        this.userPrefs = new AnalyticsPrefs(this);
        // A missing key reads as the empty string, so on first start the notice shows.
        if (!"yes".equals(this.userPrefs.sharedPref.getString("welcome_dialog_shown", ""))) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.welcome_dialog);
            // Not cancelable, so back or a tap outside leaves the notice open.
            dialog.setCancelable(false);
            Ref.ObjectRef checkBoxRef = new Ref.ObjectRef();
            checkBoxRef.element = dialog.findViewById(R.id.notice_check);
            dialog.findViewById(R.id.notice_confirm).setOnClickListener(new WelcomeDialogClickListener(this, checkBoxRef, dialog));
            dialog.show();
        }
    }
}
