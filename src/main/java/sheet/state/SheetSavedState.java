/*
 * Saves and restores a bottom sheet's state, peek height and three flags through a Parcel. One
 * constructor snapshots a live BottomSheetBehavior on top of the parent's saved state.
 * writeToParcel writes the parent's data and then five ints, and the Parcel constructor reads them
 * back in the same order.
 */
package sheet.state;

import helpers.StateCreator;

import savedstate.ParcelSavedState;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetSavedState extends ParcelSavedState {
    public static final Parcelable.Creator<SheetSavedState> CREATOR = new StateCreator(2);
    public final boolean fitToContents;
    public final boolean hideable;
    public final int peekHeight;
    public final boolean skipCollapsed;
    public final int state;

    public SheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Fields must be read in the order writeToParcel writes them: state, peekHeight, hideable,
        // fitToContents, skipCollapsed. Reordering either side would shift every later value.
        this.state = parcel.readInt();
        this.peekHeight = parcel.readInt();
        // Booleans travel as ints, and only 1 reads back as true.
        this.hideable = parcel.readInt() == 1;
        this.fitToContents = parcel.readInt() == 1;
        this.skipCollapsed = parcel.readInt() == 1;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int i2;
        int i3;
        int i4;
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.state);
        parcel.writeInt(this.peekHeight);
        // Each flag is written as 1 or 0 to match the == 1 test used when reading.
        if (this.hideable) {
            i2 = 1;
        } else {
            i2 = 0;
        }
        parcel.writeInt(i2);
        if (this.fitToContents) {
            i3 = 1;
        } else {
            i3 = 0;
        }
        parcel.writeInt(i3);
        if (this.skipCollapsed) {
            i4 = 1;
        } else {
            i4 = 0;
        }
        parcel.writeInt(i4);
    }

    /**
     * Copies the five values at save time; later changes to the behavior are not reflected.
     */
    public SheetSavedState(AbsSavedState absSavedState, BottomSheetBehavior bottomSheetBehavior) {
        super(absSavedState);
        this.state = bottomSheetBehavior.state;
        this.peekHeight = bottomSheetBehavior.peekHeight;
        this.hideable = bottomSheetBehavior.hideable;
        this.fitToContents = bottomSheetBehavior.fitToContents;
        this.skipCollapsed = bottomSheetBehavior.skipCollapsed;
    }
}
