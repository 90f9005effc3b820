// Stand-in for the support library's saved-state base: a view state that carries its
// superclass's state and writes it first in the parcel. Built on android.view.AbsSavedState.
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

/**
 * Saved state that keeps the super state; subclasses write their own fields after it.
 */
public class ParcelSavedState extends AbsSavedState {

    public ParcelSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }

    public ParcelSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
