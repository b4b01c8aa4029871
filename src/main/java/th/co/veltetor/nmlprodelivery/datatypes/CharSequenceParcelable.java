package th.co.veltetor.nmlprodelivery.datatypes;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;

/**
 * A styled text that can go into a Bundle list. Parcelable spans (sizes, colours, styles) travel
 * with the text; other spans are dropped. Being a Spanned CharSequence itself, it keeps its spans
 * when an ArrayAdapter puts it into a TextView, instead of showing plain toString() text.
 */
public class CharSequenceParcelable extends SpannableString implements Parcelable {

    public static final Parcelable.Creator<CharSequenceParcelable> CREATOR =
            new Parcelable.Creator<CharSequenceParcelable>() {
                @Override
                public CharSequenceParcelable createFromParcel(Parcel source) {
                    return new CharSequenceParcelable(source);
                }

                @Override
                public CharSequenceParcelable[] newArray(int size) {
                    return new CharSequenceParcelable[size];
                }
            };

    /**
     * The text and its spans are copied, so later changes to the source do not show here.
     */
    public CharSequenceParcelable(CharSequence source) {
        super(source);
    }

    protected CharSequenceParcelable(Parcel in) {
        super(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        TextUtils.writeToParcel(this, dest, flags);
    }
}
