/*
 * Handles taps for two screens, chosen by mode. Mode 0 copies the dialog's trimmed text into the
 * EditActivity status view and closes the dialog. Any other mode opens the share popup anchored on
 * a ScreenViews view. The three untyped fields are cast differently in each mode, so callers must
 * pass objects that match the mode.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.dravaro.attitudestatus.R;
import com.dravaro.attitudestatus.activities.EditActivity;

import status.ui.ActivityHolder;
import app.ui.ScreenViews;

public final class EditClickListener implements View.OnClickListener {

    /**
     * In mode 0 an EditActivity; otherwise an ActivityHolder whose context builds the popup.
     */
    public final Object context;
    public final Object input;
    /**
     * In mode 0 the Dialog to close; in the other mode ShareMenuListener reads it as a
     * StatusModel.
     */
    public final Object dialog;
    public final int mode;

    public EditClickListener(Object context, Object input, Object dialog, int mode) {
        this.mode = mode;
        this.context = context;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The empty check runs on the trimmed text, so input made only of spaces is refused.
                if (((EditText) input).getText().toString().trim().isEmpty()) {
                    // The dialog stays open after the toast, so the user can type again; it is
                    // dismissed only once valid text is set.
                    Toast.makeText(((EditActivity) context), "Can't be Empty", Toast.LENGTH_SHORT).show();

                } else {
                    ((EditActivity) context).statusView.setText(((EditText) input).getText().toString().trim());
                    ((Dialog) dialog).dismiss();
                }
                return;
            default:
                PopupMenu menu = new PopupMenu(((ActivityHolder) context).context, ((ScreenViews) input).menuAnchor);
                // The popup listener gets this object with kind 1 and reads context, input and
                // dialog back from it when an item is picked.
                menu.setOnMenuItemClickListener(new ShareMenuListener(this, 1));
                menu.inflate(R.menu.share_menu_pop);
                menu.show();
        }
    }
}
