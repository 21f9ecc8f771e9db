/*
 * Persists the signed-in user's profile and session fields in a Preferences DataStore obtained
 * from DataStoreHolder.getDatastore2(context) and exposes the whole preference set as a flow.
 * saveUser writes all eleven keys in one edit. saveSession writes eight and leaves planType, DOB
 * and REPORT_COUNT at their stored values, and updateReportCount changes only the report count.
 * Readers collect userFlow and look up values with the companion keys.
 */
package app.data

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class UserPrefsRepository(val context: Context) {
    /**
     * Emits the full Preferences snapshot each time the store changes; flowOn moves the upstream
     * reading onto Dispatchers.IO, while collectors stay on their own dispatcher.
     */
    val userFlow: Flow<Preferences> = DataStoreHolder.getDatastore2(context).data
        .map { preferences -> preferences }
        .flowOn(Dispatchers.IO)

    /**
     * The key strings are what is stored on disk, so renaming one leaves values saved under the
     * old string unreachable through the new key.
     */
    companion object UserPrefs {
        val USERNAME: Preferences.Key<String> = stringPreferencesKey("USERNAME")
        val NAME: Preferences.Key<String> = stringPreferencesKey("name")
        val EMAIL: Preferences.Key<String> = stringPreferencesKey("EMAIL")
        val USERID: Preferences.Key<Int> = intPreferencesKey("USERID")
        val AUTH_TOKEN: Preferences.Key<String> = stringPreferencesKey("AUTH_TOKEN")
        val PROFILE_PIC: Preferences.Key<String> = stringPreferencesKey("PROFILE_PIC")
        val ISLOGIN: Preferences.Key<Boolean> = booleanPreferencesKey("ISLOGIN")
        val DOB: Preferences.Key<String> = stringPreferencesKey("DOB")
        val planType: Preferences.Key<Int> = intPreferencesKey("planType")
        val isPremium: Preferences.Key<Int> = intPreferencesKey("IS_PREMIUM")
        val reportCount: Preferences.Key<Int> = intPreferencesKey("REPORT_COUNT")
    }

    /**
     * All writes happen inside one edit transaction, so collectors of userFlow see either none or
     * all of them applied.
     */
    suspend fun saveUser(username: String, name: String, email: String, userId: Int, authToken: String, isLogin: Boolean, profilePic: String, planType: Int, dob: String, reportCount: Int, isPremium: Int) {
        DataStoreHolder.getDatastore2(context).edit { preferences ->
            preferences[USERNAME] = username
            preferences[NAME] = name
            preferences[EMAIL] = email
            preferences[USERID] = userId
            preferences[AUTH_TOKEN] = authToken
            preferences[ISLOGIN] = isLogin
            preferences[PROFILE_PIC] = profilePic
            // Qualified with UserPrefs because the parameters planType, reportCount and isPremium
            // shadow the companion keys of the same name.
            preferences[UserPrefs.planType] = planType
            preferences[DOB] = dob
            preferences[UserPrefs.reportCount] = reportCount
            preferences[UserPrefs.isPremium] = isPremium
        }
    }

    suspend fun updateReportCount(count: Int) {
        DataStoreHolder.getDatastore2(context).edit { preferences ->
            preferences[reportCount] = count
        }
    }

    suspend fun saveSession(username: String, name: String, email: String, userId: Int, isLogin: Boolean, authToken: String, isPremium: Int, profilePic: String) {
        DataStoreHolder.getDatastore2(context).edit { preferences ->
            preferences[USERNAME] = username
            preferences[NAME] = name
            preferences[EMAIL] = email
            preferences[USERID] = userId
            preferences[ISLOGIN] = isLogin
            preferences[AUTH_TOKEN] = authToken
            preferences[UserPrefs.isPremium] = isPremium
            preferences[PROFILE_PIC] = profilePic
        }
    }
}
