/*
 * Holds one delivery job record that Realm stores, Gson fills from JSON through the SerializedName
 * keys, and Android passes between components as a Parcelable. The Parcel constructor and
 * writeToParcel form one pair: each reads or writes the same fields in the same sequence, so the
 * two lists must change together. Identity rests only on id, which is the Realm primary key and
 * also the only input to equals and hashCode. latestUpdateTime and isUpdatedFailed carry no JSON
 * key annotation, yet both still travel through the parcel. A shared date format is exposed
 * through a static getter and is not applied anywhere inside this class.
 */
package th.co.veltetor.nmlprodelivery.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Extends RealmObject so Realm can persist it, which is why the class keeps a public no-argument
 * constructor alongside the parcel constructor.
 */
@SuppressWarnings("unused")
public class JobDetail extends RealmObject implements Parcelable {

    /**
     * Formats dates with no time zone or fraction of a second, so a moment comes out as a date, a
     * literal T, then hours, minutes and seconds in the formatter's default time zone. Locale.US
     * keeps the digits and field text independent of the device language.
     */
    private static final SimpleDateFormat DELIVERY_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

    /**
     * Android calls createFromParcel to rebuild a job from a parcel, and this hands straight to
     * the protected constructor. newArray only allocates a typed array of the requested size with
     * every slot null.
     */
    public static final Parcelable.Creator<JobDetail> CREATOR = new Parcelable.Creator<JobDetail>() {
        public JobDetail createFromParcel(Parcel source) {
            return new JobDetail(source);
        }

        public JobDetail[] newArray(int size) {
            return new JobDetail[size];
        }
    };

    /**
     * Realm keys stored jobs by this value, and equals and hashCode compare it alone, so two
     * objects with the same id count as the same job everywhere.
     */
    @PrimaryKey
    @SerializedName("id")
    private int id;

    @SerializedName("ord_detail_id")
    private int ordDetailId;

    @SerializedName("routeline_id")
    private int routelineId;

    @SerializedName("next_routeline_id")
    private int nextRoutelineId;

    @SerializedName("order_status")
    private int orderStatus;

    @SerializedName("direction_type")
    private int directionType;

    @SerializedName("barcode")
    private String barcode;

    @SerializedName("jobnumber")
    private String jobNumber;

    @SerializedName("customer_id")
    private int customerId;

    @SerializedName("customer_name")
    private String customerName;

    @SerializedName("goods_number")
    private String goodsNumber;

    @SerializedName("goods_type")
    private String goodsType;

    @SerializedName("goods_details")
    private String goodsDetails;

    @SerializedName("next_routeline_id1")
    private int nextRouteLineId1;

    @SerializedName("receiver_name")
    private String receiverName;

    @SerializedName("receiver_address")
    private String receiverAddress;

    @SerializedName("receiver_full_address")
    private String receiverFullAddress;

    @SerializedName("contact_name")
    private String contactName;

    @SerializedName("contact_telephone")
    private String contactTelephone;

    @SerializedName("contact_email")
    private String contactEmail;

    @SerializedName("qty")
    private int qty;

    @SerializedName("weight")
    private double weight;

    @SerializedName("width")
    private double width;

    @SerializedName("high")
    private double high;

    /**
     * Gson binds the JSON key exactly as spelled here to the Java field length, so the key must
     * keep this spelling to match the incoming data.
     */
    @SerializedName("lenght")
    private double length;

    @SerializedName("reference1")
    private String reference1;

    @SerializedName("reference2")
    private String reference2;

    @SerializedName("reference3")
    private String reference3;

    @SerializedName("remark")
    private String remark;

    @SerializedName("img_path")
    private String imgPath;

    @SerializedName("status_from_server")
    private int statusFromServer;

    @SerializedName("created_user_from_server")
    private String createdUserFromServer;

    @SerializedName("updated_user_from_server")
    private String updatedUserFromServer;

    /**
     * Kept as raw text, unlike the created, receive and delivery values, so whatever the server
     * sends here is stored unparsed.
     */
    @SerializedName("updated_date_from_server")
    private String updatedDateFromServer;

