/* Stand-in for Google Play services' com.google.android.gms.gcm.GcmNetworkManager: the app's side
   schedules and cancels Tasks; Play services (a host program) keeps them and, when their network
   condition is met, starts the task's GcmTaskService and calls onRunTask on a worker thread.
   Here the pending tasks are kept per application, and the host side (the tests, the start
   example) plays Play services through the static runScheduledTasks / runScheduledTask and
   initializeTasks. */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class GcmNetworkManager {

    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_RESCHEDULE = 1;
    public static final int RESULT_FAILURE = 2;

    private static final String ACTION_TASK_READY = "com.google.android.gms.gcm.ACTION_TASK_READY";

    private static final Map<Context, GcmNetworkManager> sInstances = new WeakHashMap<>();

    private final Context mContext;
    /**
     * Pending tasks by service class name and tag, in scheduling order.
     */
    private final Map<String, Task> mPendingTasks = new LinkedHashMap<>();

    private GcmNetworkManager(Context context) {
        mContext = context;
    }

    public static GcmNetworkManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        synchronized (sInstances) {
            GcmNetworkManager instance = sInstances.get(appContext);
            if (instance == null) {
                instance = new GcmNetworkManager(appContext);
                sInstances.put(appContext, instance);
            }
            return instance;
        }
    }

    /**
     * A task with the same service and tag replaces the pending one only if it asks to update it.
     */
    public synchronized void schedule(Task task) {
        String key = key(task.getServiceName(), task.getTag());
        if (mPendingTasks.containsKey(key) && !task.isUpdateCurrent()) {
            return;
        }
        mPendingTasks.remove(key);
        mPendingTasks.put(key, task);
    }

    public synchronized void cancelAllTasks(Class<? extends GcmTaskService> gcmTaskService) {
        String prefix = gcmTaskService.getName() + "/";
        mPendingTasks.keySet().removeIf(key -> key.startsWith(prefix));
    }

    // ---- host side: what Play services does with the scheduled tasks ----

    /**
     * The tasks now pending for the application of context.
     */
    public static List<Task> getScheduledTasks(Context context) {
        GcmNetworkManager manager = getInstance(context);
        synchronized (manager) {
            return new ArrayList<>(manager.mPendingTasks.values());
        }
    }

    /**
     * Runs every pending task whose network condition is met, as Play services runs them when
     * they are due, and returns each run task's tag with its result. A one-off task leaves the
     * pending list when it starts and comes back only if it returns RESULT_RESCHEDULE; a periodic
     * task stays. Blocks until every run is over.
     */
    public static Map<String, Integer> runScheduledTasks(Context context) {
        GcmNetworkManager manager = getInstance(context);
        Map<String, Integer> results = new LinkedHashMap<>();
        for (Task task : getScheduledTasks(context)) {
            Integer result = manager.run(task);
            if (result != null) {
                results.put(task.getTag(), result);
            }
        }
        return results;
    }

    /**
     * Runs the pending task with this tag as runScheduledTasks does; null when no such task is
     * pending or its network condition is not met.
     */
    public static Integer runScheduledTask(Context context, String tag) {
        GcmNetworkManager manager = getInstance(context);
        for (Task task : getScheduledTasks(context)) {
            if (task.getTag().equals(tag)) {
                return manager.run(task);
            }
        }
        return null;
    }

    /**
     * What Play services does when its scheduled tasks were dropped (Play services or the app
     * updated): each of the app's task services (found through its manifest's ACTION_TASK_READY
     * filter) is started and told to initialize its tasks.
     */
    public static void initializeTasks(Context context) {
        GcmNetworkManager manager = getInstance(context);
        Intent intent = new Intent(ACTION_TASK_READY).setPackage(manager.mContext.getPackageName());
        for (ResolveInfo info : manager.mContext.getPackageManager().queryIntentServices(intent, 0)) {
            Class<? extends GcmTaskService> serviceClass;
            try {
                serviceClass = Class.forName(info.serviceInfo.name).asSubclass(GcmTaskService.class);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Cannot find the task service " + info.serviceInfo.name, e);
            }
            GcmTaskService service = manager.createService(serviceClass);
            service.onCreate();
            try {
                service.onInitializeTasks();
            } finally {
                service.onDestroy();
            }
        }
    }

    private Integer run(final Task task) {
        String key = key(task.getServiceName(), task.getTag());
        synchronized (this) {
            if (mPendingTasks.get(key) != task) {
                return null;
            }
            if (!isNetworkConditionMet(task.getRequiredNetwork())) {
                return null;
            }
            if (task instanceof OneoffTask) {
                mPendingTasks.remove(key);
            }
        }

        final GcmTaskService service = createService(task.getService());
        final int[] result = new int[1];
        final Throwable[] failure = new Throwable[1];
        Thread worker = new Thread(() -> {
            try {
                result[0] = service.onRunTask(new TaskParams(task.getTag()));
            } catch (Throwable t) {
                failure[0] = t;
            }
        }, "GcmTaskService " + task.getTag());
        service.onCreate();
        worker.start();
        try {
            worker.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } finally {
            service.onDestroy();
        }
        if (failure[0] != null) {
            throw new RuntimeException("onRunTask of " + task + " threw", failure[0]);
        }

        if (result[0] == RESULT_RESCHEDULE && task instanceof OneoffTask) {
            synchronized (this) {
                if (!mPendingTasks.containsKey(key)) {
                    mPendingTasks.put(key, task);
                }
            }
        }
        return result[0];
    }

    private boolean isNetworkConditionMet(int requiredNetwork) {
        if (requiredNetwork == Task.NETWORK_STATE_ANY) {
            return true;
        }
        ConnectivityManager connectivityManager =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            return false;
        }
        return requiredNetwork != Task.NETWORK_STATE_UNMETERED || !connectivityManager.isActiveNetworkMetered();
    }

    /**
     * Makes the service instance the host would start: the app's class, given the application's
     * context as its base context.
     */
    private GcmTaskService createService(Class<? extends GcmTaskService> serviceClass) {
        try {
            GcmTaskService service = serviceClass.getDeclaredConstructor().newInstance();
            Method attachBaseContext = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attachBaseContext.setAccessible(true);
            attachBaseContext.invoke(service, mContext);
            return service;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot start the task service " + serviceClass.getName(), e);
        }
    }

    private static String key(String serviceName, String tag) {
        return serviceName + "/" + tag;
    }
}
