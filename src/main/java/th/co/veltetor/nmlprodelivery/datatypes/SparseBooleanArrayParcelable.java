package th.co.veltetor.nmlprodelivery.datatypes;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;

/**
 * A SparseBooleanArray that can be written to a Parcel or a Bundle.
 */
public class SparseBooleanArrayParcelable extends SparseBooleanArray implements Parcelable {

    public static final Parcelable.Creator<SparseBooleanArrayParcelable> CREATOR =
            new Parcelable.Creator<SparseBooleanArrayParcelable>() {
                @Override
                public SparseBooleanArrayParcelable createFromParcel(Parcel source) {
                    return new SparseBooleanArrayParcelable(source);
                }

                @Override
                public SparseBooleanArrayParcelable[] newArray(int size) {
                    return new SparseBooleanArrayParcelable[size];
                }
            };

    public SparseBooleanArrayParcelable() {
    }

    /**
     * Reads the pairs in the order writeToParcel wrote them: the size, then key and value for each
     * entry.
     */
    protected SparseBooleanArrayParcelable(Parcel in) {
        final int size = in.readInt();
        for (int i = 0; i < size; i++) {
            final int key = in.readInt();
            final boolean value = in.readByte() != 0;
            put(key, value);
        }
    }

    /**
     * Removes the mapping of this key, if there is one; the same as delete(key).
     */
    public void remove(int key) {
        delete(key);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        final int size = size();
        dest.writeInt(size);
        for (int i = 0; i < size; i++) {
            dest.writeInt(keyAt(i));
            dest.writeByte((byte) (valueAt(i) ? 1 : 0));
        }
    }
}
