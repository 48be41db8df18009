/*
 * Wraps each server endpoint of the app's API service in an asynchronous request whose result is
 * handed to a small callback interface declared next to the method. Every public method gets a
 * Retrofit Call from the apiService proxy and enqueues it. In onResponse, status 200 goes with the
 * parsed body to the success method and any other status goes with the raw error body to onError.
 * In onFailure, an IOException goes to the network-failure method and any other Throwable goes to
 * the plain failure method. Apart from that proxy no state is kept between calls, so the methods
 * can be called in any order.
 */
package dalletix.com.Server;

import com.google.gson.JsonIOException;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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

/**
 * Each method below sends one request and reports the outcome once to the callback it was given,
 * through exactly one of its methods.
 */
public class DataManager {
    /**
     * Built once per DataManager instance when the object is constructed, so every method of that
     * instance takes its Calls from the same service proxy. Nothing else in the class is mutable.
     */
    ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

    /**
     * Sends the caller's signupRequest and returns at once without a result; the outcome arrives
     * later through Signupcallback. The request object goes to apiService.signup as it is, so
     * every field the server needs must be set before this call.
     */
    public void signup(signupRequest request, final Signupcallback callback) {

        // Creating the Call sends nothing yet; the request goes out only when enqueue is called on
        // the next line. A Retrofit Call can be executed only once, so each signup attempt needs a
        // fresh call to this method.
        Call<signup_response> signupResponseCall = apiService.signup(request);

        // enqueue runs the request in the background and returns at once. The anonymous Callback
        // below is the only place the HTTP outcome is seen, and it translates that outcome into
        // the caller's interface.
        signupResponseCall.enqueue(new Callback<signup_response>() {
            @Override
            public void onResponse(Call<signup_response> call, Response<signup_response> response) {
                // The branches below test only this HTTP code, and only 200 counts as success. A
                // 201 or 204 also falls to the last else, and because Retrofit's errorBody() is
                // null for any 2xx response, onError then gets that code with a null body.
                int status = response.code();
                // A try is required here because Signupcallback.onSucess declares the checked
                // org.json JSONException. Only that exception is caught, so an unchecked exception
                // thrown by either callback method still propagates out of onResponse.
                try {
                    if (status == 200) {
                        // For status 200, response.body() is the parsed signup_response, and the
                        // listener gets it together with the status code.
                        callback.onSucess(status, response.body());
                    } else if (status == 422) {
                        // The error body is OkHttp's raw ResponseBody, not parsed into any model.
                        // It is a one-shot stream, so the listener can read it only once and
                        // should close it.
                        callback.onError(status, response.errorBody());
                    } else if (status == 401) {
                        callback.onError(status, response.errorBody());
                    } else if (status == 406) {
                        callback.onError(status, response.errorBody());
                    } else if (status == 402) {
                        callback.onError(status, response.errorBody());
                    } else if (status == 404) {
                        callback.onError(status, response.errorBody());
                    } else {
                        // The 422, 401, 406, 402 and 404 branches make the same call as this final
                        // else, so a listener tells those cases apart only by the error_code it
                        // receives.
                        callback.onError(status, response.errorBody());
                    }
                } catch (JSONException e) {
                    // A JSONException thrown by onSucess stops here after its stack trace is
                    // printed, and no other callback method is called for this request.
                    e.printStackTrace();
                }
            }

            // Retrofit calls onFailure only when no HTTP response was obtained, for example a
            // network error or an exception while the request was built or the reply was
            // processed. A server status, even a 500, never arrives here.
            @Override
            public void onFailure(Call<signup_response> call, Throwable t) {
                // Socket errors, unknown hosts and timeouts are all IOException subclasses, so
                // each of them ends in onNetworkFailur. Every other Throwable ends in onFailure,
                // and because neither method takes an argument, the cause is not passed on.
                if (t instanceof IOException) {
                    callback.onNetworkFailur();
                } else {
                    callback.onFailure();

                }
            }
        });

    }

    /**
     * Callback contract for signup; exactly one method is called per request, and the error body
     * is passed as received.
     */
    public interface Signupcallback {   ////call back for signuop response

        /**
         * Called only for status 200, with the parsed body. If it throws JSONException, signup
         * catches the exception and prints it, and nothing more is reported.
         */
        void onSucess(int response_code, signup_response signup_response) throws JSONException;

        /**
         * Receives every status other than 200 together with Retrofit's errorBody(), which is null
         * when the status is some other 2xx code.
         */
        void onError(int error_code, ResponseBody error);

        /**
         * Called when onFailure receives an IOException; the exception itself is not passed.
         */
        void onNetworkFailur();

        /**
         * Called when onFailure receives any Throwable that is not an IOException.
         */
        void onFailure();

    }

    /**
     * Sends the loginRequest and reports through Logincallback, routing statuses as signup does.
     * The dispatch is wrapped in catch (Exception) with an empty body, so any exception thrown by
     * onSucess or onError, checked or not, is discarded without being logged.
     */
    public void login(loginRequest request, final Logincallback callback) {
        // A new Call is made for each login, because a Retrofit Call cannot be enqueued a second
        // time.
        Call<loginResponse> logincall = apiService.login(request);
        logincall.enqueue(new Callback<loginResponse>() {
            @Override
            public void onResponse(Call<loginResponse> call, Response<loginResponse> response) {
                // Every status other than 200, including other 2xx codes, ends in onError.
                int status = response.code();
                // Logincallback.onSucess declares only the unchecked Gson JsonIOException, so the
                // compiler does not require this try. It still catches every Exception the
                // listener throws, which means a fault inside the listener leaves no trace.
                try {
                    if (status == 200) {
                        // For status 200 the parsed loginResponse goes to onSucess along with the
                        // code.
                        callback.onSucess(status, response.body());
                    } else if (status == 422) {
                        callback.onError(status, response.errorBody());
                    } else if (status == 401) {
                        callback.onError(status, response.errorBody());
                    } else if (status == 402) {
                        callback.onError(status, response.errorBody());
                    } else if (status == 406) {
                        callback.onError(status, response.errorBody());
                    } else if (status == 404) {
                        callback.onError(status, response.errorBody());
                    } else {
                        // Every status the explicit branches do not name, such as 500 or 403,
                        // reaches onError here with the same arguments as the named codes.
                        callback.onError(status, response.errorBody());
                    }
                } catch (Exception e) {
                }
            }

            // As in every method of this class, only transport or processing failures arrive here;
            // HTTP error statuses were already handled in onResponse.
            @Override
            public void onFailure(Call<loginResponse> call, Throwable t) {
                // This interface spells its methods onNetworkFailure and onFaliure, while
                // Signupcallback uses onNetworkFailur and onFailure. An implementation must use
                // the exact names of the interface it implements.
                if (t instanceof IOException) {
                    callback.onNetworkFailure();
                } else {
                    callback.onFaliure();
                }
            }
        });
    }
    /**
     * Listener for login; its method names follow the GetProfile and Forgot pattern rather than
     * the signup one.
     */
    public interface Logincallback{
        /**
         * Gets the code 200 and the parsed loginResponse. A JsonIOException or any other exception
         * it throws is discarded by login's catch-all.
         */
        void onSucess(int response_code, loginResponse loginResponse) throws JsonIOException;
        void onError(int error_code, ResponseBody error);
        void onNetworkFailure();
        void onFaliure();
    }

