package th.co.veltetor.nmlprodelivery.entities;

import com.google.gson.annotations.SerializedName;

/**
 * A response with status and message lists plus a "data" part of type T. Gson leaves data null when
 * the key is absent.
 */
public class GenericResult<T> extends NetworkResult {
    @SerializedName("data")
    private T data;

    public GenericResult() {
    }

    /**
     * Status and message start as empty lists, so callers add the status themselves.
     */
    public GenericResult(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GenericResult{" +
                "data=" + data +
                ", status=" + getStatus() +
                ", message=" + getMessage() +
                '}';
    }
}
