/*
 * Declares matching realmGet$ and realmSet$ methods for every persisted field of a job detail
 * record, so that Realm can route each field read and write through its proxy instead of a plain
 * field. Within each pair the getter's return type and the setter's parameter type are the same:
 * ints for ids, counts and status codes, Dates for most timestamps, Strings for text, doubles for
 * measurements and booleans for flags. If a field's name or type changes, both methods of its pair
 * and every class implementing this interface must change with it.
 */
package io.realm;

import java.util.Date;

public interface JobDetailRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * deliveryDocumentDate is a Date, like latestUpdateTime, deliveryDate, receiveDate and
     * createdDateFromServer below, so callers store java.util.Date values rather than formatted
     * text.
     */
    public Date realmGet$deliveryDocumentDate();
    public void realmSet$deliveryDocumentDate(Date value);
    public String realmGet$jobNumber();
    public void realmSet$jobNumber(String value);
    public String realmGet$barcode();
    public void realmSet$barcode(String value);
    public int realmGet$directionType();
    public void realmSet$directionType(int value);
    public String realmGet$customerName();
    public void realmSet$customerName(String value);
    public int realmGet$customerId();
    public void realmSet$customerId(int value);
    public int realmGet$routelineId();
    public void realmSet$routelineId(int value);
    public int realmGet$ordDetailId();
    public void realmSet$ordDetailId(int value);
    public int realmGet$qty();
    public void realmSet$qty(int value);
    /**
     * nextRoutelineId and nextRouteLineId1 differ in letter case and suffix, so each accessor must
     * be called by its exact name.
     */
    public int realmGet$nextRoutelineId();
    public void realmSet$nextRoutelineId(int value);
    public int realmGet$nextRouteLineId1();
    public void realmSet$nextRouteLineId1(int value);
    public Date realmGet$latestUpdateTime();
    public void realmSet$latestUpdateTime(Date value);
    public Date realmGet$deliveryDate();
    public void realmSet$deliveryDate(Date value);
    public String realmGet$receiverName();
    public void realmSet$receiverName(String value);
    public String realmGet$receiverAddress();
    public void realmSet$receiverAddress(String value);
    public String realmGet$receiverFullAddress();
    public void realmSet$receiverFullAddress(String value);
    public String realmGet$contactName();
    public void realmSet$contactName(String value);
    public String realmGet$contactEmail();
    public void realmSet$contactEmail(String value);
    public String realmGet$contactTelephone();
    public void realmSet$contactTelephone(String value);
    public String realmGet$reference1();
    public void realmSet$reference1(String value);
    public String realmGet$reference2();
    public void realmSet$reference2(String value);
    public String realmGet$reference3();
    public void realmSet$reference3(String value);
    /**
     * length, width, high and weight are doubles, unlike the int qty above, so fractional values
     * are kept.
     */
    public double realmGet$length();
    public void realmSet$length(double value);
    public double realmGet$width();
    public void realmSet$width(double value);
    public double realmGet$high();
    public void realmSet$high(double value);
    public double realmGet$weight();
    public void realmSet$weight(double value);
    public String realmGet$goodsDetails();
    public void realmSet$goodsDetails(String value);
    public String realmGet$remark();
    public void realmSet$remark(String value);
    public String realmGet$goodsType();
    public void realmSet$goodsType(String value);
    public String realmGet$goodsNumber();
    public void realmSet$goodsNumber(String value);
    public int realmGet$orderStatus();
    public void realmSet$orderStatus(int value);
    public Date realmGet$receiveDate();
    public void realmSet$receiveDate(Date value);
    public String realmGet$imgPath();
    public void realmSet$imgPath(String value);
    public String realmGet$createdUserFromServer();
    public void realmSet$createdUserFromServer(String value);
    public Date realmGet$createdDateFromServer();
    public void realmSet$createdDateFromServer(Date value);
    public String realmGet$updatedUserFromServer();
    public void realmSet$updatedUserFromServer(String value);
    /**
     * updatedDateFromServer is a String, while createdDateFromServer above is a Date, so the two
     * server timestamps are not interchangeable without parsing.
     */
    public String realmGet$updatedDateFromServer();
    public void realmSet$updatedDateFromServer(String value);
    public int realmGet$statusFromServer();
    public void realmSet$statusFromServer(int value);
    /**
     * The boolean field's name keeps its is prefix, so the accessor is realmGet$isUpdatedFailed
     * and not a plain isXxx getter.
     */
    public boolean realmGet$isUpdatedFailed();
    public void realmSet$isUpdatedFailed(boolean value);
}
