/*
 * Keeps the signed-in user's session in a Preferences DataStore, reached through a Context
 * extension property. Reads are flows that map each stored snapshot to a value, so collectors get
 * a new emission after every edit. Writes go through edit blocks, and all key changes in one block
 * are applied together. logout drops only the login flag and token, while clearData and
 * clearAllData remove every key.
 */
package com.briroza.share.app.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.briroza.share.app.viewModels.UserSessionData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map


/**
 * This is the backing file name, so renaming it makes the app read a new, empty store.
 */
const val DataStore_NAME = "CouponShare"


/**
 * The delegate keeps a single DataStore per process for this name; building a second DataStore for
 * the same file would fail at runtime.
 */
val Context.datastore: DataStore<Preferences> by preferencesDataStore(name = DataStore_NAME)

/**
 * Without the JvmName, this function would have the same JVM signature as the property getter
 * above, which is also getDatastore(Context).
 */
@JvmName("datastoreOf")
fun Context.getDatastore() = datastore


class UserDataStore @Inject constructor(
    @ApplicationContext var context: Context
) {
    /**
     * Each key is stored under its string argument, so renaming a string leaves previously saved
     * values unreachable.
     */
    companion object {
        val USERNAME = stringPreferencesKey("USERNAME")
        val NAME = stringPreferencesKey("name")
        val EMAIL = stringPreferencesKey("EMAIL")
        val USERID = intPreferencesKey("USERID")
        val AUTH_TOKEN = stringPreferencesKey("AUTH_TOKEN")
        val PROFILE_PIC = stringPreferencesKey("PROFILE_PIC")
        val PASSWORD = stringPreferencesKey("PASSWORD")
        val ISLOGIN = booleanPreferencesKey("ISLOGIN")
        val IS_SOCIAL_LOGIN = booleanPreferencesKey("IS_SOCIAL_LOGIN")
        val DOB = stringPreferencesKey("DOB")
        val PLAN_TYPE = intPreferencesKey("planType")
        var IS_PREMIUM = intPreferencesKey("IS_PREMIUM")
        var REPORT_COUNT = intPreferencesKey("REPORT_COUNT")

    }

    /**
     * Missing keys fall back to "" or 0, so after a clear this emits, for example, userId = 0 and
     * isPremium = 0. flowOn runs the reading and mapping on the IO dispatcher.
     */
    val userSessionFlow: Flow<UserSessionData> = context.getDatastore().data
        .map {
            UserSessionData(
                name = it[NAME] ?: "",
                userName = it[USERNAME] ?: "",
                email = it[EMAIL] ?: "",
                profilePic = it[PROFILE_PIC] ?: "",
                userId = it[USERID] ?: 0,
                isPremium = it[IS_PREMIUM] ?: 0,
                planType = it[PLAN_TYPE] ?: 0,
                reportCount = it[REPORT_COUNT] ?: 0,

                )
        }.flowOn(Dispatchers.IO)

    /**
     * All eleven keys are written in one edit, so collectors never see a half-saved session.
     */
    suspend fun saveUserData(
        name: String,
        userName: String,
        email: String,
        userID: Int,
        authToken: String,
        isLogin: Boolean,
        profilePic: String,
        isPremium: Int,
        dob: String,
        reportCount: Int,
        planType: Int
    ) {
        context.getDatastore().edit { prefs ->
            prefs[NAME] = name
            prefs[USERNAME] = userName
            prefs[EMAIL] = email
            prefs[USERID] = userID
            prefs[AUTH_TOKEN] = authToken
            prefs[ISLOGIN] = isLogin
            prefs[PROFILE_PIC] = profilePic
            prefs[IS_PREMIUM] = isPremium
            prefs[DOB] = dob
            prefs[REPORT_COUNT] = reportCount
            prefs[PLAN_TYPE] = planType
        }
        Logger.e("User Data Saved")
    }

    /**
     * Leaves AUTH_TOKEN, REPORT_COUNT and PLAN_TYPE as they are, so the current session token
     * survives a profile update.
     */
    suspend fun updateProfile(
        name: String,
        userName: String,
        email: String,
        userID: Int,
        isLogin: Boolean,
        profilePic: String,
        isPremium: Int,
        dob: String,
    ) {
        context.getDatastore().edit { prefs ->
            prefs[NAME] = name
            prefs[USERNAME] = userName
            prefs[EMAIL] = email
            prefs[USERID] = userID
            prefs[ISLOGIN] = isLogin
            prefs[PROFILE_PIC] = profilePic
            prefs[IS_PREMIUM] = isPremium
            prefs[DOB] = dob

        }
        Logger.e("User Data Saved")
    }

    /**
     * Only IS_PREMIUM changes, and userSessionFlow re-emits with the new value.
     */
    suspend fun updatePremiumStatus(status: Int) {
        context.getDatastore().edit {
            it[IS_PREMIUM] = status
        }
    }

    suspend fun updateReportCount(reportCount: Int) {
        Logger.e("updateReportCount--> $reportCount")
        context.getDatastore().edit {
            it[REPORT_COUNT] = reportCount
        }
    }

    /**
     * Removes every key, after which the flows below emit their defaults.
     */
    suspend fun clearData() {
        context.getDatastore().edit { it.clear() }
    }

    /**
     * Emits false when the key has never been written or has been cleared.
     */
    fun isLogin() = context.getDatastore().data.map { pref ->
        pref[ISLOGIN] ?: false
    }

    /**
     * Emits "" when no token is stored, for example after logout.
     */
    fun getAuthToken() = context.getDatastore().data.map {
        it[AUTH_TOKEN] ?: ""
    }

    /**
     * Name, email and the other profile keys stay stored, so userSessionFlow still emits them
     * after logout.
     */
    suspend fun logout() {
        context.getDatastore().edit { preferences ->
            preferences[ISLOGIN] = false // Clear login status
            preferences.remove(AUTH_TOKEN) // Clear authentication token
        }
    }

    /**
     * Has the same effect as clearData.
     */
    suspend fun clearAllData() {
        context.getDatastore().edit { preferences ->
            preferences.clear() // Removes all saved data
        }
    }
}
