/*
 * Carries a login response as three lists of users, status entries and messages; the class only
 * exposes getters, so each list stays null unless filled from outside the class.
 */
package th.co.veltetor.nmlprodelivery.entities;

import java.util.List;

public class LoginResult {
    private List<User> data;
    private List<StatusResult> status;
    private List<MessageResult> message;

    public List<User> getData() {
        return data;
    }

    public List<StatusResult> getStatus() {
        return status;
    }

    public List<MessageResult> getMessage() {
        return message;
    }
}
