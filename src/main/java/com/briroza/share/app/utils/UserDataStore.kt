package com.briroza.share.app.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

const val DataStore_NAME = "CouponShare"


/**
 * This delegate keeps one DataStore per process; two instances on one file would fail.
 */
val Context.datastore: DataStore<Preferences> by preferencesDataStore(name = DataStore_NAME)
