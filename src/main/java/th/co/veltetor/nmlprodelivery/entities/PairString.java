/*
 * Stores a key-value pair of Strings in Realm with the key as primary key, so each key maps to at
 * most one stored row.
 */
package th.co.veltetor.nmlprodelivery.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PairString extends RealmObject {
    private String value;

    @PrimaryKey
    private String key;

    public PairString() {
    }

    public PairString(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PairString that = (PairString) o;

        if (key != null ? !key.equals(that.key) : that.key != null) return false;
        return value != null ? value.equals(that.value) : that.value == null;

    }

    @Override
    public int hashCode() {
        return key != null ? key.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "PairString{" +
                "value='" + value + '\'' +
                ", key='" + key + '\'' +
                '}';
    }
}
