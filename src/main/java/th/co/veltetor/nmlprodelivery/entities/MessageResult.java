/*
 * Holds one server message in English and Thai, with Gson mapping the JSON keys en_message and
 * th_message onto the two fields instead of the field names.
 */
package th.co.veltetor.nmlprodelivery.entities;

import com.google.gson.annotations.SerializedName;

public class MessageResult {
    @SerializedName("en_message")
    private String enMessage;
    @SerializedName("th_message")
    private String thMessage;

    public String getEnMessage() {
        return enMessage;
    }

    public void setEnMessage(String enMessage) {
        this.enMessage = enMessage;
    }

    public String getThMessage() {
        return thMessage;
    }

    public void setThMessage(String thMessage) {
        this.thMessage = thMessage;
    }

    @Override
    public String toString() {
        // Wraps both texts in quotes so an empty text and a null one can be told apart in the
        // output.
        return "MessageResult{" +
                "enMessage='" + enMessage + '\'' +
                ", thMessage='" + thMessage + '\'' +
                '}';
    }
}
