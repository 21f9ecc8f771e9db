/*
 * Declares the HTTP endpoints for Retrofit: each method maps to one relative path, sending its
 * request model as a serialized body, as query values or as multipart parts. Every method returns
 * Object and takes a trailing argument typed on Response of a model class, so replies arrive
 * wrapped in Response with the status code and the parsed body. Data goes out through the
 * requestModel classes and comes back in responseModel classes, with CommonModel shared by most
 * plain actions.
 */
package app.api;

import com.briroza.share.app.modelClass.CommonModel;
import com.briroza.share.app.modelClass.requestModel.AddNewCardRequest;
import com.briroza.share.app.modelClass.requestModel.BlockUserRequest;
import com.briroza.share.app.modelClass.requestModel.ChangePasswordRequest;
import com.briroza.share.app.modelClass.requestModel.ContactUsRequest;
import com.briroza.share.app.modelClass.requestModel.DeleteCardRequest;
import com.briroza.share.app.modelClass.requestModel.DeleteChatForMe;
import com.briroza.share.app.modelClass.requestModel.DeleteNotifRequest;
import com.briroza.share.app.modelClass.requestModel.ForgotPasswordRequest;
import com.briroza.share.app.modelClass.requestModel.LoginRequest;
import com.briroza.share.app.modelClass.requestModel.MarkReadRequest;
import com.briroza.share.app.modelClass.requestModel.PauseResumeRequest;
import com.briroza.share.app.modelClass.requestModel.ReportUserRequest;
import com.briroza.share.app.modelClass.requestModel.SendMessageRequest;
import com.briroza.share.app.modelClass.requestModel.SendNearbyMessage;
import com.briroza.share.app.modelClass.requestModel.SignupRequest;
import com.briroza.share.app.modelClass.requestModel.SubscribeRequest;
import com.briroza.share.app.modelClass.responseModel.AdsStatusRequest;
import com.briroza.share.app.modelClass.responseModel.BlockedUserListModel;
import com.briroza.share.app.modelClass.responseModel.CardListModel;
import com.briroza.share.app.modelClass.responseModel.ChatListModel;
import com.briroza.share.app.modelClass.responseModel.ChatUserModel;
import com.briroza.share.app.modelClass.responseModel.CheckSubscriptionModel;
import com.briroza.share.app.modelClass.responseModel.GetSubscriptionModel;
import com.briroza.share.app.modelClass.responseModel.LoginModel;
import com.briroza.share.app.modelClass.responseModel.NotificationModel;
import com.briroza.share.app.modelClass.responseModel.ProfileModel;
import com.briroza.share.app.modelClass.responseModel.ReportListModel;
import com.briroza.share.app.modelClass.responseModel.ReportingListModel;
import com.briroza.share.app.modelClass.responseModel.SendMessageModel;
import com.briroza.share.app.modelClass.responseModel.SendNearByModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so Retrofit resolves each one against the base URL's path; they mix
 * snake_case, camelCase and kebab-case and must match the server exactly.
 */
public interface ApiService {
    /**
     * Because the result is Response rather than the bare model, a non-2xx reply does not throw;
     * callers must check the status before using the body, which may be null.
     */
    @POST("sign_up")
    Object signup(@Body SignupRequest request, gc.c_2<? super Response<CommonModel>> continuation);

    @POST("log_in")
    Object login(@Body LoginRequest request, gc.c_2<? super Response<LoginModel>> continuation);

    @POST("forget_password")
    Object forgotPassword(@Body ForgotPasswordRequest request, gc.c_2<? super Response<CommonModel>> continuation);

    @GET("get_notification")
    Object getNotification(gc.c_2<? super Response<NotificationModel>> continuation);

    /**
     * Multipart request: the name is sent as a part called "name", while the MultipartBody.Part
     * carries its own name and headers, so its annotation has none. The reply reuses LoginModel,
     * the same model as login.
     */
    @POST("edit_profile")
    @Multipart
    Object editProfile(@Part("name") RequestBody requestBody, @Part MultipartBody.Part part, gc.c_2<? super Response<LoginModel>> continuation);

    @GET("getProfile")
    Object getProfile(gc.c_2<? super Response<ProfileModel>> continuation);

    @POST("change_password")
    Object changePassword(@Body ChangePasswordRequest request, gc.c_2<? super Response<CommonModel>> continuation);

    @POST("contactus")
    Object contactUs(@Body ContactUsRequest request, gc.c_2<? super Response<CommonModel>> continuation);

    /**
     * Takes no body or query, so nothing from this interface identifies the subscription in the
     * request.
     */
    @POST("subscriptionCancel")
    Object cancelSubscription(gc.c_2<? super Response<CommonModel>> continuation);

