/*
 * Model whose notificationData comes from the JSON key "data" under gson, and which is
 * hand-written Parcelable so it can travel in a Parcel. writeToParcel and the Parcel constructor
 * must stay in step: first the presence flag, then NotificationData's own fields inline, then
 * pushType.
 */
package com.briroza.share.app.modelClass.responseModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class CustomNotificationsModel(
    @SerializedName("data")
    val notificationData: NotificationData? = null,
    val pushType: String? = null
) : Parcelable {
    // A leading 0/1 flag marks whether notificationData is present
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<NotificationData>().createFromParcel(parcel),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (notificationData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Nested fields go inline rather than through writeParcelable, so the reader calls
            // NotificationData's creator directly at the same position.
            notificationData.writeToParcel(parcel, flags)
        }
        // Written last, after any nested fields, to match the constructor's read order; a null
        // pushType round-trips as null.
        parcel.writeString(pushType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through its CREATOR name when rebuilding instances.
     */
    companion object CREATOR : Parcelable.Creator<CustomNotificationsModel> {
        override fun createFromParcel(parcel: Parcel): CustomNotificationsModel {
            return CustomNotificationsModel(parcel)
        }

        override fun newArray(size: Int): Array<CustomNotificationsModel?> {
            return arrayOfNulls(size)
        }
    }
}
