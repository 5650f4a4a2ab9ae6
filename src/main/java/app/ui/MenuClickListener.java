/*
 * Handles taps on main menu cards by reading the tapped item's label from the adapter and choosing
 * an action by exact string match: opening the notes, stats or about screen, or showing a dialog
 * for picking a quiz. A label that matches none of the four strings does nothing.
 */
package app.ui;

import soltelin.eczcommerce.R;
import soltelin.eczcommerce.activities.AboutActivity;
import soltelin.eczcommerce.activities.NotesActivity;
import soltelin.eczcommerce.activities.StatsActivity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import unnamed.QuizClickListener;

public final class MenuClickListener implements View.OnClickListener {
    public final MainMenuAdapter adapter;
    /**
     * Position captured when the row was bound; the label itself is looked up in adapter.items at
     * click time.
     */
    public final int position;

    public MenuClickListener(MainMenuAdapter adapter, int i) {
        this.adapter = adapter;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        if ("notes".equals(adapter.items.get(position))) {
            intent = new Intent(adapter.context, NotesActivity.class);
            adapter.context.startActivity(intent);
        } else if ("multiple choice".equals(adapter.items.get(position))) {
            // The dialog is built anew on each tap, without a title and cancelable; each of its
            // three buttons gets a QuizClickListener with index 0, 1 or 2 in that order, plus the
            // adapter and the dialog itself.
            Dialog dialog = new Dialog(adapter.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.quiz_menu_dialog);
            dialog.setCancelable(true);
            Button button = (Button) dialog.findViewById(R.id.btn_quiz20);
            Button button2 = (Button) dialog.findViewById(R.id.btn_quiz40);
            Button button3 = (Button) dialog.findViewById(R.id.btn_quiz50);
            button.setOnClickListener(new QuizClickListener(0, adapter, dialog));
            button2.setOnClickListener(new QuizClickListener(1, adapter, dialog));
            button3.setOnClickListener(new QuizClickListener(2, adapter, dialog));

            dialog.show();
        } else if ("my stats".equals(adapter.items.get(position))) {
            intent = new Intent(adapter.context, StatsActivity.class);
            adapter.context.startActivity(intent);
        } else if ("about us".equals(adapter.items.get(position))) {
            intent = new Intent(adapter.context, AboutActivity.class);
            adapter.context.startActivity(intent);
        }
    }
}
