package th.co.veltetor.nmlprodelivery.entities;

import com.google.gson.annotations.SerializedName;

/**
 * One data item of check_mapping.aspx. mappingId holds the rejected job ids separated by ";", or a
 * blank text when none was rejected.
 */
public class InvalidMappingId {
    @SerializedName("mapping_id")
    private String mappingId;

    public String getMappingId() {
        return mappingId;
    }

    @Override
    public String toString() {
        return "InvalidMappingId{" +
                "mappingId='" + mappingId + '\'' +
                '}';
    }
}
