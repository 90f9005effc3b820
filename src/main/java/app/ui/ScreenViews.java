package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ItemHolder;

/**
 * Row of ActivityHolder; createHolder fills the fields. previewView is the card holding the text,
 * drawn into a bitmap when the status is shared as an image, and menuAnchor is the share button
 * the share popup hangs from.
 */
public final class ScreenViews extends ItemHolder {
    public TextView status;
    public View previewView;
    public View menuAnchor;
    public ImageView edit;
    public ImageView favorite;

    /**
     * Only the row view is kept here; every field stays null until createHolder assigns it.
     */
    public ScreenViews(View view) {
        super(view);
    }
}
