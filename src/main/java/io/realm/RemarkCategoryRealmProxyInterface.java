/*
 * Realm accessor pairs for a remark category record with two int fields and one String field.
 */
package io.realm;

public interface RemarkCategoryRealmProxyInterface {
    public int realmGet$dataSort();
    public void realmSet$dataSort(int value);
    public int realmGet$mstTypeId();
    public void realmSet$mstTypeId(int value);
    public String realmGet$typeDetail();
    public void realmSet$typeDetail(String value);
}
