/*
 * Declares the backend HTTP contract as Retrofit suspend methods, each bound to one relative path
 * and returning the raw Response around a typed model. Returning Response rather than the model
 * means a non-2xx status does not throw, so BaseDataSource.safeApiCall can read the status and
 * error body. Requests travel as JSON bodies, as query strings (getAllChatUser sends latitude,
 * longitude and pageNo, all already formatted as strings), or as multipart for editProfile, where
 * a null profile part is left out so only the name changes. Calls such as logout, getProfile and
 * cancelSubscription take no user identifier, so the caller's identity has to travel outside these
 * signatures.
 */
package com.briroza.share.app.data

import com.briroza.share.app.modelClass.CommonModel
import com.briroza.share.app.modelClass.requestModel.AddNewCardRequest
import com.briroza.share.app.modelClass.requestModel.BlockUserRequest
import com.briroza.share.app.modelClass.requestModel.ChangePasswordRequest
import com.briroza.share.app.modelClass.requestModel.ContactUsRequest
import com.briroza.share.app.modelClass.requestModel.DeleteCardRequest
import com.briroza.share.app.modelClass.requestModel.DeleteChatForMe
import com.briroza.share.app.modelClass.requestModel.DeleteNotifRequest
import com.briroza.share.app.modelClass.requestModel.ForgotPasswordRequest
import com.briroza.share.app.modelClass.requestModel.LoginRequest
import com.briroza.share.app.modelClass.requestModel.MarkReadRequest
import com.briroza.share.app.modelClass.requestModel.PauseResumeRequest
import com.briroza.share.app.modelClass.requestModel.ReportUserRequest
import com.briroza.share.app.modelClass.requestModel.SendMessageRequest
import com.briroza.share.app.modelClass.requestModel.SendNearbyMessage
import com.briroza.share.app.modelClass.requestModel.SignupRequest
import com.briroza.share.app.modelClass.requestModel.SubscribeRequest
import com.briroza.share.app.modelClass.responseModel.AdsStatusRequest
import com.briroza.share.app.modelClass.responseModel.BlockedUserListModel
import com.briroza.share.app.modelClass.responseModel.CardListModel
import com.briroza.share.app.modelClass.responseModel.ChatListModel
import com.briroza.share.app.modelClass.responseModel.ChatUserModel
import com.briroza.share.app.modelClass.responseModel.CheckSubscriptionModel
import com.briroza.share.app.modelClass.responseModel.GetSubscriptionModel
import com.briroza.share.app.modelClass.responseModel.LoginModel
import com.briroza.share.app.modelClass.responseModel.NotificationModel
import com.briroza.share.app.modelClass.responseModel.ProfileModel
import com.briroza.share.app.modelClass.responseModel.ReportListModel
import com.briroza.share.app.modelClass.responseModel.ReportingListModel
import com.briroza.share.app.modelClass.responseModel.SendMessageModel
import com.briroza.share.app.modelClass.responseModel.SendNearByModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime; paths have no leading slash, so they are resolved
 * relative to the base URL's path.
 */
interface APiInterface {
    /**
     * Unlike signup and forgotPassword, login answers with LoginModel, which editProfile also
     * returns.
     */
    @POST("log_in")
    suspend fun login(@Body loginRequest: LoginRequest): Response<LoginModel>

    @POST("sign_up")
    suspend fun signup(@Body signupRequest: SignupRequest): Response<CommonModel>

    @POST("forget_password")
    suspend fun forgotPassword(@Body forgotPasswordRequest: ForgotPasswordRequest): Response<CommonModel>

    @POST("log_out")
    suspend fun logout(): Response<CommonModel>

    /**
     * No body is sent, so which account the deleteAccount endpoint removes depends on the
     * request's credentials.
     */
    @POST("deleteAccount")
    suspend fun delete(): Response<CommonModel>





    @GET("getProfile")
    suspend fun getProfile(): Response<ProfileModel>

    //packages
    @GET("get-subscriptionplan")
    suspend fun getSubscription(): Response<GetSubscriptionModel>


    //ads section
    @GET("ad-status")
    suspend fun adsStatus(): Response<AdsStatusRequest>

    /**
     * The POST variant of ad-status answers with the same AdsStatusRequest type as the GET, which
     * serves as a response model here despite its name.
     */
    @POST("watch-ad")
    suspend fun watchAdsStatus(): Response<AdsStatusRequest>


