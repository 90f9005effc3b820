// Stand-in for the material library's exposed drop-down menu text field: a text field whose
// choices show in a ListPopupWindow; a pick puts the item's text in the field.
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

import app.handlers.FontItemClickListener;

/**
 * A drop-down field. popup lists the adapter's items under the field; picking one
 * (FontItemClickListener in its forwarding mode) shows it in the field, tells this field's own
 * item click listener and closes the popup.
 */
public class SpinnerPopup extends AutoCompleteTextView {
    public final ListPopupWindow popup;

    public SpinnerPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        popup = new ListPopupWindow(context);
        popup.setModal(true);
        popup.setAnchorView(this);
        popup.setOnItemClickListener(new FontItemClickListener(this, 1));
    }

    @Override
    public <T extends ListAdapter & android.widget.Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);
        popup.setAdapter(getAdapter());
    }

    /** Opens the popup list. */
    @Override
    public void showDropDown() {
        popup.show();
    }

    /** Shows item in the field as its chosen value, without filtering the list. */
    public static void applySelection(SpinnerPopup spinner, Object item) {
        spinner.setText(spinner.convertSelectionToString(item), false);
    }
}
