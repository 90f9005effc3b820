// Stand-in for the support library's alert dialog parameters: what the dialog will show before it
// is built (title and the two buttons with their listeners).
package alert;

import android.content.DialogInterface;

/**
 * Title and buttons of an alert dialog that is still being set up.
 */
public class AlertParams {
    public CharSequence title;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
}
