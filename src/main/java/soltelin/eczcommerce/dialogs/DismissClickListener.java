/*
 * Dialog click listener whose onClick does nothing, offered as one shared static instance.
 */
package soltelin.eczcommerce.dialogs;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener instance = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
