/*
 * Dialog button listener that ignores the click; one colour picker's cancel button uses it.
 */
package app.handlers;

import android.content.DialogInterface;

import com.dravaro.attitudestatus.activities.EditActivity;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int quantity = EditActivity.DEFAULT_INT;
    }
}
