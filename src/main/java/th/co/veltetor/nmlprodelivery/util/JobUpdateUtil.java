/*
 * Builds the form fields for uploading a job status update, either as OkHttp multipart bodies or
 * as plain strings with the signing image embedded as Base64. The NonUpdatedJobHistory overloads
 * turn the stored path lists into File lists and pass them to the parameter overloads, so both map
 * shapes start from the same job data. The multipart map holds only text fields and image name
 * fields, never file contents. getApiServiceByJobListSize picks a service whose read timeout
 * scales with batch size, and getIdsJobFromJobList turns a job list into one id string.
 */
package th.co.veltetor.nmlprodelivery.util;

import android.graphics.Bitmap;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.RequestBody;

import th.co.veltetor.nmlprodelivery.constants.JobConstants;
import th.co.veltetor.nmlprodelivery.datatypes.RealmString;
import th.co.veltetor.nmlprodelivery.entities.JobDetail;
import th.co.veltetor.nmlprodelivery.entities.NonUpdatedJobHistory;
import th.co.veltetor.nmlprodelivery.entities.User;
import th.co.veltetor.nmlprodelivery.network.http.ApiService;
import th.co.veltetor.nmlprodelivery.network.http.HttpManager;

public class JobUpdateUtil {

    /**
     * Shared by both map builders for the "dt" field, with every date part separated by hyphens;
     * Locale.US keeps the digits and calendar fixed whatever the device locale is.
     */
    private static final SimpleDateFormat UPDATE_JOB_FORMAT = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US);

    /**
     * Large job lists get a dedicated service whose read timeout grows with the number of jobs.
     */
    public static ApiService getApiServiceByJobListSize(int totalJob){
        ApiService apiService;

        // Batches of 30 or fewer reuse the shared default service, so no new client is built.
        if (totalJob > 30) {
            int connectTimeOut = HttpManager.DEFAULT_CONNECT_TIMEOUT;
            int writeTimeOut = HttpManager.DEFAULT_WRITE_TIMEOUT;
            // Integer division drops the remainder before scaling: 250 jobs gives 250 / 100 = 2,
            // so 60 is added; any count from 31 to 99 adds 0 and gets a new instance with default
            // timeouts.
            int readTimeOut = HttpManager.DEFAULT_READ_TIMEOUT + (totalJob / 100 * 30);

            apiService = HttpManager.getNewServiceInstance(connectTimeOut, writeTimeOut, readTimeOut);
        } else {
            apiService = HttpManager.getDefaultInstance().getDefaultService();
        }

        return apiService;
    }


    /**
     * Only the signing image's file name is read from licImageFile on this path, but
     * getSigningImageFilePath must still be non-null because new File rejects null.
     */
    public static Map<String, RequestBody> getSendJobDataMap(NonUpdatedJobHistory job) {
        File licImageFile = new File(job.getSigningImageFilePath());

        List<File> imageFileList = new ArrayList<>();
        List<File> imageCheckInFile = new ArrayList<>();
        List<File> imageCheckOutFile = new ArrayList<>();


        // List order is kept, so the first stored path later becomes img1_name.
        for(int i = 0; i < job.getCapturedPhotoFilePathList().size(); i++){
            RealmString filePath = job.getCapturedPhotoFilePathList().get(i);
            imageFileList.add(new File(filePath.getString()));
        }

        for(int i = 0; i < job.getCapturedCheckInPhotoFilePathList().size(); i++){
            RealmString filePath = job.getCapturedCheckInPhotoFilePathList().get(i);
            imageCheckInFile.add(new File(filePath.getString()));
        }

        for(int i = 0; i < job.getCapturedCheckOutPhotoFilePathList().size(); i++){
            RealmString filePath = job.getCapturedCheckOutPhotoFilePathList().get(i);
            imageCheckOutFile.add(new File(filePath.getString()));
        }

        // getSimpleLocation must be non-null here because both coordinates are read from it.
        return getSendJobDataMap(
                job.getTargetOrderStatus(),
                job.getTargetRemarkCategoryId(),
                job.getSelectedComplacencyLevel(),
                job.getUser(),
                job.getSimpleLocation().getLatitude(),
                job.getSimpleLocation().getLongitude(),
                job.getJobIdsToBeUpdated(),
                licImageFile,
                job.getRemark(),
                job.getCheckInDate(),
                job.getCheckOutDate(),
                imageFileList,
                imageCheckInFile,
                imageCheckOutFile);
    }

    /**
     * Same path-to-File conversion as the multipart overload, but the result carries the signing
     * image itself as Base64 text.
     */
    public static Map<String, String> getSendJobDataStringMap(NonUpdatedJobHistory job) {
        File licImageFile = new File(job.getSigningImageFilePath());

        List<File> imageFileList = new ArrayList<>();
        List<File> imageCheckInFile = new ArrayList<>();
        List<File> imageCheckOutFile = new ArrayList<>();


        for(int i = 0; i < job.getCapturedPhotoFilePathList().size(); i++){
            RealmString filePath = job.getCapturedPhotoFilePathList().get(i);
            imageFileList.add(new File(filePath.getString()));
        }

        for(int i = 0; i < job.getCapturedCheckInPhotoFilePathList().size(); i++){
            RealmString filePath = job.getCapturedCheckInPhotoFilePathList().get(i);
            imageCheckInFile.add(new File(filePath.getString()));
        }

        for(int i = 0; i < job.getCapturedCheckOutPhotoFilePathList().size(); i++){
            RealmString filePath = job.getCapturedCheckOutPhotoFilePathList().get(i);
            imageCheckOutFile.add(new File(filePath.getString()));
        }

        return getSendJobDataStringMap(
                job.getTargetOrderStatus(),
                job.getTargetRemarkCategoryId(),
                job.getSelectedComplacencyLevel(),
                job.getUser(),
                job.getSimpleLocation().getLatitude(),
                job.getSimpleLocation().getLongitude(),
                job.getJobIdsToBeUpdated(),
                licImageFile,
                job.getRemark(),
                job.getCheckInDate(),
                job.getCheckOutDate(),
                imageFileList,
                imageCheckInFile,
                imageCheckOutFile);
    }



    /**
     * Of the three photo lists, only the first one's size is read, and only to size the map; no
     * photo name keys are added here.
     */
    public static Map<String, String> getSendJobDataStringMap(
            int targetOrderStatus, int targetRemarkCatalogId, int selectedComplacencyLevel, User user, double latitude, double longitude,
            String jobsIdToBeUpdated, File signingImageFile, String remark, String checkInDate, String checkOutDate,
            List<File> capturedPhotoFileList,
            List<File> capturedCheckInPhotoFileList,
            List<File> capturedCheckOutPhotoFileList) {

        // Capacity is only a hint: three photos give 3 * 2 + 12 = 18, and the HashMap grows if
        // more keys are put.
        Map<String, String> jobMap = new HashMap<>(capturedPhotoFileList.size() * 2 + 12);
        jobMap.put("user_id",  String.valueOf(user.getUserId()));
        jobMap.put("loginname", user.getLoginName());
        jobMap.put("token", user.getToken());
        jobMap.put("complacency_point", String.valueOf(selectedComplacencyLevel));
        jobMap.put("mapping_id", jobsIdToBeUpdated);

        jobMap.put("status_id", String.valueOf(targetOrderStatus));
        jobMap.put("cat_id", String.valueOf(targetRemarkCatalogId));
        jobMap.put("la", String.valueOf(latitude));
        jobMap.put("lo", String.valueOf(longitude));
        jobMap.put("dt", UPDATE_JOB_FORMAT.format(new Date()));

        // A null remark is stored as "", so the "remark" key is always present with a non-null
        // value.
        if(remark == null || remark.isEmpty()) {
            jobMap.put("remark",  "");
        } else {
            jobMap.put("remark", remark);
        }

        jobMap.put("checkInDate", checkInDate);
        jobMap.put("checkOutDate", checkOutDate);

        // Keeps the text before the first dot, so "sign.png" gives "sign"; unlike the multipart
        // map, the name is sent for every status.
        jobMap.put("lic_img_name", signingImageFile.getName().split("\\.")[0]);
        // The signing file is encoded as PNG at quality 100 before conversion to Base64, so the
        // whole image travels inside this one string field.
        String base64File = BitmapUtil.toBase64(signingImageFile, Bitmap.CompressFormat.PNG, 100);
        jobMap.put("lic_img", base64File);

        return jobMap;
    }


    /**
     * Every value is wrapped by createRequestBodyString, so all fields, numbers included, go as
     * multipart/form-data text bodies.
     */
    public static Map<String, RequestBody> getSendJobDataMap(
            int targetOrderStatus, int targetRemarkCatalogId, int selectedComplacencyLevel, User user, double latitude, double longitude, String jobsIdToBeUpdated,
            File signingImageFile, String remark, String checkInDate, String checkOutDate, List<File> capturedPhotoFileList,
            List<File> capturedCheckInPhotoFileList,
            List<File> capturedCheckOutPhotoFileList) {

        Map<String, RequestBody> jobMap = new HashMap<>(capturedPhotoFileList.size() * 2 + 12);
        jobMap.put("user_id", OkHttpMultipartUtil.createRequestBodyString(String.valueOf(user.getUserId())));
        jobMap.put("loginname", OkHttpMultipartUtil.createRequestBodyString(user.getLoginName()));
        jobMap.put("token", OkHttpMultipartUtil.createRequestBodyString(user.getToken()));
        jobMap.put("complacency_point", OkHttpMultipartUtil.createRequestBodyString(String.valueOf(selectedComplacencyLevel)));
        jobMap.put("mapping_id", OkHttpMultipartUtil.createRequestBodyString(jobsIdToBeUpdated));

        jobMap.put("status_id", OkHttpMultipartUtil.createRequestBodyString(String.valueOf(targetOrderStatus)));
        jobMap.put("cat_id", OkHttpMultipartUtil.createRequestBodyString(String.valueOf(targetRemarkCatalogId)));
        jobMap.put("la", OkHttpMultipartUtil.createRequestBodyString(String.valueOf(latitude)));
        jobMap.put("lo", OkHttpMultipartUtil.createRequestBodyString(String.valueOf(longitude)));
        jobMap.put("dt", OkHttpMultipartUtil.createRequestBodyString(UPDATE_JOB_FORMAT.format(new Date())));

        if(remark == null || remark.isEmpty()) {
            jobMap.put("remark", OkHttpMultipartUtil.createRequestBodyString(""));
        } else {
            jobMap.put("remark", OkHttpMultipartUtil.createRequestBodyString(remark));
        }

        jobMap.put("checkInDate", OkHttpMultipartUtil.createRequestBodyString(checkInDate));
        jobMap.put("checkOutDate", OkHttpMultipartUtil.createRequestBodyString(checkOutDate));

        // Only SENT and REJECT_SENDING send the signing image name. Every other status sends an empty
        // name, but the key is still present.
        if(targetOrderStatus == JobConstants.SENT || targetOrderStatus == JobConstants.REJECT_SENDING) {
            jobMap.put("lic_img_name", OkHttpMultipartUtil.createRequestBodyString(signingImageFile.getName().split("\\.")[0]));

        } else {
            jobMap.put("lic_img_name", OkHttpMultipartUtil.createRequestBodyString(""));
        }

        // Keys are numbered from 1 in list order: three photos give img1_name, img2_name and
        // img3_name, each the file name before its first dot; an empty list adds no keys.
        int fileSize = capturedPhotoFileList.size();
        for(int i = 0; i < fileSize; i++) {
            File imageFile =  capturedPhotoFileList.get(i);

            jobMap.put("img" + (i + 1) + "_name", OkHttpMultipartUtil.createRequestBodyString(imageFile.getName().split("\\.")[0]));
        }


        // Check-in and check-out photos use their own prefixes and their own numbering from 1, so
        // the three lists never overwrite each other's keys.
        int checkInSize = capturedCheckInPhotoFileList.size();
        for(int i = 0; i < checkInSize; i++) {
            File imageFile =  capturedCheckInPhotoFileList.get(i);
            jobMap.put("imgCheckIn" + (i + 1) + "_name", OkHttpMultipartUtil.createRequestBodyString(imageFile.getName().split("\\.")[0]));
        }


        int checkOutSize = capturedCheckOutPhotoFileList.size();
        for(int i = 0; i < checkOutSize; i++) {
            File imageFile =  capturedCheckOutPhotoFileList.get(i);
            jobMap.put("imgCheckOut" + (i + 1) + "_name", OkHttpMultipartUtil.createRequestBodyString(imageFile.getName().split("\\.")[0]));
        }

        return jobMap;
    }

    /**
     * One entry per job in list order, each id as a decimal string, handed to TextUtil.concat with
     * ";" as the separator; an empty list passes an empty array.
     */
    public static String getIdsJobFromJobList(List<JobDetail> jobList){
        CharSequence[] charSequences = new CharSequence[jobList.size()];

        for(int i = 0, size = jobList.size(); i < size; i++){
            JobDetail job = jobList.get(i);
            charSequences[i] = String.valueOf(job.getId());
        }

        return TextUtil.concat(";", charSequences);
    }

}
