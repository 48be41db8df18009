/*
 * Declares the server's REST endpoints for Retrofit. Each method binds an HTTP verb to a path
 * relative to the Retrofit base URL and returns a Call, which sends nothing until execute or
 * enqueue is invoked. @Body arguments go through the Retrofit converter, @Query values are added
 * to the URL, and @Header values become request headers. Many calls send the same three credential
 * headers, uid, client and access-token. Signup, login, login_token, Forgot, UpdateProfie,
 * GetProfile, UpdateHistory, AddManual, SocialCheck and SocialLogin send no headers, and
 * Gethistory puts the three credentials in the query string.
 */
package dalletix.com.Server;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import dalletix.com.Retro_Model.ChangePassword.changepswdresponse;
import dalletix.com.Retro_Model.ChangePassword.changerequest;
import dalletix.com.Retro_Model.Export.AllEmailresponse;
import dalletix.com.Retro_Model.Export.exportrequest;
import dalletix.com.Retro_Model.History.Updatehistoryrequest;
import dalletix.com.Retro_Model.History.deletehistoryresponse;
import dalletix.com.Retro_Model.NewHistory.HistoryDetailRequest;
import dalletix.com.Retro_Model.NewHistory.HistoryDetailResponse;
import dalletix.com.Retro_Model.NewHistory.NewHistoryResponse;
import dalletix.com.Retro_Model.Profile.SocialsignupRequest;
import dalletix.com.Retro_Model.Profile.UpdateResponse;
import dalletix.com.Retro_Model.Profile.UpdateprofileRequest;
import dalletix.com.Retro_Model.Profile.getprofileRequest;
import dalletix.com.Retro_Model.Profile.getprofileResponse;
import dalletix.com.Retro_Model.Reminder.AddReminderRequest;
import dalletix.com.Retro_Model.Reminder.DaysResponse;
import dalletix.com.Retro_Model.Reminder.GetReminderResponse;
import dalletix.com.Retro_Model.Reminder.InActiveRequest;
import dalletix.com.Retro_Model.Review.ReviewRequest;
import dalletix.com.Retro_Model.SocialCheckResponse;
import dalletix.com.Retro_Model.addmanualrequest;
import dalletix.com.Retro_Model.addmanualresponse;
import dalletix.com.Retro_Model.allproductsResponse;
import dalletix.com.Retro_Model.ecg_chartRequest;
import dalletix.com.Retro_Model.forgotResponse;
import dalletix.com.Retro_Model.forgotrequest;
import dalletix.com.Retro_Model.getentrieswithdeviceResponse;
import dalletix.com.Retro_Model.googlefit.googlefitrequest;
import dalletix.com.Retro_Model.loginRequest;
import dalletix.com.Retro_Model.loginResponse;
import dalletix.com.Retro_Model.login_tokenRequest;
import dalletix.com.Retro_Model.login_tokenResponse;
import dalletix.com.Retro_Model.manualentriesbyweekRequest;
import dalletix.com.Retro_Model.manualentriesbyweekResponse;
import dalletix.com.Retro_Model.mydeviceresponse;
import dalletix.com.Retro_Model.newdevicesetupRequest;
import dalletix.com.Retro_Model.newdevicesetupResponse;
import dalletix.com.Retro_Model.signupRequest;
import dalletix.com.Retro_Model.signup_response;
import dalletix.com.Retro_Model.update_user_device_statusRequest;
import dalletix.com.Retro_Model.updatetokenRequest;
import dalletix.com.Retro_Model.updatetokenResponse;

public interface ApiInterface {

    /**
     * Creates an account from the body alone; no credential headers are sent.
     */
    @POST("auth")
    Call<signup_response> signup(@Body signupRequest signuprequest);

    /**
     * Sends no headers, so any user identity for the update travels inside UpdateprofileRequest.
     */
    @PUT("updateuser")
    Call<UpdateResponse> UpdateProfie(@Body UpdateprofileRequest updateProfileRequest);

