// Stand-in for the support library's Toolbar: the framework Toolbar, usable in layouts and as an
// activity's action bar (BaseActivity.setSupportActionBar).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The framework toolbar under the support library's name.
 */
public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
