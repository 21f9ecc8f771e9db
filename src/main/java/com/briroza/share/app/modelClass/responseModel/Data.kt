/*
 * Account record that is Parcelable by hand. writeToParcel writes the fields in declaration order,
 * and the Parcel constructor reads them back in exactly that order. Any field that is added,
 * removed or reordered must change on both sides, or every later value is read misaligned.
 * Non-null strings are read with !!, so a null found there throws during unparcelling.
 */
package com.briroza.share.app.modelClass.responseModel

import android.os.Parcel
import android.os.Parcelable

data class Data(
    var created_at: String,
    var dob: String,
    var email: String,
    var id: Int,
    var is_delete: Int,
    var is_disable: Int,
    var is_notification: Int,
    var is_subscription: Int? = null,
    var is_verify: String,
    var latitude: String,
    var longitude: String,
    var name: String,
    var password: String,
    var profile: String? = null,
    var referral_code: String,
    var subscription_expire: Int,
    var updated_at: String,
    var user_name: String,
    var verification_code: String,
    var plan_id: Int,
    var subscription_plan_id: Int,
    var after_login_popup: Int

 ) : Parcelable

{
    // Reads the 22 fields plus one presence flag, following writeToParcel's order.
    constructor(parcel: Parcel) : this(parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        // A leading 0/1 flag marks whether is_subscription is present
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()!!,
        parcel.readInt()!!,
        parcel.readInt()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(created_at)
        parcel.writeString(dob)
        parcel.writeString(email)
        parcel.writeInt(id)
        parcel.writeInt(is_delete)
        parcel.writeInt(is_disable)
        parcel.writeInt(is_notification)
        // Copied to a local because Kotlin won't smart-cast a mutable property to Int.
        val is_subscription = this.is_subscription
        // Example: null writes only 0, while 3 writes 1 then 3, and the reader takes that pair.
        if (is_subscription == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(is_subscription)
        }
        parcel.writeString(is_verify)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(name)
        parcel.writeString(password)
        // profile is nullable, and writeString/readString carry null themselves, so no flag is
        // needed.
        parcel.writeString(profile)
        parcel.writeString(referral_code)
        parcel.writeInt(subscription_expire)
        parcel.writeString(updated_at)
        parcel.writeString(user_name)
        parcel.writeString(verification_code)
        // These three ints must stay last to match the final three readInt calls.
        parcel.writeInt(plan_id)
        parcel.writeInt(subscription_plan_id)
        parcel.writeInt(after_login_popup)


    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(parcel)
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }

}