    /**
     * Pause and resume share this one path, so the request body is the only thing from this
     * interface that tells them apart.
     */
    @POST("pauseResumeSubscription")
    Object pauseSubscription(@Body PauseResumeRequest request, gc.c_2<? super Response<CommonModel>> continuation);

    @GET("checkSubscription")
    Object checkSubscription(gc.c_2<? super Response<CheckSubscriptionModel>> continuation);

    @POST("create-subscription")
    Object subscribe(@Body SubscribeRequest request, gc.c_2<? super Response<CommonModel>> continuation);

    @GET("get-subscriptionplan")
    Object getSubscription(gc.c_2<? super Response<GetSubscriptionModel>> continuation);

    @POST("add-card")
    Object addCard(@Body AddNewCardRequest request, gc.c_2<? super Response<CommonModel>> continuation);

    @POST("blockUser")
    Object blockUser(@Body BlockUserRequest request, gc.c_2<? super Response<CommonModel>> continuation);

    @GET("blockList")
    Object blockList(gc.c_2<? super Response<BlockedUserListModel>> continuation);

    @GET("card-list")
    Object cardList(gc.c_2<? super Response<CardListModel>> continuation);

    @POST("delete-card")
    Object deleteCard(@Body DeleteCardRequest request, gc.c_2<? super Response<CommonModel>> continuation);

    /**
     * All three query values are Strings, so the caller must format coordinates and page number,
     * and Retrofit omits any that are null; latitude "12.5", longitude "77.1" and pageNo "2" give
     * getAllChatUser?latitude=12.5&longitude=77.1&pageNo=2.
     */
    @GET("getAllChatUser")
    Object getAllChatUser(@Query("latitude") String latitude, @Query("longitude") String longitude, @Query("pageNo") String pageNo, gc.c_2<? super Response<ChatUserModel>> continuation);

    /**
     * The wire name is roomID, taken from the annotation, not from the parameter name roomId.
     */
    @GET("getAllMessages")
    Object getAllMessages(@Query("roomID") String roomId, gc.c_2<? super Response<ChatListModel>> continuation);

    @POST("sendMessage")
    Object sendMessage(@Body SendMessageRequest request, gc.c_2<? super Response<SendMessageModel>> continuation);

    @POST("reportUser")
    Object reportUser(@Body ReportUserRequest request, gc.c_2<? super Response<CommonModel>> continuation);

    @GET("getAllReportUserListing")
    Object getAllReportUserListing(gc.c_2<? super Response<ReportingListModel>> continuation);

    @POST("markRead")
    Object markRead(@Body MarkReadRequest request, gc.c_2<? super Response<CommonModel>> continuation);

    @POST("deleteChatForMe")
    Object deleteChatForMe(@Body DeleteChatForMe request, gc.c_2<? super Response<CommonModel>> continuation);

    /**
     * POST without a body parameter; Retrofit still sends an empty request body for it.
     */
    @POST("log_out")
    Object logout(gc.c_2<? super Response<CommonModel>> continuation);

    @GET("reportList")
    Object reportList(gc.c_2<? super Response<ReportListModel>> continuation);

    /**
     * This GET and the watchAdsStatus POST both parse into AdsStatusRequest, so a change to that
     * class affects both calls.
     */
    @GET("ad-status")
    Object adsStatus(gc.c_2<? super Response<AdsStatusRequest>> continuation);

    /**
     * Named delete but maps to deleteAccount; like the other bodiless POSTs it sends only an empty
     * body.
     */
    @POST("deleteAccount")
    Object delete(gc.c_2<? super Response<CommonModel>> continuation);

    @POST("activePass")
    Object activePass(gc.c_2<? super Response<CommonModel>> continuation);

    @POST("generate-add-card")
    Object generateCard(gc.c_2<? super Response<CommonModel>> continuation);

    @POST("delete_notification")
    Object deleteNotification(@Body DeleteNotifRequest request, gc.c_2<? super Response<CommonModel>> continuation);

    @POST("activate-referral-plan")
    Object activateReferralPlan(gc.c_2<? super Response<CommonModel>> continuation);

    @POST("watch-ad")
    Object watchAdsStatus(gc.c_2<? super Response<AdsStatusRequest>> continuation);

    /**
     * Nearby messages use their own request and SendNearByModel reply, separate from the
     * SendMessageModel that sendMessage returns.
     */
    @POST("sendNearbyMessage")
    Object sendNearbyMessage(@Body SendNearbyMessage request, gc.c_2<? super Response<SendNearByModel>> continuation);
}