    /**
     * A POST rather than a GET, so the lookup key travels in the request body instead of the URL.
     */
    @POST("getuser")
    Call<getprofileResponse> GetProfile(@Body getprofileRequest getprofileRequest);

    @POST("auth/sign_in")
    Call<loginResponse> login(@Body loginRequest loginrequest);

    @POST("login_token")
    Call<login_tokenResponse> login_token(@Body login_tokenRequest login_tokenrequest);

    /**
     * Same path as ChangePassword; POST here and PUT there, so the HTTP verb alone decides which
     * server action runs.
     */
    @POST("auth/password")
    Call<forgotResponse> Forgot(@Body forgotrequest forgotrequest);

    /**
     * The three header values are sent under the names in the annotations; callers must pass uid,
     * client and access-token in that order.
     */
    @PUT("auth/password")
    Call<changepswdresponse> ChangePassword(@Header("uid") String uid, @Header("client") String client, @Header("access-token") String accessToken, @Body changerequest changerequest);

    /**
     * A DELETE with no body; the target is given by query parameters. For example, userId "5" and
     * entryId "12" produce deletemanualentries?user_id=5&id=12.
     */
    @DELETE("deletemanualentries")
    Call<deletehistoryresponse> DeleteHistory(@Header("uid") String uid, @Header("client") String client, @Header("access-token") String accessToken, @Query("user_id") String userId, @Query("id") String entryId);

    /**
     * Header order is uid, client, access-token; the parameter names match the header names.
     */
    @DELETE("deletedevice")
    Call<deletehistoryresponse> DeleteDevice(@Header("uid") String uid, @Header("client") String client, @Header("access-token") String accessToken, @Query("device_type") String deviceType);


    /**
     * Returning ResponseBody leaves the reply unparsed; the caller reads the raw bytes and must
     * close the body.
     */
    @POST("update_user_device_status")
    Call<ResponseBody> update_user_device_status(@Header("uid") String uid, @Header("client") String client, @Header("access-token") String accessToken, @Body update_user_device_statusRequest status_userRequest);

    /**
     * Sends no credential headers; the entry to update is described only by Updatehistoryrequest.
     */
    @PUT("updatemanualentries")
    Call<UpdateResponse> UpdateHistory(@Body Updatehistoryrequest updatehistoryrequest);

    @POST("addmanualentries")
    Call<addmanualresponse> AddManual(@Body addmanualrequest addmanualrequest);

    /**
     * Sends the whole googlefitrequest, including its data list, in one POST along with the three
     * credential headers.
     */
    @POST("addfitnessentry")
    Call<forgotResponse> addgooglefit(@Header("uid") String uid, @Header("client") String client, @Header("access-token") String accessToken, @Body googlefitrequest addgooglefitrequest);

    @POST("manualentriesbyweek ")
    Call<manualentriesbyweekResponse> manualentriesbyweek(@Header("uid") String uid, @Header("client") String client, @Header("access-token") String accessToken, @Body manualentriesbyweekRequest manualentriesbyweekrequest);

    /**
     * The chart reply comes back as a raw ResponseBody, so the caller decodes it and must close
     * it.
     */
    @POST("ecg_chart")
    Call<ResponseBody> ecg_chart(@Header("uid") String uid, @Header("client") String client, @Header("access-token") String accessToken, @Body  ecg_chartRequest ecg_chartrequest);

    @POST("exportmanualentries")
    Call<newdevicesetupResponse> exportmanualentries(@Header("uid") String uid, @Header("client") String client, @Header("access-token") String accessToken, @Body exportrequest exportrequest);

    /**
     * Takes only the three credential headers and has no query or body.
     */
    @GET("get_export_emails")
    Call<AllEmailresponse> GetAllEmail(@Header("uid") String uid, @Header("client") String client, @Header("access-token") String accessToken);

    @GET("getentrieswithdevice")
    Call<getentrieswithdeviceResponse> getentrieswithdevice(@Header("uid") String uid, @Header("client") String client, @Header("access-token") String accessToken);

