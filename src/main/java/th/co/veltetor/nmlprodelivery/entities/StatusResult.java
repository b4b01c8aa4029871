/*
 * Holds a status in English and Thai forms, which Gson fills from the JSON keys en_status and
 * th_status.
 */
package th.co.veltetor.nmlprodelivery.entities;

import com.google.gson.annotations.SerializedName;

public class StatusResult {
  @SerializedName("en_status")
  private String enStatus;
  @SerializedName("th_status")
  private String thStatus;

  public StatusResult() {
  }

  /**
   * Only the English status is set here; thStatus stays null, and toString prints it as null.
   */
  public StatusResult(String enStatus) {
    this.enStatus = enStatus;
  }

  public String getEnStatus() {
    return enStatus;
  }

  public void setEnStatus(String enStatus) {
    this.enStatus = enStatus;
  }

  public String getThStatus() {
    return thStatus;
  }

  public void setThStatus(String thStatus) {
    this.thStatus = thStatus;
  }

  @Override
  public String toString() {
    return "StatusResult{" +
        "enStatus='" + enStatus + '\'' +
        ", thStatus='" + thStatus + '\'' +
        '}';
  }
}
