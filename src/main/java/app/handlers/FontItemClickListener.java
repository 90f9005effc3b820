/*
 * Handles list-item picks in two roles, chosen by mode. Mode 0 treats the owner as an EditActivity
 * and sets the status view's typeface from a fixed table of font resources indexed by position.
 * Any other mode treats the owner as a SpinnerPopup. It applies the picked item, forwards the
 * click to the spinner's own item listener with the popup's list view as parent, and then
 * dismisses the popup.
 */
package app.handlers;

import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.dravaro.attitudestatus.activities.EditActivity;

import app.support.FontLoader;
import app.widget.SpinnerPopup;

public final class FontItemClickListener implements AdapterView.OnItemClickListener {

    public final KeyEvent.Callback owner;
    public final int mode;

    public FontItemClickListener(KeyEvent.Callback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {

        KeyEvent.Callback callback = owner;
        switch (mode) {
            case 0:
                // Font resources, indexed by the picked list position
                int[] fontIds = {
                        2131296260, 2131296256, 2131296257,
                        2131296269, 2131296258, 2131296259,
                        2131296261, 2131296263, 2131296270,
                        2131296271, 2131296268, 2131296266,
                        2131296265, 2131296264
                };
                // Positions outside the 14-entry table are ignored and the typeface stays as it
                // was, e.g. position 14 or -1 does nothing.
                if (position >= 0 && position < fontIds.length) {
                    EditActivity activity = (EditActivity) callback;
                    // A restricted context gets a null typeface, which puts the view back on its
                    // default font instead of loading a resource.
                    activity.statusView.setTypeface(activity.isRestricted() ? null
                            : FontLoader.loadFont(activity, fontIds[position], new TypedValue(), 0, null, false, false));
                }
                return;
            default:
                SpinnerPopup spinner = (SpinnerPopup) callback;
                // A negative position means no row was tapped, so the popup's current selection is
                // applied instead of an adapter item.
                SpinnerPopup.applySelection(spinner, position < 0 ? spinner.popup.getSelectedItem() : spinner.getAdapter().getItem(position));
                AdapterView.OnItemClickListener onItemClickListener = spinner.getOnItemClickListener();
                if (onItemClickListener != null) {
                    // Same fallback for the forwarded event: when the view is missing or the
                    // position is negative, view, position and id all come from the popup's
                    // selection, so the listener gets a matching set.
                    if (view == null || position < 0) {
                        view = spinner.popup.getSelectedView();
                        position = spinner.popup.getSelectedItemPosition();
                        id = spinner.popup.getSelectedItemId();
                    }
                    onItemClickListener.onItemClick(spinner.popup.getListView(), view, position, id);
                }
                // Dismissed in every case, after the selection has been applied and forwarded.
                spinner.popup.dismiss();
        }
    }
}
