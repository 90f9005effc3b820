/*
 * Dialog button listener that does nothing, so a press only has the dialog's own default effect.
 */
package app.handlers;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int pos) {
    }
}
