/*
 * Keeps one User in a static field shared across the process; every getUserContext call returns
 * whatever setUserContext stored last, or null before the first set.
 */
package th.co.veltetor.nmlprodelivery.common;

import th.co.veltetor.nmlprodelivery.entities.User;

public class NMLDataContext {
    private static User userContext;

    public static User getUserContext() {
        return userContext;
    }

    public static void setUserContext(User userContext) {
        NMLDataContext.userContext = userContext;
    }
}
