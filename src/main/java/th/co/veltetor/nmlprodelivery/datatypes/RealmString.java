package th.co.veltetor.nmlprodelivery.datatypes;

import io.realm.RealmObject;

/**
 * A String wrapped as a Realm object, so that a RealmList can hold text (e.g. file paths). Realm
 * needs the public no-arg constructor.
 */
public class RealmString extends RealmObject {
    private String string;

    public RealmString() {
    }

    public RealmString(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }

    @Override
    public String toString() {
        return "RealmString{" +
                "string='" + string + '\'' +
                '}';
    }
}