    //Chat system
    @GET("getAllChatUser")
    suspend fun getAllChatUser(@Query("latitude") latitude: String, @Query("longitude") longitude: String, @Query("pageNo") page: String): Response<ChatUserModel>

    /**
     * The Kotlin parameter roomId is sent under the query key roomID.
     */
    @GET("getAllMessages")
    suspend fun getAllMessages(@Query("roomID") roomId: String): Response<ChatListModel>

    @POST("sendMessage")
    suspend fun sendMessage(@Body sendMessageRequest: SendMessageRequest): Response<SendMessageModel>

    /**
     * Uses its own request and response types, separate from the room-based sendMessage.
     */
    @POST("sendNearbyMessage")
    suspend fun sendNearbyMessage(@Body sendNearbyMessage: SendNearbyMessage): Response<SendNearByModel>

    /**
     * The body type decides which chat is removed; the reply is only a CommonModel status.
     */
    @POST("deleteChatForMe")
    suspend fun deleteChatForMe(@Body deleteChat: DeleteChatForMe): Response<CommonModel>



    @POST("markRead")
    suspend fun markRead(@Body markReadRequest: MarkReadRequest): Response<CommonModel>


    @POST("blockUser")
    suspend fun blockUser(@Body blockUser: BlockUserRequest): Response<CommonModel>

    @GET("blockList")
    suspend fun blockList(): Response<BlockedUserListModel>
    /**
     * Report submissions go here, while reportList and getAllReportUserListing read back two
     * different models.
     */
    @POST("reportUser")
    suspend fun reportUser(@Body reportUser: ReportUserRequest): Response<CommonModel>

    @GET("reportList")
    suspend fun reportList(): Response<ReportListModel>

    //profile
    @Multipart
    @POST("edit_profile")
    suspend fun editProfile(
        @Part("name") name: RequestBody,
        @Part profile: MultipartBody.Part?
    ): Response<LoginModel>

    @POST("change_password")
    suspend fun changePassword(@Body changePassword: ChangePasswordRequest): Response<CommonModel>

    @POST("contactus")
    suspend fun contactUs(@Body contactUsRequest: ContactUsRequest): Response<CommonModel>
    //card payment
    @POST("generate-add-card")
    suspend fun generateCard(): Response<CommonModel>
    /**
     * Saved cards are read here; adding and deleting go through add-card and delete-card with
     * their own request bodies.
     */
    @GET("card-list")
    suspend fun cardList(): Response<CardListModel>
    @POST("add-card")
    suspend fun addCard(@Body addNewCardRequest: AddNewCardRequest): Response<CommonModel>
    @POST("delete-card")
    suspend fun deleteCard(@Body deleteCardRequest: DeleteCardRequest): Response<CommonModel>
    /**
     * Plan changes split across endpoints: create here, pause or resume through one body type,
     * cancel with no body.
     */
    @POST("create-subscription")
    suspend fun subscribe(@Body subscribe: SubscribeRequest): Response<CommonModel>
    /**
     * The same PauseResumeRequest serves both pausing and resuming, so its contents choose the
     * direction.
     */
    @POST("pauseResumeSubscription")
    suspend fun pauseSubscription(@Body pauseRequest: PauseResumeRequest): Response<CommonModel>
    @POST("subscriptionCancel")
    suspend fun cancelSubscription(): Response<CommonModel>
    @POST("activate-referral-plan")
    suspend fun activateReferralPlan(): Response<CommonModel>
    @POST("activePass")
    suspend fun activePass(): Response<CommonModel>

    //notification
    @GET("get_notification")
    suspend fun getNotification(): Response<NotificationModel>

    /**
     * Notifications are fetched from get_notification and removed through this body.
     */
    @POST("delete_notification")
    suspend fun deleteNotification(@Body deleteNotification: DeleteNotifRequest): Response<CommonModel>
    @GET("getAllReportUserListing")
    suspend fun getAllReportUserListing(): Response<ReportingListModel>
    /**
     * Answers with its own CheckSubscriptionModel instead of the plan list from
     * get-subscriptionplan.
     */
    @GET("checkSubscription")
    suspend fun checkSubscription(): Response<CheckSubscriptionModel>

}
