package th.co.veltetor.nmlprodelivery.managers;

import android.content.Context;

/**
 * Holds one Context for code that has none at hand. MainApplication calls init with itself in
 * onCreate, before anything reads getContext, so the held Context is the application.
 */
public class Contextor {

    private static Contextor instance;

    private Context mContext;

    public static synchronized Contextor getInstance() {
        if (instance == null) {
            instance = new Contextor();
        }
        return instance;
    }

    private Contextor() {

    }

    public void init(Context context) {
        mContext = context;
    }

    /**
     * Null until init has been called.
     */
    public Context getContext() {
        return mContext;
    }
}
