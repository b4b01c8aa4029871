/*
 * Defines a periodic background task that deletes old tmp and jpg files from two picture folders
 * under the app's private files directory. getCleanerFileStorageTask builds the task to hand to
 * GcmNetworkManager. onRunTask then performs the cleanup on each run and reports success.
 */
package th.co.veltetor.nmlprodelivery.services;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.PeriodicTask;
import com.google.android.gms.gcm.Task;
import com.google.android.gms.gcm.TaskParams;

import java.io.File;

import th.co.veltetor.nmlprodelivery.util.FileUtil;

public class FileTaskService extends GcmTaskService {
    private static final String CLEANER_FILE_STORAGE = "CLEANER_FILE_STORAGE";
    private static final long CLEANER_FILE_FLEX = 3600L * 1000L; // 1 hour
    private static final long CLEANER_FILE_PERIOD = 480 * 3600L * 1000L; // 480 hours

    /**
     * Persisted tasks survive a reboot. With setUpdateCurrent(false), scheduling again with the
     * same tag keeps the existing task instead of replacing it. The flex lets a run happen in the
     * last hour of each period.
     */
    public static PeriodicTask getCleanerFileStorageTask() {
        return new PeriodicTask.Builder()
            .setService(FileTaskService.class)
            .setRequiredNetwork(Task.NETWORK_STATE_ANY)
            .setTag(CLEANER_FILE_STORAGE)
            .setPeriod(CLEANER_FILE_PERIOD)
            .setFlex(CLEANER_FILE_FLEX)
            .setPersisted(true)
            .setUpdateCurrent(false)
            .build();
    }

    @Override
    public void onInitializeTasks() {
        super.onInitializeTasks();
    }

    @Override
    public int onRunTask(TaskParams taskParams) {
        File filesRootDir = getFilesDir();

        deleteTmpOrUnusedFile(filesRootDir);

        // Success is returned whatever the cleanup did, so the task is not retried.
        return GcmNetworkManager.RESULT_SUCCESS;
    }

    private void deleteTmpOrUnusedFile(File filesRootDir) {
        // The folders are rebuilt from fixed names on every run.
        File imageRootFolder = new File(filesRootDir, "Pictures");
        File signatureFolder = new File(imageRootFolder, "JobSignatures");
        File sendJobImageFolder = new File(imageRootFolder, "SendJobs");

        // Files older than the 20-day task period are deleted. Only files with a tmp or jpg
        // extension are considered.
        FileUtil.cleanStaleDirectoryWithSpecificExtensions(signatureFolder, CLEANER_FILE_PERIOD, "tmp", "jpg");
        FileUtil.cleanStaleDirectoryWithSpecificExtensions(sendJobImageFolder, CLEANER_FILE_PERIOD, "tmp", "jpg");
    }
}
