/*
 * Describes one remark category that Gson reads from JSON, Realm stores with mstTypeId as primary
 * key, and Android passes between components as a Parcelable. Categories sort by dataSort,
 * toString returns only the detail text, and logString gives every field.
 */
package th.co.veltetor.nmlprodelivery.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RemarkCategory extends RealmObject implements Parcelable, Comparable<RemarkCategory> {

    @PrimaryKey
    @SerializedName("mst_type_id")
    private int mstTypeId;
    @SerializedName("type_detail")
    private String typeDetail;
    @SerializedName("datasort")
    private int dataSort;

    public RemarkCategory() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them, int then String then int; changing
     * one side without the other mixes up the values.
     */
    protected RemarkCategory(Parcel in) {
        mstTypeId = in.readInt();
        typeDetail = in.readString();
        dataSort = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mstTypeId);
        dest.writeString(typeDetail);
        dest.writeInt(dataSort);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this Creator to rebuild single instances and arrays from a Parcel;
     * createFromParcel goes through the protected Parcel constructor.
     */
    public static final Creator<RemarkCategory> CREATOR = new Creator<RemarkCategory>() {
        @Override
        public RemarkCategory createFromParcel(Parcel in) {
            return new RemarkCategory(in);
        }

        @Override
        public RemarkCategory[] newArray(int size) {
            return new RemarkCategory[size];
        }
    };

    public int getMstTypeId() {
        return mstTypeId;
    }

    public void setMstTypeId(int mstTypeId) {
        this.mstTypeId = mstTypeId;
    }

    public String getTypeDetail() {
        return typeDetail;
    }

    public void setTypeDetail(String typeDetail) {
        this.typeDetail = typeDetail;
    }

    public int getDataSort() {
        return dataSort;
    }

    public void setDataSort(int dataSort) {
        this.dataSort = dataSort;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RemarkCategory that = (RemarkCategory) o;

        if (mstTypeId != that.mstTypeId) return false;
        if (dataSort != that.dataSort) return false;
        return typeDetail != null ? typeDetail.equals(that.typeDetail) : that.typeDetail == null;

    }

    @Override
    public int hashCode() {
        int result = mstTypeId;
        result = 31 * result + (typeDetail != null ? typeDetail.hashCode() : 0);
        result = 31 * result + dataSort;
        return result;
    }

    @Override
    public String toString() {
        return typeDetail;
    }

    public String logString() {
        return "RemarkCategory{" +
                "mstTypeId=" + mstTypeId +
                ", typeDetail='" + typeDetail + '\'' +
                ", dataSort='" + dataSort + '\'' +
                '}';
    }

    @Override
    public int compareTo(RemarkCategory o) {
        final int leftDataSort = this.getDataSort();
        final int rightDataSort = o.getDataSort();

        if (leftDataSort < rightDataSort) {
            return -1;
        } else if (leftDataSort == rightDataSort) {
            return 0;
        }
        return 1;
    }
}
