// Stand-in for the material library's navigation bar item view: one item of a bottom bar, an icon
// above a label, inflated from the layout the subclass names.
package navigation;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * An item view of a NavMenuViewGroup. It inflates getItemLayoutResId(), whose views with ids
 * android:id/icon (ImageView) and android:id/title (TextView) show the item's icon and title; the
 * icon sits getItemDefaultMarginResId() (a dimension) below the top. A tap tells callback.
 */
public abstract class NavMenuItemBase extends FrameLayout {
    public final ImageView icon;
    public final TextView label;
    public MenuItem item;
    public NavMenuItemCallback callback;

    public NavMenuItemBase(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(getItemLayoutResId(), this, true);
        icon = findViewById(android.R.id.icon);
        label = findViewById(android.R.id.title);
        LayoutParams iconParams = (LayoutParams) icon.getLayoutParams();
        iconParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        iconParams.topMargin = getResources().getDimensionPixelSize(getItemDefaultMarginResId());
        setClickable(true);
        setOnClickListener(v -> {
            if (callback != null) {
                callback.onItemTapped(this);
            }
        });
    }

    public abstract int getItemLayoutResId();

    public abstract int getItemDefaultMarginResId();

    /** Shows item's icon and title. */
    public void setItem(MenuItem item) {
        this.item = item;
        icon.setImageDrawable(item.getIcon());
        label.setText(item.getTitle());
        setContentDescription(item.getTitle());
    }

    /** Marks this item as the selected one (views in the layout may style their selected state). */
    public void setChecked(boolean checked) {
        item.setChecked(checked);
        setSelected(checked);
    }

    /** Shows or hides the label. */
    public void setLabelShown(boolean shown) {
        label.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
    }
}
