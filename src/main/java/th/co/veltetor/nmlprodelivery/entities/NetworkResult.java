/*
 * Base response shape with a status list and a message list; subclasses add a typed data list
 * beside them.
 */
package th.co.veltetor.nmlprodelivery.entities;

import java.util.ArrayList;
import java.util.List;

public class NetworkResult {
    /**
     * Both lists start empty rather than null so callers and createEmptySuccess can add to them at
     * once; the setters may replace them with any list, null included.
     */
    private List<StatusResult> status = new ArrayList<>();
    private List<MessageResult> message = new ArrayList<>();


    /**
     * Result holds exactly one status entry built from "success" and no messages.
     */
    public static NetworkResult createEmptySuccess() {
        final NetworkResult networkResult = new NetworkResult();
        networkResult.getStatus().add(new StatusResult("success"));
        return networkResult;
    }

    public List<StatusResult> getStatus() {
        return status;
    }

    public void setStatus(List<StatusResult> status) {
        this.status = status;
    }

    public List<MessageResult> getMessage() {
        return message;
    }

    public void setMessage(List<MessageResult> message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "NetworkResult{" +
                "status=" + status +
                ", message=" + message +
                '}';
    }
}
