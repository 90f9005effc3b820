// Stand-in for the support library's saved-state creator: one creator class told apart by kind
// (kind 2 makes the sheet's saved state).
package helpers;

import android.os.Parcel;
import android.os.Parcelable;

import sheet.state.SheetSavedState;

/**
 * Reads a saved state back from a parcel. Kind 2: {@link SheetSavedState}.
 */
public final class StateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public SheetSavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new SheetSavedState(source, loader);
    }

    @Override
    public SheetSavedState createFromParcel(Parcel source) {
        return new SheetSavedState(source, null);
    }

    @Override
    public SheetSavedState[] newArray(int size) {
        return new SheetSavedState[size];
    }
}
