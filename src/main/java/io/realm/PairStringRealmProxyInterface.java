/*
 * Realm accessor pairs for a String key and a String value.
 */
package io.realm;

public interface PairStringRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
}