    /**
     * Same three headers, plus a newdevicesetupRequest body.
     */
    @POST("newdevicesetup")
    Call<newdevicesetupResponse> newdevicesetup(@Header("uid") String uid, @Header("client") String client, @Header("access-token") String accessToken, @Body newdevicesetupRequest newdevicesetuprequest);

    @POST("socialidcheck")
    Call<SocialCheckResponse> SocialCheck(@Query("uid") String uid, @Query("email") String email, @Query("device_token") String token, @Query("device_type") String type, @Query("build_version") String version, @Query("uniq_id") String id);

    @POST("socialsignup")
    Call<signup_response> SocialLogin(@Body SocialsignupRequest request);

    /**
     * The same GET shape as getproducts but without the device_type parameter.
     */
    @GET("allproducts")
    Call<allproductsResponse> allproducts(@Header("uid") String uid, @Header("client") String client, @Header("access-token") String accessToken);

    /**
     * Adds a device_type query value to the three credential headers.
     */
    @GET("getproducts")
    Call<allproductsResponse> getproducts(@Header("uid") String uid, @Header("client") String client, @Header("access-token") String accessToken,@Query("device_type") String Type);

    @GET("getuserdevices")
    Call<mydeviceresponse> GetMyDevice(@Header("uid") String uid, @Header("client") String client, @Header("access-token") String accessToken);

    /**
     * Posts an InActiveRequest, which carries user, entry type and the new status.
     */
    @POST("reminder_status_update")
    Call<UpdateResponse> Inactivereminder(@Header("uid") String uid, @Header("client") String client, @Header("access-token") String accessToken, @Body InActiveRequest request);

    @POST("review_update_status")
    Call<UpdateResponse> Review(@Header("uid") String uid, @Header("client") String client, @Header("access-token") String accessToken, @Body ReviewRequest request);

    @POST("updatetoken")
    Call<updatetokenResponse> updatetoken(@Header("uid") String uid, @Header("client") String client, @Header("access-token") String accessToken, @Body updatetokenRequest updatetokenrequest);

    /**
     * A POST with no body. The id, the entry type and all three credentials are query parameters,
     * so they appear in the request URL instead of in headers.
     */
    @POST("getmanualentries")
    Call<NewHistoryResponse> Gethistory(@Query("id") String id,@Query("entry_type") String entryType,@Query("uid") String uid, @Query("client") String client, @Query("access-token") String accessToken);

    /**
     * Sends the credential headers and names the user in a separate user_id query parameter.
     */
    @GET("reminders")
    Call<GetReminderResponse> GetReminderDetail(@Header("uid") String uid, @Header("client") String client, @Header("access-token") String accessToken, @Query("user_id") String userid);

    /**
     * Takes only the three credential headers; the reply is parsed as DaysResponse.
     */
    @GET("week_days")
    Call<DaysResponse> GEtDays(@Header("uid") String uid, @Header("client") String client, @Header("access-token") String accessToken);

    /**
     * The sign-out reply is returned unparsed; the caller must close the ResponseBody.
     */
    @DELETE("auth/sign_out")
    Call<ResponseBody> Signout(@Header("uid") String uid, @Header("client") String client, @Header("access-token") String accessToken);

    /**
     * Posts to manualentriesbydate with the three headers and a HistoryDetailRequest body.
     */
    @POST("manualentriesbydate")
    Call<HistoryDetailResponse> HistoryDetail(@Header("uid") String uid, @Header("client") String client, @Header("access-token") String accessToken, @Body HistoryDetailRequest historyDetailRequest);

    /**
     * Posts an AddReminderRequest with the three headers, and the reply is parsed with the
     * NewHistoryResponse type.
     */
    @POST("addreminders")
    Call<NewHistoryResponse> AddReminder(@Header("uid") String uid, @Header("client") String client, @Header("access-token") String accessToken,@Body AddReminderRequest addReminderRequest);
}