    /**
     * Sends the request built by the caller to the Forgot endpoint.
     */
    public void forgot (forgotrequest forgotrequest, final Forgotcallback callback){
        // The service method is named Forgot with a capital F, and it takes the request body as
        // its only argument.
        Call<forgotResponse> forgot = apiService.Forgot(forgotrequest);
        // The call is enqueued at once, so this method returns before the server answers.
        forgot.enqueue(new Callback<forgotResponse>() {
            @Override
            public void onResponse(Call<forgotResponse> call, Response<forgotResponse> response) {
                // Only 200 is treated as success.
                int status = response.code();
                // The Forgotcallback methods declare no checked exception, so this catch
                // (Exception) only swallows runtime exceptions thrown by the listener.
                try{
                    // The parsed forgotResponse is passed together with the 200 code. The same
                    // response type is also used for addgooglefit.
                    if (status == 200){
                        callback.onSucess(status, response.body());
                    }
                    else if (status == 422){
                        callback.onError(status, response.errorBody());
                    }
                    else if (status == 401){
                        callback.onError(status, response.errorBody());
                    }
                    else if (status == 406){
                        callback.onError(status, response.errorBody());
                    }
                    else if (status == 402){
                        callback.onError(status, response.errorBody());
                    }else if (status == 404){
                        callback.onError(status, response.errorBody());
                    }else {
                        // Any status not listed above, including 5xx, lands here with the raw
                        // error body.
                        callback.onError(status, response.errorBody());
                    }
                }catch (Exception e){

                }

            }

            // Only reached when no HTTP response exists at all.
            @Override
            public void onFailure(Call<forgotResponse> call, Throwable t) {
                // A timeout or a lost connection gives an IOException and goes to
                // onNetworkFailure; other throwables go to onFaliure.
                if (t instanceof IOException){
                    callback.onNetworkFailure();
                }
                else {
                    callback.onFaliure();
                }

            }
        });


    }
    /**
     * Listener for forgot; all four methods have no checked exceptions.
     */
    public interface Forgotcallback{
        /**
         * Gets only the 200 case; a JsonIOException thrown here is discarded by forgot's
         * catch-all.
         */
        void onSucess(int response_code, forgotResponse response) throws JsonIOException;
        void onError(int error_code, ResponseBody error);
        void onNetworkFailure();
        void onFaliure();
    }

    /**
     * Sends a getprofileRequest body. Unlike most methods below, it takes no uid, client or
     * access-token strings, and the request object is its only input.
     */
    public void GetProfile( getprofileRequest getprofileRequest,final GetProfilecallback callback){
        // A fresh Call is made per invocation, so repeated profile loads each send their own
        // request.
        Call<getprofileResponse> getprofileResponseCall = apiService.GetProfile(getprofileRequest);
        getprofileResponseCall.enqueue(new Callback<getprofileResponse>() {
            @Override
            public void onResponse(Call<getprofileResponse> call, Response<getprofileResponse> response) {
                // As everywhere in this class, success means exactly 200.
                int status = response.code();
                // The catch-all below discards any exception thrown by onSuccess or onError.
                try {
                    if (status == 200){
                        // This interface names its success method onSuccess, spelled in full,
                        // whereas signup, login and forgot use onSucess.
                        callback.onSuccess(status, response.body());
                    }else if (status == 422){
                        callback.onError(status, response.errorBody());
                    }else if (status == 401){
                        callback.onError(status, response.errorBody());
                    }else if (status == 406){
                        callback.onError(status, response.errorBody());
                    }else if (status == 402){
                        callback.onError(status, response.errorBody());
                    }else if (status == 404){
                        callback.onError(status, response.errorBody());
                    }else {
                        callback.onError(status, response.errorBody());
                    }
                }catch (Exception e){

                }

            }

            // Reached only without an HTTP response; the status branches above never lead here.
            @Override
            public void onFailure(Call<getprofileResponse> call, Throwable t) {
                // An IOException is treated as a network problem; any other Throwable becomes
                // onFaliure without its cause.
                if (t instanceof IOException){
                    callback.onNetworkFailure();
                }else {
                    callback.onFaliure();
                }

            }
        });
    }
    /**
     * Listener for GetProfile; an implementer must use the exact spellings onSuccess and
     * onFaliure.
     */
    public interface GetProfilecallback{
        void onSuccess(int code,getprofileResponse response) throws JsonIOException;
        void onError(int code,ResponseBody error);
        void onNetworkFailure();
        void onFaliure();
    }

    /**
     * Sends the three identifiers as separate arguments in this order: uid, client, access
     * token.
     */
    public void Signout(String uid, String client, String accessToken, final SignoutCallback callback){
        // The Call is typed to ResponseBody, so no model conversion happens. On 200 the raw reply
        // stream goes to onSuccess, which becomes responsible for reading or closing it.
        Call<ResponseBody> call = apiService.Signout(uid, client, accessToken);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // There is no try around this chain, so an exception thrown by onSuccess or
                // onError, including the declared unchecked JsonIOException, propagates out of
                // onResponse.
                int status = response.code();
                if (status == 200){
                    // response.body() is the unconsumed OkHttp body. It can be read only once, so
                    // a second read by another consumer would fail.
                    callback.onSuccess(status, response.body());
                }else if (status == 422){
                    callback.onError(status, response.errorBody());
                }else if (status == 401){
                    callback.onError(status, response.errorBody());
                }else if (status == 406){
                    callback.onError(status, response.errorBody());
                }else if (status == 402){
                    callback.onError(status, response.errorBody());
                }else if (status == 404){
                    callback.onError(status, response.errorBody());
                }else {
                    callback.onError(status, response.errorBody());
                }

            }

