/*
 * Wraps each backend call on apiInterface in a cold Kotlin Flow. When the flow is collected, it
 * runs the call through safeApiCall, which comes from BaseDataSource, and emits the UIState that
 * safeApiCall returns. The methods share no state beyond the injected apiInterface, and nothing
 * reaches the network until a collector subscribes, so every collection issues a fresh request.
 * Every method except updateProfile emits exactly one value. updateProfile emits UIState.Loading
 * first and then the result, so its collectors see two values where the others see one.
 */
package com.briroza.share.app.data

import android.content.Context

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

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import okhttp3.MultipartBody
import okhttp3.RequestBody

class Repository @Inject constructor(
    internal val apiInterface: APiInterface, @ApplicationContext private val context: Context
) : BaseDataSource() {


    /**
     * The flow builder delays the login call until collection, so collecting the returned flow
     * twice sends the login request twice. Callers should collect once per attempt.
     */
    fun loginUser(loginRequest: LoginRequest): Flow<UIState<LoginModel>> {
        return flow { emit(safeApiCall { apiInterface.login(loginRequest) }) }
    }

    /**
     * Like loginUser, every request-taking method below passes its argument to apiInterface
     * unchanged, with no validation or copying here.
     */
    fun forgotPassword(forgotPasswordRequest: ForgotPasswordRequest): Flow<UIState<CommonModel>> {
        return flow { emit(safeApiCall { apiInterface.forgotPassword(forgotPasswordRequest) }) }
    }

    fun signup(signupRequest: SignupRequest): Flow<UIState<CommonModel>> {
        return flow { emit(safeApiCall { apiInterface.signup(signupRequest) }) }
    }

    fun changePassword(changePasswordRequest: ChangePasswordRequest): Flow<UIState<CommonModel>> {
        return flow { emit(safeApiCall { apiInterface.changePassword(changePasswordRequest) }) }
    }

    fun markRead(markReadRequest: MarkReadRequest): Flow<UIState<CommonModel>> {
        return flow { emit(safeApiCall { apiInterface.markRead(markReadRequest) }) }
    }

    fun deleteNotification(deleteNotifRequest: DeleteNotifRequest): Flow<UIState<CommonModel>> {
        return flow { emit(safeApiCall { apiInterface.deleteNotification(deleteNotifRequest) }) }
    }

    fun addCard(addNewCardRequest: AddNewCardRequest): Flow<UIState<CommonModel>> {
        return flow { emit(safeApiCall { apiInterface.addCard(addNewCardRequest) }) }
    }

    fun deleteCard(deleteCardRequest: DeleteCardRequest): Flow<UIState<CommonModel>> {
        return flow { emit(safeApiCall { apiInterface.deleteCard(deleteCardRequest) }) }
    }

    fun contactUs(contactRequest: ContactUsRequest): Flow<UIState<CommonModel>> {
        return flow { emit(safeApiCall { apiInterface.contactUs(contactRequest) }) }
    }


    /**
     * Unlike most mutating calls, which resolve to CommonModel, this one resolves to
     * SendMessageModel. A collector reading the result must therefore handle that type.
     */
    fun sendMessage(sendMessageRequest: SendMessageRequest): Flow<UIState<SendMessageModel>> {
        return flow { emit(safeApiCall { apiInterface.sendMessage(sendMessageRequest) }) }
    }

    fun reportUser(reportRequest: ReportUserRequest): Flow<UIState<CommonModel>> {
        return flow { emit(safeApiCall { apiInterface.reportUser(reportRequest) }) }
    }

    /**
     * Parameterless calls such as this one still go through safeApiCall. Their failures therefore
     * come back wrapped in UIState the same way as calls that take a request object.
     */
    fun generateCard(): Flow<UIState<CommonModel>> {
        return flow { emit(safeApiCall { apiInterface.generateCard() }) }
    }

    fun getAllReportUserListing(): Flow<UIState<ReportingListModel>> {
        return flow { emit(safeApiCall { apiInterface.getAllReportUserListing() }) }
    }

    fun getNotification(): Flow<UIState<NotificationModel>> {
        return flow { emit(safeApiCall { apiInterface.getNotification() }) }
    }

    fun getSubscription(): Flow<UIState<GetSubscriptionModel>> {
        return flow { emit(safeApiCall { apiInterface.getSubscription() }) }
    }


    fun getProfile(): Flow<UIState<ProfileModel>> {
        return flow { emit(safeApiCall { apiInterface.getProfile() }) }
    }

    fun checkSubscription(): Flow<UIState<CheckSubscriptionModel>> {
        return flow { emit(safeApiCall { apiInterface.checkSubscription() }) }
    }

    fun subscribe(subscribeRequest: SubscribeRequest): Flow<UIState<CommonModel>> {
        return flow { emit(safeApiCall { apiInterface.subscribe(subscribeRequest) }) }
    }

    fun deleteChatForMe(deleteChatForMe: DeleteChatForMe): Flow<UIState<CommonModel>> {
        return flow { emit(safeApiCall { apiInterface.deleteChatForMe(deleteChatForMe) }) }
    }

    fun blockUser(blockRequest: BlockUserRequest): Flow<UIState<CommonModel>> {
        return flow { emit(safeApiCall { apiInterface.blockUser(blockRequest) }) }
    }

    fun logout(): Flow<UIState<CommonModel>> {
        return flow { emit(safeApiCall { apiInterface.logout() }) }
    }

    fun blockList(): Flow<UIState<BlockedUserListModel>> {
        return flow { emit(safeApiCall { apiInterface.blockList() }) }
    }

    /**
     * adsStatus and watchAdsStatus both decode into the same AdsStatusRequest type, so one result
     * handler can serve both flows.
     */
    fun adsStatus(): Flow<UIState<AdsStatusRequest>> {
        return flow { emit(safeApiCall { apiInterface.adsStatus() }) }
    }

    fun watchAdsStatus(): Flow<UIState<AdsStatusRequest>> {
        return flow { emit(safeApiCall { apiInterface.watchAdsStatus() }) }
    }

    /**
     * The same PauseResumeRequest type goes to pauseSubscription. Which state the server applies
     * depends on the request's contents, not on a separate method here.
     */
    fun pauseSubscription(pauseResumeRequest: PauseResumeRequest): Flow<UIState<CommonModel>> {
        return flow { emit(safeApiCall { apiInterface.pauseSubscription(pauseResumeRequest) }) }
    }

    fun activateReferralPlan(): Flow<UIState<CommonModel>> {
        return flow { emit(safeApiCall { apiInterface.activateReferralPlan() }) }
    }
    fun cancelSubscription(): Flow<UIState<CommonModel>> {
        return flow { emit(safeApiCall { apiInterface.cancelSubscription() }) }
    }

    fun cardList(): Flow<UIState<CardListModel>> {
        return flow { emit(safeApiCall { apiInterface.cardList() }) }
    }

    fun delete(): Flow<UIState<CommonModel>> {
        return flow { emit(safeApiCall { apiInterface.delete() }) }
    }

    fun activePass(): Flow<UIState<CommonModel>> {
        return flow { emit(safeApiCall { apiInterface.activePass() }) }
    }

    fun reportList(): Flow<UIState<ReportListModel>> {
        return flow { emit(safeApiCall { apiInterface.reportList() }) }
    }


    /**
     * roomId is forwarded as given. An empty or blank id is not checked here and reaches the API
     * unchanged.
     */
    fun getAllMessages(roomId: String): Flow<UIState<ChatListModel>> {
        return flow { emit(safeApiCall { apiInterface.getAllMessages(roomId) }) }
    }

    /**
     * Coordinates and page arrive as strings and are forwarded as-is, with no parsing or range
     * checks. For example, page "2" with latitude "12.5" is sent exactly as those text values.
     */
    fun getAllChatUser(latitude: String, longitude: String, page: String): Flow<UIState<ChatUserModel>> {
        return flow {
            emit(
                safeApiCall {
                    apiInterface.getAllChatUser(
                        latitude, longitude, page
                    )
                })
        }
    }

    /**
     * The nearby-message call resolves to SendNearByModel, a different type from the one
     * sendMessage returns.
     */
    fun sendNearbyMessage(nearByModelRequest: SendNearbyMessage): Flow<UIState<SendNearByModel>> {
        return flow { emit(safeApiCall { apiInterface.sendNearbyMessage(nearByModelRequest) }) }
    }

    /**
     * imagePart defaults to null, so a caller may update only the name by passing fullNamePart
     * alone. The null is handed to editProfile unchanged.
     */
    fun updateProfile(
        fullNamePart: RequestBody,
        imagePart: MultipartBody.Part? = null
    ): Flow<UIState<LoginModel>> = flow {
        // This Loading value is emitted before the network call starts, so a collector can show
        // progress at once. The other methods here never emit Loading, so their callers must track
        // progress on their own.
        emit(UIState.Loading)
        // safeApiCall suspends here until the edit call returns. Its UIState result is kept so it
        // can be emitted as the flow's second and final value.
        val response = safeApiCall {
            apiInterface.editProfile(fullNamePart, imagePart)
        }
        // If the collector is cancelled while the call is in flight, this emit is never reached.
        // In that case the collector sees only Loading.
        emit(response)
    }

}
