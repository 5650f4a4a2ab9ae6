/*
 * Handles a click by opening QuizActivity from the host adapter's context with a QUIZ_NUMBER extra
 * chosen by kind, then dismissing the dialog.
 */
package unnamed;

import soltelin.eczcommerce.activities.QuizActivity;

import app.ui.MainMenuAdapter;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

public final class QuizClickListener implements View.OnClickListener {
  /**
   * Fixed at construction; onClick handles only the values 0, 1 and 2.
   */
  public final int kind;
  /**
   * Held as Object and cast on each click, so host must be a MainMenuAdapter and dialog a Dialog,
   * or onClick throws ClassCastException.
   */
  public final Object host;
  public final Object dialog;

  public QuizClickListener(int kind, Object host, Object dialog) {
    this.kind = kind;
    this.host = host;
    this.dialog = dialog;
  }

  // kind selects the number of quiz questions: 0 -> 20, 1 -> 40, 2 -> 50.
  @Override
  public final void onClick(View v) {
    switch (kind) {
      case 0: {
        Intent intent = new Intent(((MainMenuAdapter) host).context, QuizActivity.class);
        intent.putExtra("QUIZ_NUMBER", 20);
        ((MainMenuAdapter) host).context.startActivity(intent);
        ((Dialog) dialog).dismiss();
        break;
      }
      case 1: {
        Intent intent = new Intent(((MainMenuAdapter) host).context, QuizActivity.class);
        intent.putExtra("QUIZ_NUMBER", 40);
        ((MainMenuAdapter) host).context.startActivity(intent);
        ((Dialog) dialog).dismiss();
        break;
      }
      case 2: {
        Intent intent = new Intent(((MainMenuAdapter) host).context, QuizActivity.class);
        intent.putExtra("QUIZ_NUMBER", 50);
        ((MainMenuAdapter) host).context.startActivity(intent);
        ((Dialog) dialog).dismiss();
        break;
      }
      default:
        // Any other kind ends up here; throwing null raises a NullPointerException.
        throw null;
    }
  }

}
