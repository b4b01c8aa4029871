package th.co.veltetor.nmlprodelivery.managers;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.zxing.integration.android.IntentResult;

/**
 * The scanned contents of ZXing's IntentResult, in a form that can be kept in saved state.
 * IntentResult itself is final and not Parcelable.
 */
public class BarcodeScannerIntentResult implements Parcelable {

    public static final Parcelable.Creator<BarcodeScannerIntentResult> CREATOR =
            new Parcelable.Creator<BarcodeScannerIntentResult>() {
                @Override
                public BarcodeScannerIntentResult createFromParcel(Parcel source) {
                    return new BarcodeScannerIntentResult(source);
                }

                @Override
                public BarcodeScannerIntentResult[] newArray(int size) {
                    return new BarcodeScannerIntentResult[size];
                }
            };

    private final String contents;

    public BarcodeScannerIntentResult(IntentResult intentResult) {
        this.contents = intentResult.getContents();
    }

    protected BarcodeScannerIntentResult(Parcel in) {
        this.contents = in.readString();
    }

    /**
     * The scanned text, or null when the scan was cancelled.
     */
    public String getContents() {
        return contents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contents);
    }

    @Override
    public String toString() {
        return "BarcodeScannerIntentResult{" +
                "contents='" + contents + '\'' +
                '}';
    }
}
