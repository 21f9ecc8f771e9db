/*
 * Stores the given profile fields through the session manager, always passing isLoggedIn as true;
 * this function makes no network or repository call of its own.
 */
package app.chat

import com.briroza.share.app.viewModels.EditProfileViewModel

suspend fun EditProfileViewModel.updateProfile(
    name: String,
    email: String,
    phone: String,
    countryId: Int,
    imageUri: String,
    businessCategoryId: Int,
    companyName: String
) {
    sessionManager.saveSession(
        name = name,
        email = email,
        phone = phone,
        countryId = countryId,
        isLoggedIn = true,
        imageUri = imageUri,
        businessCategoryId = businessCategoryId,
        companyName = companyName
    )
}