            // Called only when there is no HTTP response at all.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network-level failures are reported through onNetworkFailure, and all others
                // through onFaliure.
                if (t instanceof IOException){
                    callback.onNetworkFailure();
                }else {
                    callback.onFaliure();
                }

            }
        });
    }
    /**
     * Listener for Signout; unlike most listeners here, both its success and its error arguments
     * are raw ResponseBody values.
     */
    public interface SignoutCallback{
        /**
         * Receives the unparsed 200 body as a one-shot stream that it must consume or close.
         */
        void onSuccess(int code, ResponseBody response) throws JsonIOException;
        void onError(int code,ResponseBody error);
        void onNetworkFailure();
        void onFaliure();

    }
    /**
     * Sends an addmanualrequest body without separate session strings, and reports through
     * AddManualCallback.
     */
    public void AddManual( addmanualrequest addmanualrequest, final AddManualCallback callback){
        // The response is parsed into addmanualresponse, a type no other method here uses.
        Call<addmanualresponse> call = apiService.AddManual(addmanualrequest);
        call.enqueue(new Callback<addmanualresponse>() {
            @Override
            public void onResponse(Call<addmanualresponse> call, Response<addmanualresponse> response) {
                // Only 200 reaches onSucess.
                int status = response.code();
                // The empty catch (Exception) below discards any runtime exception the listener
                // throws.
                try {
                    if (status == 200){
                        // The parsed addmanualresponse goes with code 200 to onSucess; this
                        // listener uses the shorter spelling.
                        callback.onSucess(status, response.body());
                    }else if (status == 422){
                        callback.onError(status, response.errorBody());
                    }else if (status == 401){
                        callback.onError(status, response.errorBody());
                    }else if (status == 406){
                        callback.onError(status, response.errorBody());
                    }else if (status == 402){
                        callback.onError(status, response.errorBody());
                    }else if (status == 404){
                        callback.onError(status, response.errorBody());
                    }else {
                        callback.onError(status, response.errorBody());
                    }
                }catch (Exception e){

                }

            }

            // Reached only for failures where no HTTP response was produced.
            @Override
            public void onFailure(Call<addmanualresponse> call, Throwable t) {
                // IOException subclasses such as socket timeouts go to onNetworkFailure; anything
                // else goes to onFaliure.
                if (t instanceof IOException){
                    callback.onNetworkFailure();
                }else {
                    callback.onFaliure();
                }

            }
        });

    }
    /**
     * Listener for AddManual; it mixes onSucess with onNetworkFailure and onFaliure, so the names
     * must be copied exactly.
     */
    public interface AddManualCallback{
        void onSucess(int code,addmanualresponse response) throws JsonIOException;
        void onError(int code,ResponseBody error);
        void onNetworkFailure();
        void onFaliure();
    }

    /**
     * Sends the UpdateprofileRequest through the service method spelled UpdateProfie. The reply
     * type UpdateResponse is shared with UpdateHistory, Inactivereminder and Review.
     */
    public void UpdateProfile( UpdateprofileRequest request, final UpdateProfileCallback callback){
        // The method name UpdateProfie must match the service interface exactly; the request body
        // is passed unchanged.
        Call<UpdateResponse> call = apiService.UpdateProfie(request);
        call.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                int status = response.code();
                // The catch (Exception) below discards any exception thrown by the listener.
                try {
                    if (status == 200){
                        // Gets code 200 and the parsed UpdateResponse.
                        callback.onSuccess(status, response.body());
                    }else if (status == 422){
                        callback.onError(status, response.errorBody());
                    }else if (status == 401){
                        callback.onError(status, response.errorBody());
                    }else if (status == 406){
                        callback.onError(status, response.errorBody());
                    }else if (status == 402){
                        callback.onError(status, response.errorBody());
                    }else if (status == 404){
                        callback.onError(status, response.errorBody());
                    }else {
                        callback.onError(status, response.errorBody());
                    }
                }catch (Exception e){

                }

            }

            // Only transport or processing failures arrive here; a rejected update arrives in
            // onResponse with its status.
            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                if (t instanceof IOException){
                    callback.onNetworkFailure();
                }else {
                    callback.onFaliure();
                }

            }
        });

    }
    /**
     * Listener for UpdateProfile, using onSuccess rather than onSucess.
     */
    public interface UpdateProfileCallback{
        void onSuccess(int code, UpdateResponse response) throws JsonIOException;
        void onError(int code,ResponseBody error);
        void onNetworkFailure();
        void onFaliure();
    }

    /**
     * The five strings are passed in this order to Gethistory; swapping client and accessToken
     * changes the query without any compile error, since all are String.
     */
    public void GetHistory (String userId, String entryType, String uid, String client, String accessToken, final GetHistorycallback callback){
        // Here userId and entryType come before the three session strings, whereas most other
        // methods pass the session strings first.
        Call<NewHistoryResponse> call = apiService.Gethistory(userId, entryType, uid, client, accessToken);
        call.enqueue(new Callback<NewHistoryResponse>() {
            @Override
            public void onResponse(Call<NewHistoryResponse> call, Response<NewHistoryResponse> response) {
                // A 200 with any body is success; every other code goes to onError.
                int status = response.code();
                // The empty catch discards exceptions from the listener, so a failure while
                // rendering the history is not reported anywhere.
                try {
                    if (status == 200){
                        // The parsed NewHistoryResponse goes to onSuccess; AddReminder returns the
                        // same type.
                        callback.onSuccess(status, response.body());
                    }else if (status == 422){
                        callback.onError(status, response.errorBody());
                    }else if (status == 401){
                        callback.onError(status, response.errorBody());
                    }else if (status == 406){
                        callback.onError(status, response.errorBody());
                    }else if (status == 402){
                        callback.onError(status, response.errorBody());
                    }else if (status == 404){
                        callback.onError(status, response.errorBody());
                    }else {
                        callback.onError(status, response.errorBody());
                    }
                }catch (Exception e){

                }


            }

            // Called only without an HTTP response.
            @Override
            public void onFailure(Call<NewHistoryResponse> call, Throwable t) {
                if (t instanceof IOException){
                    callback.onNetworkFailure();
                }else {
                    callback.onFaliure();
                }

            }
        });


    }
    /**
     * Callback for GetHistory.
     */
    public interface GetHistorycallback{
        /**
         * Gets code 200 and the parsed NewHistoryResponse; any exception it throws is swallowed by
         * GetHistory.
         */
        void onSuccess(int code, NewHistoryResponse response) throws JsonIOException;
        void onError(int code,ResponseBody error);
        void onNetworkFailure();
        void onFaliure();
    }

    /**
     * callback is not declared final; the anonymous Callback can still capture it because it is
     * never reassigned, following the Java 8 effectively-final rule. Unlike GetHistory, the
     * session strings come first here and userId comes fourth.
     */
    public void DeleteHistory (String uid, String client, String accessToken, String userId, String entryId, DeleteHistoryCallBack callback){
        // Arguments go to the service in this order: uid, client, access token, user id, entry
        // id.
        Call<deletehistoryresponse> call = apiService.DeleteHistory(uid, client, accessToken, userId, entryId);
        // The request runs in the background; this method returns before the entry is deleted on
        // the server.
        call.enqueue(new Callback<deletehistoryresponse>() {
            @Override
            public void onResponse(Call<deletehistoryresponse> call, Response<deletehistoryresponse> response) {
                // Only 200 means the delete succeeded; for instance, a 404 for an unknown entry
                // goes to onError.
                int status = response.code();
                // Any exception thrown by the listener is caught below and discarded.
                try {
                    if (status == 200){
                        // The parsed deletehistoryresponse goes to onSuccess; DeleteDevice reports
                        // with the same type.
                        callback.onSuccess(status, response.body());
                    }else if (status == 422){
                        callback.onError(status, response.errorBody());
                    }else if (status == 401){
                        callback.onError(status, response.errorBody());
                    }else if (status == 406){
                        callback.onError(status, response.errorBody());
                    }else if (status == 402){
                        callback.onError(status, response.errorBody());
                    }else if (status == 404){
                        callback.onError(status, response.errorBody());
                    }else {
                        callback.onError(status, response.errorBody());
                    }

                }catch (Exception e){

                }


            }

            // Called only when no HTTP response arrived.
            @Override
            public void onFailure(Call<deletehistoryresponse> call, Throwable t) {
                if (t instanceof IOException){
                    callback.onNetworkFailure();
                }else {
                    callback.onFaliure();
                }

            }
        });

    }
    /**
     * Listener for DeleteHistory; it has the same shape as DeleteDeviceCallBack but is a separate
     * type, so one class must implement both interfaces to serve both methods.
     */
    public interface DeleteHistoryCallBack{
        void onSuccess(int code,deletehistoryresponse response) throws JsonIOException;
        void onError(int code,ResponseBody error);
        void onNetworkFailure();
        void onFaliure();

    }

    /**
     * Sends an Updatehistoryrequest body with no separate session strings; the reply is parsed as
     * the UpdateResponse type that UpdateProfile also uses.
     */
    public void UpdateHistory( Updatehistoryrequest updatehistoryrequest, final UpdateHistoryCallback callback){
        // Each call builds and enqueues a new request.
        Call<UpdateResponse> call = apiService.UpdateHistory(updatehistoryrequest);
        call.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                int status = response.code();
                // The catch-all below discards any exception from the listener.
                try {
                    if (status == 200){
                        // UpdateHistoryCallback names its success method onSucess, unlike
                        // UpdateProfileCallback, even though both receive an UpdateResponse.
                        callback.onSucess(status, response.body());
                    }else if (status == 422){
                        callback.onError(status, response.errorBody());
                    }else if (status == 401){
                        callback.onError(status, response.errorBody());
                    }else if (status == 406){
                        callback.onError(status, response.errorBody());
                    }else if (status == 402){
                        callback.onError(status, response.errorBody());
                    }else if (status == 404){
                        callback.onError(status, response.errorBody());
                    }else {
                        callback.onError(status, response.errorBody());
                    }

                }catch (Exception e){

                }


            }

            // Reached only when there is no HTTP response.
            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                if (t instanceof IOException){
                    callback.onNetworkFailure();
                }else {
                    callback.onFaliure();
                }

            }
        });
    }
    /**
     * Listener for UpdateHistory; its method names follow the onSucess, onNetworkFailure and
     * onFaliure pattern.
     */
    public interface UpdateHistoryCallback{
        void onSucess(int code, UpdateResponse response ) throws JsonIOException;
        void onError(int code, ResponseBody error);
        void onNetworkFailure();
        void onFaliure();

    }

    /**
     * Sends the SocialsignupRequest through SocialLogin. The reply type signup_response is the
     * same one signup uses, and the error handling copies signup's, catching only JSONException.
     */
    public void Sociallogin (SocialsignupRequest socialsignupRequest,final Socialcallback callback){
        // A new Call is made per attempt, since Calls are single-use.
        Call<signup_response> call = apiService.SocialLogin(socialsignupRequest);
        call.enqueue(new Callback<signup_response>() {
            @Override
            public void onResponse(Call<signup_response> call, Response<signup_response> response) {
                int status = response.code();
                // The try exists because Socialcallback.onSucess declares the checked
                // JSONException; unchecked exceptions are not caught.
                try {
                    if (status == 200){
                        // The parsed signup_response goes to onSucess with code 200.
                        callback.onSucess(status, response.body());
                    }else if (status == 422){
                        callback.onError(status, response.errorBody());
                    }else if (status == 401){
                        callback.onError(status, response.errorBody());
                    }else if (status == 406){
                        callback.onError(status, response.errorBody());
                    }else if (status == 402){
                        callback.onError(status, response.errorBody());
                    }else if (status == 404){
                        callback.onError(status, response.errorBody());
                    }else {
                        callback.onError(status, response.errorBody());
                    }
                } catch (JSONException e) {
                    // Prints the JSONException thrown by onSucess; no other listener method is
                    // then called.
                    e.printStackTrace();
                }
            }

            // Reached only for failures with no HTTP response.
            @Override
            public void onFailure(Call<signup_response> call, Throwable t) {
                // This listener uses the names onNetworkFailur and onFailure, as Signupcallback
                // does.
                if (t instanceof IOException){
                    callback.onNetworkFailur();

                }else {
                    callback.onFailure();
                }

            }
        });

    }
    /**
     * Listener for Sociallogin; it has the same method names and exception as Signupcallback, but
     * the two are separate types.
     */
    public interface Socialcallback{
        void onSucess(int code, signup_response response ) throws JSONException;
        void onError(int code, ResponseBody error);
        void onNetworkFailur();
        void onFailure();

    }
    /**
     * The six strings are passed in order: uid, email, device token, device type, build version,
     * unique id.
     */
    public void Socialcheck(String uid, String email, String deviceToken, String deviceType, String buildVersion, String uniqueId, Socialcheckcallback callback){
        // The six strings go to SocialCheck in the order listed above. No client or access-token
        // values are sent, so this call needs no existing session.
        Call<SocialCheckResponse> call = apiService.SocialCheck(uid, email, deviceToken, deviceType, buildVersion, uniqueId);
        call.enqueue(new Callback<SocialCheckResponse>() {
            @Override
            public void onResponse(Call<SocialCheckResponse> call, Response<SocialCheckResponse> response) {
                // Only 200 counts as a successful check.
                int status = response.code();
                // Required because onSucess declares the checked JSONException.
                try {
                    if (status == 200){
                        // The parsed SocialCheckResponse goes to onSucess with code 200.
                        callback.onSucess(status, response.body());
                    }else if (status == 422){
                        callback.onError(status, response.errorBody());
                    }else if (status == 401){
                        callback.onError(status, response.errorBody());
                    }else if (status == 406){
                        callback.onError(status, response.errorBody());
                    }else if (status == 402){
                        callback.onError(status, response.errorBody());
                    }else if (status == 404){
                        callback.onError(status, response.errorBody());
                    }else {
                        callback.onError(status, response.errorBody());
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            // Reached only when no HTTP response arrived.
            @Override
            public void onFailure(Call<SocialCheckResponse> call, Throwable t) {
                // An IOException becomes onNetworkFailur; any other Throwable becomes onFailure,
                // which gets no arguments.
                if (t instanceof IOException){
                    callback.onNetworkFailur();
                }else {
                    callback.onFailure();
                }

            }
        });


    }
    /**
     * Listener for Socialcheck; its method names match Socialcallback.
     */
    public interface Socialcheckcallback{
        /**
         * Receives the 200 result; a JSONException thrown here is printed by Socialcheck and goes
         * no further.
         */
        void onSucess(int code, SocialCheckResponse socialcheckresponse) throws JSONException;
        void onError(int code, ResponseBody error);
        void onNetworkFailur();
        void onFailure();
    }

    /**
     * The header values and the request body are passed in the order uid, client, accessToken,
     * body, as in the other methods.
     */
    public void HistoryDetail (String uid, String client, String accessToken, HistoryDetailRequest historydetailrequest,
                               final HistorydetailCallback callback){
        // The request body goes last, after the three session strings.
        Call<HistoryDetailResponse> call = apiService.HistoryDetail(uid,client,accessToken, historydetailrequest);
        call.enqueue(new Callback<HistoryDetailResponse>() {
            @Override
            public void onResponse(Call<HistoryDetailResponse> call, Response<HistoryDetailResponse> response) {
                // Success is only 200.
                int status = response.code();
                // A try is needed because HistorydetailCallback.onSuccess declares the checked
                // JSONException.
                try {
                    if (status == 200){
                        // The parsed HistoryDetailResponse goes to onSuccess together with the
                        // code.
                        callback.onSuccess(status, response.body());
                    }else if (status == 422){
                        callback.onError(status, response.errorBody());
                    }else if (status == 401){
                        callback.onError(status, response.errorBody());
                    }else if (status == 406){
                        callback.onError(status, response.errorBody());
                    }else if (status == 402){
                        callback.onError(status, response.errorBody());
                    }else if (status == 404){
                        callback.onError(status, response.errorBody());
                    }else {
                        callback.onError(status, response.errorBody());
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            // Called only when no HTTP response was produced.
            @Override
            public void onFailure(Call<HistoryDetailResponse> call, Throwable t) {
                // Network-level errors go to onNetworkFailur, and everything else goes to
                // onFailure.
                if (t instanceof IOException){
                    callback.onNetworkFailur();
                }else {
                    callback.onFailure();
                }

            }
        });

    }
    /**
     * Listener for HistoryDetail; it combines onSuccess, spelled in full, with onNetworkFailur and
     * onFailure.
     */
    public interface HistorydetailCallback{
        /**
         * A JSONException thrown here is caught and printed by HistoryDetail.
         */
        void onSuccess(int code, HistoryDetailResponse historydetailresponse) throws JSONException;
        void onError(int code, ResponseBody error);
        void onNetworkFailur();
        void onFailure();

    }

    /**
     * Sends an AddReminderRequest with the three session strings, and parses the reply as
     * NewHistoryResponse, the same type GetHistory returns.
     */
    public void AddReminder(String uid, String client, String accessToken, AddReminderRequest addreminderrequest, final AddReminderCallback callback){
        // The body goes after uid, client and access token, matching the order of the other
        // session-based methods.
        Call<NewHistoryResponse> call = apiService.AddReminder(uid, client, accessToken, addreminderrequest);
        call.enqueue(new Callback<NewHistoryResponse>() {
            @Override
            public void onResponse(Call<NewHistoryResponse> call, Response<NewHistoryResponse> response) {
                // There is no try here, so an exception thrown by the listener propagates out of
                // onResponse.
                int status = response.code();
                if (status == 200){
                    // Gets code 200 and the parsed NewHistoryResponse.
                    callback.onSucess(status, response.body());
                }else if (status == 422){
                    callback.onError(status, response.errorBody());
                }else if (status == 401){
                    callback.onError(status, response.errorBody());
                }else if (status == 406){
                    callback.onError(status, response.errorBody());
                }else if (status == 402){
                    callback.onError(status, response.errorBody());
                }else if (status == 404){
                    callback.onError(status, response.errorBody());
                }else {
                    callback.onError(status, response.errorBody());
                }
            }

            // Reached only without an HTTP response.
            @Override
            public void onFailure(Call<NewHistoryResponse> call, Throwable t) {
                // IOException goes to onNetworkFailur; everything else goes to onFailure.
                if (t instanceof IOException){
                    callback.onNetworkFailur();
                }else {
                    callback.onFailure();
                }
            }

        });

    }
    /**
     * Listener for AddReminder; it takes NewHistoryResponse even though its parameter name refers
     * to a reminder.
     */
    public interface AddReminderCallback{
        void onSucess(int code, NewHistoryResponse addreminderresponse) throws JsonIOException;
        void onError(int code, ResponseBody error);
        void onNetworkFailur();
        void onFailure();

    }

    /**
     * Fetches days using only the session strings; no request body is sent.
     */
    public void Getdays (String uid, String client, String accessToken, DaysCallback callback){
        // The service method is spelled GEtDays and must match the interface exactly.
        Call<DaysResponse> call = apiService.GEtDays(uid, client, accessToken);
        call.enqueue(new Callback<DaysResponse>() {
            @Override
            public void onResponse(Call<DaysResponse> call, Response<DaysResponse> response) {
                int status = response.code();
                // There is no try block around the callback calls.
                if (status == 200){
                    // The parsed DaysResponse goes to onSucess with code 200.
                    callback.onSucess(status, response.body());
                }else if (status == 422){
                    callback.onError(status, response.errorBody());
                }else if (status == 401){
                    callback.onError(status, response.errorBody());
                }else if (status == 406){
                    callback.onError(status, response.errorBody());
                }else if (status == 402){
                    callback.onError(status, response.errorBody());
                }else if (status == 404){
                    callback.onError(status, response.errorBody());
                }else {
                    callback.onError(status, response.errorBody());
                }

            }

            // Called only when no HTTP response arrived.
            @Override
            public void onFailure(Call<DaysResponse> call, Throwable t) {
                if (t instanceof IOException){
                    callback.onNetworkFailur();
                }else {
                    callback.onFailure();
                }

            }
        });

    }
    /**
     * Listener for Getdays; it declares no checked exception, which is why Getdays needs no try.
     */
    public interface DaysCallback{
        void onSucess(int code, DaysResponse daysResponse) throws JsonIOException;
        void onError(int code, ResponseBody error);
        void onNetworkFailur();
        void onFailure();

    }

    /**
     * The user id is forwarded as the fourth argument of GetReminderDetail.
     */
    public void GetReminder(String uid, String client, String accessToken, String userId, GetReminderCallback callback){
        // A new Call is made per request; callback is captured as effectively final even though it
        // is not declared final.
        Call<GetReminderResponse> call = apiService.GetReminderDetail(uid, client, accessToken, userId);
        call.enqueue(new Callback<GetReminderResponse>() {
            @Override
            public void onResponse(Call<GetReminderResponse> call, Response<GetReminderResponse> response) {
                // Only 200 is success; for example, a 401 on an expired session goes to onError
                // with code 401.
                int status = response.code();
                if (status == 200){
                    // The parsed GetReminderResponse goes to onSucess.
                    callback.onSucess(status, response.body());
                }else if (status == 422){
                    callback.onError(status, response.errorBody());
                }else if (status == 401){
                    callback.onError(status, response.errorBody());
                }else if (status == 406){
                    callback.onError(status, response.errorBody());
                }else if (status == 402){
                    callback.onError(status, response.errorBody());
                }else if (status == 404){
                    callback.onError(status, response.errorBody());
                }else {
                    callback.onError(status, response.errorBody());
                }
            }

            // Reached only when there is no HTTP response.
            @Override
            public void onFailure(Call<GetReminderResponse> call, Throwable t) {
                if (t instanceof IOException){
                    callback.onNetworkFailur();
                }else {
                    callback.onFailure();
                }
            }
        });
    }
    /**
     * Listener for GetReminder; its methods use the onSucess, onNetworkFailur and onFailure
     * spellings.
     */
    public interface GetReminderCallback{
        void onSucess(int code, GetReminderResponse getReminderResponse) throws JsonIOException;
        void onError(int code, ResponseBody error);
        void onNetworkFailur();
        void onFailure();

    }

    /**
     * Sends an InActiveRequest body after the session strings; the reply is the UpdateResponse
     * type shared with UpdateProfile, UpdateHistory and Review.
     */
    public void Inactivereminder( String uid, String client, String accessToken, InActiveRequest inActiveRequest, InActiveCallback callback){
        // The request is enqueued at once; this method returns before the server answers.
        Call<UpdateResponse> call = apiService.Inactivereminder(uid, client, accessToken, inActiveRequest);
        call.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                // No try surrounds the dispatch, so exceptions from the listener propagate.
                int status = response.code();
                if (status == 200){
                    // Gets code 200 and the parsed UpdateResponse.
                    callback.onSucess(status, response.body());
                }else if (status == 422){
                    callback.onError(status, response.errorBody());
                }else if (status == 401){
                    callback.onError(status, response.errorBody());
                }else if (status == 406){
                    callback.onError(status, response.errorBody());
                }else if (status == 402){
                    callback.onError(status, response.errorBody());
                }else if (status == 404){
                    callback.onError(status, response.errorBody());
                }else {
                    callback.onError(status, response.errorBody());
                }
            }

            // Reached only for failures without an HTTP response.
            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                if (t instanceof IOException){
                    callback.onNetworkFailur();
                }else {
                    callback.onFailure();
                }
            }
        });
    }
    /**
     * Listener for Inactivereminder.
     */
    public interface InActiveCallback{
        void onSucess(int code, UpdateResponse updateResponse) throws JsonIOException;
        void onError(int code, ResponseBody error);
        void onNetworkFailur();
        void onFailure();
    }

    /**
     * Sends a changerequest after the session strings and reports through changepaswdcallback.
     */
    public void ChangePaswrd( String uid, String client, String accessToken, changerequest changerequest, changepaswdcallback callback){
        // The service method is named ChangePassword, while this wrapper is named ChangePaswrd.
        Call<changepswdresponse> call = apiService.ChangePassword(uid, client, accessToken, changerequest);
        call.enqueue(new Callback<changepswdresponse>() {
            @Override
            public void onResponse(Call<changepswdresponse> call, Response<changepswdresponse> response) {
                // For example, a 422 rejection arrives in onError with code 422 and the server's
                // raw error body.
                int status = response.code();
                if (status == 200){
                    // The parsed changepswdresponse goes to onSucess with code 200.
                    callback.onSucess(status, response.body());
                }else if (status == 422){
                    callback.onError(status, response.errorBody());
                }else if (status == 401){
                    callback.onError(status, response.errorBody());
                }else if (status == 406){
                    callback.onError(status, response.errorBody());
                }else if (status == 402){
                    callback.onError(status, response.errorBody());
                }else if (status == 404){
                    callback.onError(status, response.errorBody());
                }else {
                    callback.onError(status, response.errorBody());
                }
            }

            // Called only when no HTTP response arrived.
            @Override
            public void onFailure(Call<changepswdresponse> call, Throwable t) {
                if (t instanceof IOException){
                    callback.onNetworkFailur();
                }else {
                    callback.onFailure();
                }
            }
        });
    }
    /**
     * Listener for ChangePaswrd; its name starts with a lower-case letter, as in the declaration.
     */
    public interface changepaswdcallback{
        void onSucess(int code, changepswdresponse changepswdresponse) throws JsonIOException;
        void onError(int code, ResponseBody error);
        void onNetworkFailur();
        void onFailure();
    }

    /**
     * Sends a newdevicesetupRequest after the session strings. exportmanualentries reuses the same
     * callback type and response type.
     */
    public void newdevicesetup ( String uid, String client, String accessToken, newdevicesetupRequest newdevicesetupRequest, newdevicesetupCallback callback){
        // A single-use Call is made for each device setup.
        Call<newdevicesetupResponse> call = apiService.newdevicesetup(uid, client, accessToken, newdevicesetupRequest);
        call.enqueue(new Callback<newdevicesetupResponse>() {
            @Override
            public void onResponse(Call<newdevicesetupResponse> call, Response<newdevicesetupResponse> response) {
                // A status other than 200 goes to onError, even another success code.
                int status = response.code();
                if (status == 200){
                    // The parsed newdevicesetupResponse goes to onSucess.
                    callback.onSucess(status, response.body());
                }else if (status == 422){
                    callback.onError(status, response.errorBody());
                }else if (status == 401){
                    callback.onError(status, response.errorBody());
                }else if (status == 406){
                    callback.onError(status, response.errorBody());
                }else if (status == 402){
                    callback.onError(status, response.errorBody());
                }else if (status == 404){
                    callback.onError(status, response.errorBody());
                }else {
                    callback.onError(status, response.errorBody());
                }

            }

            // Reached only without an HTTP response.
            @Override
            public void onFailure(Call<newdevicesetupResponse> call, Throwable t) {
                if (t instanceof IOException){
                    callback.onNetworkFailur();
                }else {
                    callback.onFailure();
                }

            }
        });
    }
    /**
     * Listener shared by newdevicesetup and exportmanualentries, so an implementation cannot tell
     * from the call alone which of the two requests answered.
     */
    public interface newdevicesetupCallback{
        void onSucess(int code, newdevicesetupResponse newdevicesetupResponse) throws JsonIOException;
        void onError(int code, ResponseBody error);
        void onNetworkFailur();
        void onFailure();
    }

    /**
     * Fetches entries using only the session strings; no body is sent.
     */
    public void getentrieswithdevice (String uid, String client, String accessToken, getentrieswithdeviceCallback callback){
        // Each call creates and enqueues a new request.
        Call<getentrieswithdeviceResponse> call = apiService.getentrieswithdevice(uid, client, accessToken);
        call.enqueue(new Callback<getentrieswithdeviceResponse>() {
            @Override
            public void onResponse(Call<getentrieswithdeviceResponse> call, Response<getentrieswithdeviceResponse> response) {
                // There is no try here, so exceptions thrown by the listener propagate out of
                // onResponse.
                int status = response.code();
                if (status == 200){
                    // The parsed getentrieswithdeviceResponse goes to onSucess.
                    callback.onSucess(status, response.body());
                }else if (status == 422){
                    callback.onError(status, response.errorBody());
                }else if (status == 401){
                    callback.onError(status, response.errorBody());
                }else if (status == 406){
                    callback.onError(status, response.errorBody());
                }else if (status == 402){
                    callback.onError(status, response.errorBody());
                }else if (status == 404){
                    callback.onError(status, response.errorBody());
                }else {
                    callback.onError(status, response.errorBody());
                }
            }

            // Reached only when no HTTP response exists.
            @Override
            public void onFailure(Call<getentrieswithdeviceResponse> call, Throwable t) {
                if (t instanceof IOException){
                    callback.onNetworkFailur();
                }else {
                    callback.onFailure();
                }

            }
        });
    }
    /**
     * Listener for getentrieswithdevice.
     */
    public interface getentrieswithdeviceCallback{
        void onSucess(int code, getentrieswithdeviceResponse response) throws JsonIOException;
        void onError(int code, ResponseBody error);
        void onNetworkFailur();
        void onFailure();
    }

    /**
     * Sends a manualentriesbyweekRequest body after the session strings.
     */
    public void manualentriesbyweek (String uid, String client, String accessToken, manualentriesbyweekRequest manualentriesbyweekRequest, manualentriesbyweekCallback callback){
        // The request object is passed unchanged to the service method of the same name.
        Call<manualentriesbyweekResponse> call = apiService.manualentriesbyweek(uid, client, accessToken, manualentriesbyweekRequest);
        call.enqueue(new Callback<manualentriesbyweekResponse>() {
            @Override
            public void onResponse(Call<manualentriesbyweekResponse> call, Response<manualentriesbyweekResponse> response) {
                // Only 200 counts as success.
                int status = response.code();
                if (status == 200){
                    // The parsed manualentriesbyweekResponse goes to onSucess.
                    callback.onSucess(status, response.body());
                }else if (status == 422){
                    callback.onError(status, response.errorBody());
                }else if (status == 401){
                    callback.onError(status, response.errorBody());
                }else if (status == 406){
                    callback.onError(status, response.errorBody());
                }else if (status == 402){
                    callback.onError(status, response.errorBody());
                }else if (status == 404){
                    callback.onError(status, response.errorBody());
                }else {
                    callback.onError(status, response.errorBody());
                }

            }

            // Called only without an HTTP response.
            @Override
            public void onFailure(Call<manualentriesbyweekResponse> call, Throwable t) {
                if (t instanceof IOException){
                    callback.onNetworkFailur();
                }else {
                    callback.onFailure();
                }

            }
        });

    }

    /**
     * Listener for manualentriesbyweek; its error parameter is named errorBody but has the same
     * ResponseBody type as elsewhere.
     */
    public interface manualentriesbyweekCallback{
        void onSucess(int code, manualentriesbyweekResponse response) throws JsonIOException;
        void onError(int code, ResponseBody errorBody);
        void onNetworkFailur();
        void onFailure();
    }

    /**
     * Sends an exportrequest and reports through newdevicesetupCallback, parsing the reply as
     * newdevicesetupResponse. This class declares no separate interface for exports.
     */
    public void exportmanualentries (String uid, String client, String accessToken, exportrequest exportrequest, newdevicesetupCallback callback){
        // The body goes fourth, after uid, client and access token.
        Call<newdevicesetupResponse> call = apiService.exportmanualentries(uid, client, accessToken, exportrequest);
        call.enqueue(new Callback<newdevicesetupResponse>() {
            @Override
            public void onResponse(Call<newdevicesetupResponse> call, Response<newdevicesetupResponse> response) {
                // No try surrounds the dispatch.
                int status = response.code();
                if (status == 200){
                    // The export result arrives as a newdevicesetupResponse, the same type a
                    // device setup returns.
                    callback.onSucess(status, response.body());
                }else if (status == 422){
                    callback.onError(status, response.errorBody());
                }else if (status == 401){
                    callback.onError(status, response.errorBody());
                }else if (status == 406){
                    callback.onError(status, response.errorBody());
                }else if (status == 402){
                    callback.onError(status, response.errorBody());
                }else if (status == 404){
                    callback.onError(status, response.errorBody());
                }else {
                    callback.onError(status, response.errorBody());
                }
            }

            // Reached only without an HTTP response.
            @Override
            public void onFailure(Call<newdevicesetupResponse> call, Throwable t) {
                if (t instanceof IOException){
                    callback.onNetworkFailur();
                }else {
                    callback.onFailure();
                }

            }
        });
    }

    /**
     * The three session values are passed on to GetMyDevice in the same order.
     */
    public void GetMyDevice (String uid, String client, String accessToken, GetMyDevicecallback callback){
        // Only the session strings are sent, with no request body.
        Call<mydeviceresponse> call = apiService.GetMyDevice(uid, client, accessToken);
        call.enqueue(new Callback<mydeviceresponse>() {
            @Override
            public void onResponse(Call<mydeviceresponse> call, Response<mydeviceresponse> response) {
                // Only 200 counts as success.
                int status = response.code();
                if (status == 200){
                    // The parsed mydeviceresponse goes to onSucess.
                    callback.onSucess(status, response.body());
                }else if (status == 422){
                    callback.onError(status, response.errorBody());
                }else if (status == 401){
                    callback.onError(status, response.errorBody());
                }else if (status == 406){
                    callback.onError(status, response.errorBody());
                }else if (status == 402){
                    callback.onError(status, response.errorBody());
                }else if (status == 404){
                    callback.onError(status, response.errorBody());
                }else {
                    callback.onError(status, response.errorBody());
                }


            }

            // Called only when no HTTP response was produced.
            @Override
            public void onFailure(Call<mydeviceresponse> call, Throwable t) {
                if (t instanceof IOException){
                    callback.onNetworkFailur();
                }else {
                    callback.onFailure();
                }


            }
        });
    }

    /**
     * Listener for GetMyDevice.
     */
    public interface GetMyDevicecallback{
        void onSucess(int code, mydeviceresponse response) throws JsonIOException;
        void onError(int code, ResponseBody error);
        void onNetworkFailur();
        void onFailure();
    }

    /**
     * Deletes the user's device of the given deviceType; the result type is shared with
     * DeleteHistory.
     */
    public void DeleteDevice (String uid, String client, String accessToken, String deviceType, DeleteDeviceCallBack callback){
        // deviceType goes fourth, after the session strings; callback is captured as effectively
        // final.
        Call<deletehistoryresponse> call = apiService.DeleteDevice(uid, client, accessToken, deviceType);
        call.enqueue(new Callback<deletehistoryresponse>() {
            @Override
            public void onResponse(Call<deletehistoryresponse> call, Response<deletehistoryresponse> response) {
                // Only 200 counts as a completed delete.
                int status = response.code();
                // The catch-all below discards any exception from the listener, as DeleteHistory
                // does.
                try {
                    if (status == 200){
                        // The parsed deletehistoryresponse goes to onSuccess.
                        callback.onSuccess(status, response.body());
                    }else if (status == 422){
                        callback.onError(status, response.errorBody());
                    }else if (status == 401){
                        callback.onError(status, response.errorBody());
                    }else if (status == 406){
                        callback.onError(status, response.errorBody());
                    }else if (status == 402){
                        callback.onError(status, response.errorBody());
                    }else if (status == 404){
                        callback.onError(status, response.errorBody());
                    }else {
                        callback.onError(status, response.errorBody());
                    }

                }catch (Exception e){

                }


            }

            // Reached only without an HTTP response.
            @Override
            public void onFailure(Call<deletehistoryresponse> call, Throwable t) {
                if (t instanceof IOException){
                    callback.onNetworkFailure();
                }else {
                    callback.onFaliure();
                }

            }
        });

    }
    /**
     * Listener for DeleteDevice; it has the same methods as DeleteHistoryCallBack but is a
     * distinct type.
     */
    public interface DeleteDeviceCallBack{
        void onSuccess(int code,deletehistoryresponse response) throws JsonIOException;
        void onError(int code,ResponseBody error);
        void onNetworkFailure();
        void onFaliure();

    }


    /**
     * Sends a ReviewRequest after the session strings; the reply is parsed as the shared
     * UpdateResponse type.
     */
    public void Review (String uid, String client, String accessToken, ReviewRequest reviewRequest, ReviewCallback callback){
        // A fresh single-use Call is made for each review.
        Call<UpdateResponse> call = apiService.Review(uid, client, accessToken, reviewRequest);
        call.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                // There is no try here, so listener exceptions propagate.
                int status = response.code();
                if (status == 200){
                    // Gets code 200 and the parsed UpdateResponse.
                    callback.onSucess(status, response.body());
                }else if (status == 422){
                    callback.onError(status, response.errorBody());
                }else if (status == 401){
                    callback.onError(status, response.errorBody());
                }else if (status == 406){
                    callback.onError(status, response.errorBody());
                }else if (status == 402){
                    callback.onError(status, response.errorBody());
                }else if (status == 404){
                    callback.onError(status, response.errorBody());
                }else {
                    callback.onError(status, response.errorBody());
                }

            }

            // Called only when no HTTP response arrived.
            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                if (t instanceof IOException){
                    callback.onNetworkFailur();
                }else {
                    callback.onFailure();
                }

            }
        });
    }
    /**
     * Listener for Review; it takes the same UpdateResponse as UpdateProfileCallback but uses the
     * onSucess spelling.
     */
    public interface ReviewCallback{
        void onSucess(int code, UpdateResponse response) throws JsonIOException;
        void onError(int code, ResponseBody error);
        void onNetworkFailur();
        void onFailure();
    }

    /**
     * Sends an ecg_chartRequest after the session strings. As with Signout, the reply is kept as a
     * raw ResponseBody, not parsed.
     */
    public void ecg_chart (String uid, String client, String accessToken, ecg_chartRequest ecg_chartRequest, ecg_chartCallback callback){
        // Typing the Call to ResponseBody hands the reply to the listener as an unread stream.
        Call<ResponseBody> call = apiService.ecg_chart(uid, client, accessToken, ecg_chartRequest);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only 200 is treated as success.
                int status = response.code();
                if (status == 200){
                    // The raw body goes to onSucess, which must read it once and close it.
                    callback.onSucess(status, response.body());
                }else if (status == 422){
                    callback.onError(status, response.errorBody());
                }else if (status == 401){
                    callback.onError(status, response.errorBody());
                }else if (status == 406){
                    callback.onError(status, response.errorBody());
                }else if (status == 402){
                    callback.onError(status, response.errorBody());
                }else if (status == 404){
                    callback.onError(status, response.errorBody());
                }else {
                    callback.onError(status, response.errorBody());
                }


            }

            // Reached only without an HTTP response.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (t instanceof IOException){
                    callback.onNetworkFailur();
                }else {
                    callback.onFailure();
                }

            }
        });

    }
    /**
     * Listener for ecg_chart; both its success and error parameters are ResponseBody.
     */
    public interface ecg_chartCallback{
        void onSucess(int code, ResponseBody response) throws JsonIOException;
        void onError(int code, ResponseBody errorBody);
        void onNetworkFailur();
        void onFailure();
    }

    /**
     * Sends an update_user_device_statusRequest after the session strings; the reply stays an
     * unparsed ResponseBody.
     */
    public void update_user_device_status (String uid, String client, String accessToken, update_user_device_statusRequest
            update_user_device_statusRequest, update_user_device_statusCallback callback){
        // The request object goes fourth, after the three session strings.
        Call<ResponseBody> responseBodyCall = apiService.update_user_device_status(uid, client, accessToken,
                update_user_device_statusRequest);
        // Enqueued at once; the method returns before the server answers.
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // No try surrounds the dispatch below.
                int status = response.code();
                if (status == 200){
                    // The unread 200 body goes to onSucess, which is then responsible for closing
                    // it.
                    callback.onSucess(status, response.body());
                }else if (status == 422){
                    callback.onError(status, response.errorBody());
                }else if (status == 401){
                    callback.onError(status, response.errorBody());
                }else if (status == 406){
                    callback.onError(status, response.errorBody());
                }else if (status == 402){
                    callback.onError(status, response.errorBody());
                }else if (status == 404){
                    callback.onError(status, response.errorBody());
                }else {
                    callback.onError(status, response.errorBody());
                }

            }

            // Called only when no HTTP response was produced.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (t instanceof IOException){
                    callback.onNetworkFailur();
                }else {
                    callback.onFailure();
                }

            }
        });

    }
    /**
     * Listener for update_user_device_status.
     */
    public interface update_user_device_statusCallback{
        void onSucess(int code, ResponseBody response) throws JsonIOException;
        void onError(int code, ResponseBody errorBody);
        void onNetworkFailur();
        void onFailure();

    }

    /**
     * Fetches the user's email list; no request body is sent.
     */
    public void GetAllEmail(String uid, String client, String accessToken, AllEmailcallback callback){
        // Only the three session strings are passed to the service method.
        Call<AllEmailresponse> responseCall = apiService.GetAllEmail(uid, client, accessToken);
        responseCall.enqueue(new Callback<AllEmailresponse>() {
            @Override
            public void onResponse(Call<AllEmailresponse> call, Response<AllEmailresponse> response) {
                // Only status 200 reaches onSucess here; every other status goes to onError.
                int status = response.code();
                if (status == 200){
                    // The parsed AllEmailresponse goes to onSucess together with the code.
                    callback.onSucess(status, response.body());
                }else if (status == 422){
                    callback.onError(status, response.errorBody());
                }else if (status == 401){
                    callback.onError(status, response.errorBody());
                }else if (status == 406){
                    callback.onError(status, response.errorBody());
                }else if (status == 402){
                    callback.onError(status, response.errorBody());
                }else if (status == 404){
                    callback.onError(status, response.errorBody());
                }else {
                    callback.onError(status, response.errorBody());
                }

            }

            // Reached only without an HTTP response.
            @Override
            public void onFailure(Call<AllEmailresponse> call, Throwable t) {
                if (t instanceof IOException){
                    callback.onNetworkFailur();
                }else {
                    callback.onFailure();
                }
            }
        });


    }

    /**
     * Callback for GetAllEmail.
     */
    public interface AllEmailcallback{
        /**
         * Gets code 200 and the parsed AllEmailresponse; no try in GetAllEmail guards it.
         */
        void onSucess(int code, AllEmailresponse response) throws JsonIOException;
        void onError(int code, ResponseBody errorBody);
        void onNetworkFailur();
        void onFailure();
    }

    /**
     * Sends a googlefitrequest after the session strings. The reply is parsed as forgotResponse,
     * the same type forgot uses.
     */
    public void addgooglefit(String uid, String client, String accessToken, googlefitrequest googlefitrequest, AddgoogledataCallback callback){
        // A new single-use Call is made for each upload.
        Call<forgotResponse> call = apiService.addgooglefit(uid, client, accessToken, googlefitrequest);
        call.enqueue(new Callback<forgotResponse>() {
            @Override
            public void onResponse(Call<forgotResponse> call, Response<forgotResponse> response) {
                // Only 200 counts as success.
                int status = response.code();
                if (status == 200){
                    // The parsed forgotResponse goes to onSucess.
                    callback.onSucess(status, response.body());
                }else if (status == 422){
                    callback.onError(status, response.errorBody());
                }else if (status == 401){
                    callback.onError(status, response.errorBody());
                }else if (status == 406){
                    callback.onError(status, response.errorBody());
                }else if (status == 402){
                    callback.onError(status, response.errorBody());
                }else if (status == 404){
                    callback.onError(status, response.errorBody());
                }else {
                    callback.onError(status, response.errorBody());
                }

            }

            // Called only when no HTTP response arrived.
            @Override
            public void onFailure(Call<forgotResponse> call, Throwable t) {
                if (t instanceof IOException){
                    callback.onNetworkFailur();
                }else {
                    callback.onFailure();
                }

            }
        });
    }
    /**
     * Listener for addgooglefit; it takes a forgotResponse, not a type of its own.
     */
    public interface AddgoogledataCallback{
        void onSucess(int code,forgotResponse response) throws JsonIOException;
        void onError(int code, ResponseBody errorBody);
        void onNetworkFailur();
        void onFailure();
    }

    /**
     * Sends an updatetokenRequest after the session strings and reports through
     * updatetokenCallback.
     */
    public void updatetoken(String uid, String client, String accessToken, updatetokenRequest updatetokenRequest, updatetokenCallback callback) {
        // The request body goes fourth, unchanged.
        Call<updatetokenResponse> responseCall = apiService.updatetoken(uid, client, accessToken, updatetokenRequest);
        responseCall.enqueue(new Callback<updatetokenResponse>() {
            @Override
            public void onResponse(Call<updatetokenResponse> call, Response<updatetokenResponse> response) {
                // No try here, so exceptions thrown by the listener propagate.
                int status = response.code();
                if (status == 200){
                    // The parsed updatetokenResponse goes to onSuccess, spelled in full in this
                    // interface.
                    callback.onSuccess(status, response.body());
                }else if (status == 422){
                    callback.onError(status, response.errorBody());
                }else if (status == 401){
                    callback.onError(status, response.errorBody());
                }else if (status == 406){
                    callback.onError(status, response.errorBody());
                }else if (status == 402){
                    callback.onError(status, response.errorBody());
                }else if (status == 404){
                    callback.onError(status, response.errorBody());
                }else {
                    callback.onError(status, response.errorBody());
                }

            }

            // Reached only without an HTTP response.
            @Override
            public void onFailure(Call<updatetokenResponse> call, Throwable t) {
                if (t instanceof IOException){
                    callback.onNetworkFailure();
                }else {
                    callback.onFaliure();
                }

            }
        });

    }
    /**
     * Listener for updatetoken; it uses the onSuccess, onNetworkFailure and onFaliure names.
     */
    public interface updatetokenCallback{
        void onSuccess(int code, updatetokenResponse response) throws JsonIOException;
        void onError(int code, ResponseBody errorBody);
        void onNetworkFailure();
        void onFaliure();
    }

    /**
     * Fetches all products using only the session strings.
     */
    public void allproducts (String uid, String client, String accessToken, allproductsCallback callback){
        // Each call creates and enqueues a new request.
        Call<allproductsResponse> responseCall = apiService.allproducts(uid, client, accessToken);
        responseCall.enqueue(new Callback<allproductsResponse>() {
            @Override
            public void onResponse(Call<allproductsResponse> call, Response<allproductsResponse> response) {
                // Only 200 counts as success.
                int status = response.code();
                if (status == 200){
                    // The parsed allproductsResponse goes to onSuccess.
                    callback.onSuccess(status, response.body());
                }else if (status == 422){
                    callback.onError(status, response.errorBody());
                }else if (status == 401){
                    callback.onError(status, response.errorBody());
                }else if (status == 406){
                    callback.onError(status, response.errorBody());
                }else if (status == 402){
                    callback.onError(status, response.errorBody());
                }else if (status == 404){
                    callback.onError(status, response.errorBody());
                }else {
                    callback.onError(status, response.errorBody());
                }

            }

            // Called only when no HTTP response arrived.
            @Override
            public void onFailure(Call<allproductsResponse> call, Throwable t) {
                if (t instanceof IOException){
                    callback.onNetworkFailure();
                }else {
                    callback.onFaliure();
                }

            }
        });

    }
    /**
     * Listener shared by allproducts and getproducts; both deliver an allproductsResponse.
     */
    public interface allproductsCallback{
        void onSuccess(int code, allproductsResponse response) throws JsonIOException;
        void onError(int code, ResponseBody errorBody);
        void onNetworkFailure();
        void onFaliure();
    }

    /**
     * Same flow as allproducts but with a category string as the fourth argument; it reports
     * through the same allproductsCallback type.
     */
    public void getproducts(String uid, String client, String accessToken, String category, allproductsCallback callback){
        // category is passed unchanged to the service method.
        Call<allproductsResponse> responseCall = apiService.getproducts(uid, client, accessToken, category);
        responseCall.enqueue(new Callback<allproductsResponse>() {
            @Override
            public void onResponse(Call<allproductsResponse> call, Response<allproductsResponse> response) {
                // Only 200 is success; everything else goes to onError.
                int status = response.code();
                if (status == 200){
                    // The reply uses the same allproductsResponse type as the unfiltered list.
                    callback.onSuccess(status, response.body());
                }else if (status == 422){
                    callback.onError(status, response.errorBody());
                }else if (status == 401){
                    callback.onError(status, response.errorBody());
                }else if (status == 406){
                    callback.onError(status, response.errorBody());
                }else if (status == 402){
                    callback.onError(status, response.errorBody());
                }else if (status == 404){
                    callback.onError(status, response.errorBody());
                }else {
                    callback.onError(status, response.errorBody());
                }
            }

            // Reached only without an HTTP response.
            @Override
            public void onFailure(Call<allproductsResponse> call, Throwable t) {
                if (t instanceof IOException){
                    callback.onNetworkFailure();
                }else {
                    callback.onFaliure();
                }
            }
        });
    }

    /**
     * Sends a login_tokenRequest body with no separate session strings and reports through
     * login_tokenCallback.
     */
    public void login_token(login_tokenRequest request, login_tokenCallback callback){
        // A new single-use Call is made for each attempt.
        Call<login_tokenResponse> responseCall = apiService.login_token(request);
        responseCall.enqueue(new Callback<login_tokenResponse>() {
            @Override
            public void onResponse(Call<login_tokenResponse> call, Response<login_tokenResponse> response) {
                // No try surrounds the dispatch below.
                int status = response.code();
                if (status == 200){
                    // The parsed login_tokenResponse goes to onSuccess with code 200.
                    callback.onSuccess(status, response.body());
                }else if (status == 422){
                    callback.onError(status, response.errorBody());
                }else if (status == 401){
                    callback.onError(status, response.errorBody());
                }else if (status == 406){
                    callback.onError(status, response.errorBody());
                }else if (status == 402){
                    callback.onError(status, response.errorBody());
                }else if (status == 404){
                    callback.onError(status, response.errorBody());
                }else {
                    callback.onError(status, response.errorBody());
                }

            }

            // Called only when no HTTP response was produced.
            @Override
            public void onFailure(Call<login_tokenResponse> call, Throwable t) {
                if (t instanceof IOException){
                    callback.onNetworkFailure();
                }else {
                    callback.onFaliure();
                }
            }
        });
    }

    /**
     * Listener for login_token; its method names follow the onSuccess, onNetworkFailure and
     * onFaliure pattern.
     */
    public interface login_tokenCallback{
        void onSuccess(int code, login_tokenResponse response)throws JsonIOException;
        void onError(int code, ResponseBody errorBody);
        void onNetworkFailure();
        void onFaliure();
    }

}
