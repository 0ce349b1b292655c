/*
 * Answers a dialog button only by dismissing the dialog and leaves all other state unchanged.
 */
package dialogs;

import android.content.DialogInterface;

/** Closes the dialog (the "No" answer). */
public final class DismissListener implements DialogInterface.OnClickListener {
    public DismissListener(int kind) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