    /**
     * The four date fields from here on are Date objects rather than strings, and together with
     * latestUpdateTime they are the five values parceled as epoch milliseconds.
     */
    @SerializedName("receive_date")
    private Date receiveDate;

    @SerializedName("delivery_doc_date")
    private Date deliveryDocumentDate;

    @SerializedName("delivery_date")
    private Date deliveryDate;

    @SerializedName("created_date_from_server")
    private Date createdDateFromServer;

    /**
     * Has no JSON key annotation, unlike the server fields above it, but it is still written to
     * and read from the parcel last among the dates.
     */
    private Date latestUpdateTime;

    /**
     * Reports the flag stored in isUpdatedFailed, which crosses a parcel as a single byte.
     */
    public boolean isUpdatedFailed() {
        return isUpdatedFailed;
    }

    public void setUpdatedFailed(final boolean updatedFailed) {
        isUpdatedFailed = updatedFailed;
    }

    /**
     * Has no JSON key annotation. writeToParcel stores it as byte 1 for true and 0 for false.
     */
    private boolean isUpdatedFailed;

    /**
     * Starts id at -1 until a real value is set. Because equality and hashing use only id, two
     * fresh instances that have not been given ids are equal and both hash to -1.
     */
    public JobDetail() {
        this.id = -1;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel values carry no names,
     * so a missing, extra or reordered read shifts every later value into the wrong field. Reading
     * an int where a double was written is one example of what would go wrong.
     */
    protected JobDetail(android.os.Parcel in) {
        this.id = -1;
        this.id = in.readInt();
        this.ordDetailId = in.readInt();
        this.routelineId = in.readInt();
        this.nextRoutelineId = in.readInt();
        this.orderStatus = in.readInt();
        this.directionType = in.readInt();
        this.barcode = in.readString();
        this.jobNumber = in.readString();
        this.customerId = in.readInt();
        this.customerName = in.readString();
        this.goodsNumber = in.readString();
        this.goodsType = in.readString();
        this.goodsDetails = in.readString();
        this.nextRouteLineId1 = in.readInt();
        this.receiverName = in.readString();
        this.receiverAddress = in.readString();
        this.receiverFullAddress = in.readString();
        this.contactName = in.readString();
        this.contactTelephone = in.readString();
        this.contactEmail = in.readString();
        this.qty = in.readInt();
        this.weight = in.readDouble();
        this.width = in.readDouble();
        this.high = in.readDouble();
        this.length = in.readDouble();
        this.reference1 = in.readString();
        this.reference2 = in.readString();
        this.reference3 = in.readString();
        this.remark = in.readString();
        this.imgPath = in.readString();
        this.statusFromServer = in.readInt();
        this.createdUserFromServer = in.readString();
        this.updatedUserFromServer = in.readString();
        this.updatedDateFromServer = in.readString();
        // Any nonzero byte reads as true, while writeToParcel only ever writes 1 or 0.
        this.isUpdatedFailed = in.readByte() != 0;
        // Dates travel as epoch milliseconds, in the same five-date order as the writes. Each is
        // rebuilt as a new Date object, and -1 as an absent (null) date.
        long time = in.readLong();
        this.deliveryDate = time == -1 ? null : new Date(time);
        time = in.readLong();
        this.deliveryDocumentDate = time == -1 ? null : new Date(time);
        time = in.readLong();
        this.receiveDate = time == -1 ? null : new Date(time);
        time = in.readLong();
        this.createdDateFromServer = time == -1 ? null : new Date(time);
        time = in.readLong();
        this.latestUpdateTime = time == -1 ? null : new Date(time);
    }

    /**
     * Returns 0 because the parcel holds only primitives and strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // The write order starts here and must stay identical to the read order in the protected
        // constructor. A new field needs a matching write here and a read there, at the same
        // position.
        dest.writeInt(this.id);
        dest.writeInt(this.ordDetailId);
        dest.writeInt(this.routelineId);
        dest.writeInt(this.nextRoutelineId);
        dest.writeInt(this.orderStatus);
        dest.writeInt(this.directionType);
        dest.writeString(this.barcode);
        dest.writeString(this.jobNumber);
        dest.writeInt(this.customerId);
        dest.writeString(this.customerName);
        dest.writeString(this.goodsNumber);
        dest.writeString(this.goodsType);
        dest.writeString(this.goodsDetails);
        dest.writeInt(this.nextRouteLineId1);
        dest.writeString(this.receiverName);
        dest.writeString(this.receiverAddress);
        dest.writeString(this.receiverFullAddress);
        dest.writeString(this.contactName);
        dest.writeString(this.contactTelephone);
        dest.writeString(this.contactEmail);
        dest.writeInt(this.qty);
        dest.writeDouble(this.weight);
        dest.writeDouble(this.width);
        dest.writeDouble(this.high);
        dest.writeDouble(this.length);
        dest.writeString(this.reference1);
        dest.writeString(this.reference2);
        dest.writeString(this.reference3);
        dest.writeString(this.remark);
        dest.writeString(this.imgPath);
        dest.writeInt(this.statusFromServer);
        dest.writeString(this.createdUserFromServer);
        dest.writeString(this.updatedUserFromServer);
        dest.writeString(this.updatedDateFromServer);
        // Parcel has no boolean write used here, so the flag goes out as one byte that the
        // constructor turns back into a boolean.
        dest.writeByte((byte) (this.isUpdatedFailed ? 1 : 0));
        // Writes each date as milliseconds since the epoch, -1 when absent, in this order:
        // delivery, delivery document, receive, created, latest update. The constructor reads them
        // in the same order.
        dest.writeLong(this.deliveryDate != null ? this.deliveryDate.getTime() : -1);
        dest.writeLong(this.deliveryDocumentDate != null ? this.deliveryDocumentDate.getTime() : -1);
        dest.writeLong(this.receiveDate != null ? this.receiveDate.getTime() : -1);
        dest.writeLong(this.createdDateFromServer != null ? this.createdDateFromServer.getTime() : -1);
        dest.writeLong(this.latestUpdateTime != null ? this.latestUpdateTime.getTime() : -1);
    }

    public int getId() {
        return id;
    }

    /**
     * Changing id changes both equality and the hash code. A job already held in a hash-based set
     * or map under its old id will no longer be found there.
     */
    public void setId(final int id) {
        this.id = id;
    }

    public int getOrdDetailId() {
        return ordDetailId;
    }

    public void setOrdDetailId(final int ordDetailId) {
        this.ordDetailId = ordDetailId;
    }

    public int getRoutelineId() {
        return routelineId;
    }

    public void setRoutelineId(final int routelineId) {
        this.routelineId = routelineId;
    }

    public int getNextRoutelineId() {
        return nextRoutelineId;
    }

    public void setNextRoutelineId(final int nextRoutelineId) {
        this.nextRoutelineId = nextRoutelineId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(final int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getDirectionType() {
        return directionType;
    }

    public void setDirectionType(final int directionType) {
        this.directionType = directionType;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(final String barcode) {
        this.barcode = barcode;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(final String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(final int customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(final String customerName) {
        this.customerName = customerName;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(final String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(final String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsDetails() {
        return goodsDetails;
    }

    public void setGoodsDetails(final String goodsDetails) {
        this.goodsDetails = goodsDetails;
    }

    public int getNextRouteLineId1() {
        return nextRouteLineId1;
    }

    public void setNextRouteLineId1(final int nextRouteLineId1) {
        this.nextRouteLineId1 = nextRouteLineId1;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(final String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(final String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverFullAddress() {
        return receiverFullAddress;
    }

    public void setReceiverFullAddress(final String receiverFullAddress) {
        this.receiverFullAddress = receiverFullAddress;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(final String contactName) {
        this.contactName = contactName;
    }

    public String getContactTelephone() {
        return contactTelephone;
    }

    public void setContactTelephone(final String contactTelephone) {
        this.contactTelephone = contactTelephone;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(final String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(final int qty) {
        this.qty = qty;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(final double weight) {
        this.weight = weight;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(final double width) {
        this.width = width;
    }

    public double getHigh() {
        return high;
    }

    public void setHigh(final double high) {
        this.high = high;
    }

    public double getLength() {
        return length;
    }

    public void setLength(final double length) {
        this.length = length;
    }

    public String getReference1() {
        return reference1;
    }

    public void setReference1(final String reference1) {
        this.reference1 = reference1;
    }

    public String getReference2() {
        return reference2;
    }

    public void setReference2(final String reference2) {
        this.reference2 = reference2;
    }

    public String getReference3() {
        return reference3;
    }

    public void setReference3(final String reference3) {
        this.reference3 = reference3;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(final String imgPath) {
        this.imgPath = imgPath;
    }

    public int getStatusFromServer() {
        return statusFromServer;
    }

    public void setStatusFromServer(final int statusFromServer) {
        this.statusFromServer = statusFromServer;
    }

    public String getCreatedUserFromServer() {
        return createdUserFromServer;
    }

    public void setCreatedUserFromServer(final String createdUserFromServer) {
        this.createdUserFromServer = createdUserFromServer;
    }

    public String getUpdatedUserFromServer() {
        return updatedUserFromServer;
    }

    public void setUpdatedUserFromServer(final String updatedUserFromServer) {
        this.updatedUserFromServer = updatedUserFromServer;
    }

    public String getUpdatedDateFromServer() {
        return updatedDateFromServer;
    }

    public void setUpdatedDateFromServer(final String updatedDateFromServer) {
        this.updatedDateFromServer = updatedDateFromServer;
    }

    public Date getCreatedDateFromServer() {
        return createdDateFromServer;
    }

    public void setCreatedDateFromServer(final Date createdDateFromServer) {
        this.createdDateFromServer = createdDateFromServer;
    }

    public Date getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(final Date receiveDate) {
        this.receiveDate = receiveDate;
    }

    public Date getDeliveryDocumentDate() {
        return deliveryDocumentDate;
    }

    public void setDeliveryDocumentDate(final Date deliveryDocumentDate) {
        this.deliveryDocumentDate = deliveryDocumentDate;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(final Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public Date getLatestUpdateTime() {
        return latestUpdateTime;
    }

    public void setLatestUpdateTime(final Date latestUpdateTime) {
        this.latestUpdateTime = latestUpdateTime;
    }

    /**
     * Hands every caller the one static instance, so changing its pattern or time zone changes how
     * all callers format and parse.
     */
    public static SimpleDateFormat getDeliveryDateFormat() {
        return DELIVERY_DATE_FORMAT;
    }

    /**
     * Compares only the id. For example, two jobs with id 5 but different barcodes are equal,
     * while jobs with ids 5 and 6 are not equal even if every other field matches.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so an instance of a subclass is never equal to a
        // plain JobDetail, even when the ids match.
        if (o == null || getClass() != o.getClass()) return false;
        final JobDetail that = (JobDetail) o;
        return id == that.getId();
    }


    /**
     * Returns id unchanged, which keeps it consistent with equals. For example, id 42 hashes to
     * 42, and every unsaved job hashes to -1.
     */
    @Override
    public int hashCode() {
        return this.id;
    }

    /**
     * Shows only a subset of the fields, leaving out the addresses, contact telephone and email,
     * dimensions and the other server fields. A null string prints inside quotes as 'null', and
     * deliveryDate prints through Date.toString.
     */
    @Override
    public String toString() {
        return "JobDetail{" +
                "id=" + id +
                ", routelineId=" + routelineId +
                ", orderStatus=" + orderStatus +
                ", barcode='" + barcode + '\'' +
                ", jobNumber='" + jobNumber + '\'' +
                ", customerName='" + customerName + '\'' +
                ", deliveryDate='" + deliveryDate + '\'' +
                ", goodsDetails='" + goodsDetails + '\'' +
                ", receiverName='" + receiverName + '\'' +
                ", contactName='" + contactName + '\'' +
                ", qty=" + qty +
                ", reference3='" + reference3 + '\'' +
                ", remark='" + remark + '\'' +
                ", isUpdatedFailed=" + isUpdatedFailed +
                '}';
    }
}
