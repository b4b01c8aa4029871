/*
 * Declares the Retrofit endpoints for the delivery backend: route lines, job lists, job status
 * updates with optional image uploads, location reports, login, logout and remark categories.
 * HttpManager turns this interface into a working implementation with Retrofit.create, so each
 * method becomes one HTTP request relative to its base URL. Most calls identify the caller by
 * repeating user id, login name and token as query parameters, while login posts a form instead.
 * Observable methods go through the RxJava call adapter and do nothing until subscribed; Call
 * methods run only when the caller executes or enqueues them.
 */
package th.co.veltetor.nmlprodelivery.network.http;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

import th.co.veltetor.nmlprodelivery.entities.GenericResult;
import th.co.veltetor.nmlprodelivery.entities.InvalidMappingId;
import th.co.veltetor.nmlprodelivery.entities.JobDetail;
import th.co.veltetor.nmlprodelivery.entities.NetworkResult;
import th.co.veltetor.nmlprodelivery.entities.RemarkCategory;
import th.co.veltetor.nmlprodelivery.entities.RouteLine;
import th.co.veltetor.nmlprodelivery.entities.User;

public interface ApiService {

    /**
     * Query parameters are matched by their annotated names, not by position, so the different
     * argument order here from the job calls does not change the request.
     */
    @GET("routeline_list.aspx")
    Observable<GenericResult<List<RouteLine>>> fetchRouteLines(
            @Query("u") String loginName
            , @Query("t") String token
            , @Query("i") int userId
    );

    /**
     * Both dates are sent as the caller formats them; this interface applies no date format of its
     * own.
     */
    @GET("get_job_list.aspx")
    Observable<GenericResult<List<JobDetail>>> fetchJobsByRangeDate(
            @Query("i") int userId
            , @Query("u") String loginName
            , @Query("t") String token
            , @Query("r") int routeLineId
            , @Query("df") String jobDateFrom
            , @Query("dt") String jobDateTo
    );

    /**
     * All requested ids travel in one string under "id", so how several ids are joined is decided
     * by the caller.
     */
    @GET("get_n_job.aspx")
    Observable<GenericResult<List<JobDetail>>> fetchJobsByIdsRx(
            @Query("i") int userId
            , @Query("u") String loginName
            , @Query("t") String token
            , @Query("id") String jobIds
    );

    /**
     * Even a single job comes back wrapped in a list, matching the shape of the multi-job call.
     */
    @GET("get_1_job.aspx")
    Observable<GenericResult<List<JobDetail>>> fetchSingleJobByIdRx(
            @Query("i") int userId
            , @Query("u") String loginName
            , @Query("t") String token
            , @Query("id") String jobId
    );

    /**
     * Each map entry becomes one multipart part named by its key; this variant carries form values
     * only, with no files.
     */
    @Multipart
    @POST("upload_image.aspx")
    Call<NetworkResult> updateJobStatusPost(@PartMap Map<String, RequestBody> partMap);

    @Multipart
    @POST("upload_image.aspx")
    Call<NetworkResult> updateJobStatusPostFile(
            @PartMap Map<String, RequestBody> partMap
            , @Part MultipartBody.Part part0
            , @Part MultipartBody.Part part1
            , @Part MultipartBody.Part part2
            , @Part MultipartBody.Part part3
            , @Part MultipartBody.Part part4
            , @Part MultipartBody.Part part5
            , @Part MultipartBody.Part part6
            , @Part MultipartBody.Part part7
            , @Part MultipartBody.Part part8
            , @Part MultipartBody.Part part9
            , @Part MultipartBody.Part part10
            , @Part MultipartBody.Part part11
            , @Part MultipartBody.Part part12
    );

    /**
     * Sends the status change as plain query parameters rather than as multipart form data; the
     * coordinates are written as decimal text.
     */
    @GET("update_mapping_status.aspx")
    Observable<NetworkResult> updateJobStatus(
            @Query("i") int userId
            , @Query("u") String loginName
            , @Query("t") String token
            , @Query("id") String jobId
            , @Query("sid") int statusId
            , @Query("la") double currentLat
            , @Query("lo") double currentLong
            , @Query("dt") String currentDate
    );

    /**
     * Observable counterpart of updateJobStatusPost, posting to the same upload endpoint with the
     * same part map.
     */
    @Multipart
    @POST("upload_image.aspx")
    Observable<NetworkResult> updateJobStatusPostRx(@PartMap Map<String, RequestBody> partMap);

    /**
     * The result list is a raw type, so its items are not converted to a specific entity; battery
     * charging state is sent as a string the caller chooses.
     */
    @GET("update_location.aspx")
    Observable<GenericResult<List>> updateCurrentLocation(
            @Query("i") int userId
            , @Query("u") String loginName
            , @Query("t") String token
            , @Query("r") int routeLineId
            , @Query("la") double currentLat
            , @Query("lo") double currentLong
            , @Query("dt") String currentDate
            , @Query("bp") int batteryPercentage
            , @Query("bs") String isBatteryCharging
    );

    /**
     * For this endpoint the session token goes under "nt" rather than "t", next to the messaging
     * token under "at".
     */
    @GET("update_routeline.aspx")
    Call<NetworkResult> updateRouteLineAndMessagingToken(
            @Query("i") int userId
            , @Query("u") String loginName
            , @Query("r") int routeLineId
            , @Query("nt") String token
            , @Query("at") String messagingToken
    );

    /**
     * Same request as updateRouteLineAndMessagingToken, returned as an Observable instead of a
     * Call.
     */
    @GET("update_routeline.aspx")
    Observable<NetworkResult> updateRouteLineAndMessagingTokenRx(
            @Query("i") int userId
            , @Query("u") String loginName
            , @Query("r") int routeLineId
            , @Query("nt") String token
            , @Query("at") String messagingToken
    );

    /**
     * The response lists InvalidMappingId entries for the given job id value.
     */
    @GET("check_mapping.aspx")
    Call<GenericResult<List<InvalidMappingId>>> isJobStatusValid(
            @Query("i") int userId
            , @Query("u") String loginName
            , @Query("t") String token
            , @Query("id") String jobId
    );

    /**
     * Observable twin of isJobStatusValid against the same check endpoint.
     */
    @GET("check_mapping.aspx")
    Observable<GenericResult<List<InvalidMappingId>>> isJobStatusValidRx(
            @Query("i") int userId
            , @Query("u") String loginName
            , @Query("t") String token
            , @Query("id") String jobId
    );

    /**
     * Form fields are sent in the request body, so the login name and password do not appear in
     * the URL.
     */
    @FormUrlEncoded
    @POST("uslg.aspx")
    Observable<GenericResult<List<User>>> login(
            @Field("u") String loginName
            , @Field("p") String password
    );

    /**
     * As with update_routeline, the token is sent under "nt" here.
     */
    @GET("logout.aspx")
    Observable<NetworkResult> logout(
            @Query("i") int userId
            , @Query("u") String loginName
            , @Query("nt") String token
    );

    @GET("cat_list.aspx")
    Observable<GenericResult<List<RemarkCategory>>> getRemarkCategory(
            @Query("i") int userId
            , @Query("u") String loginName
            , @Query("t") String token
    );

}
