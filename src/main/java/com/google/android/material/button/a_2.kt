/*
 * Adapts a single target object to many callback interfaces, casting target to whatever type each
 * callback needs and forwarding to it. The kind value only picks a branch in construct and
 * execute; every other method ignores it. The execute branches run SQLite work on event and drop
 * tables, each inside its own transaction that commits only if no exception is thrown. sendRequest
 * posts a gzipped JSON batch and turns network, encoding and HTTP outcomes into a status code,
 * optional redirect URL and wait time. The remaining methods handle rewards, inset dispatch,
 * observer registration and content commits.
 */
package com.google.android.material.button

import android.content.ClipData
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View

import androidx.appcompat.app.r0_2
import androidx.appcompat.widget.z_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.viewModelScope
import androidx.work.impl.constraints.trackers.i_2

import com.briroza.share.app.R
import com.briroza.share.app.viewModels.WatchAdsViewModel
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.encoders.EncodingException
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.stripe.android.stripe3ds2.views.ChallengeZoneWebView
import com.stripe.android.stripe3ds2.views.ThreeDS2WebViewClient

import backend.BackendResponse
import backend.TransportBackend

import collections.ListUtils

import completion.CompletionCallback

import contexts.EventContext
import contexts.StoreQuery

import coroutines.CoroutineLauncher
import coroutines.DeferredValue

import failures.FailureCallback

import functions.Function2

import graphics.InsetValues

import inputcontent.InputContentInfoImpl

import inputs.InputContentInfo

import insets.InsetsCallback
import insets.InsetsDispatcher

import logging.LogUtils

import metrics.ClientMetrics
import metrics.DropReason

import persistence.ClientHealthStore
import persistence.EventStore
import persistence.ProfileFlowKeys

import queries.MetricsQueryFunction

import registry.ObserverRegistry

import requests.LogRequestBatch
import requests.LogResponse

import results.SuccessCallback

import scheduling.Uploader

import synchronization.CriticalSection

import transport.HttpRequest

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Constructor
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.HashMap
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal._UtilJvmKt

import app.chat.WatchAdsLoader
import app.chat.WatchAdsUiState

import app.compat.wrapper.ObjectWrapper

import v4.ApplyInsetsListener
import v4.ContentBuilder
import v4.IndicationNode
import v4.LegacyContentBuilder
import v4.RestrictedConstraintsHelper21

/**
 * A wrong pairing of kind or callback with target fails with a ClassCastException, since each
 * method casts target without checking.
 */
class a_2(val target: Any, val kind: Int) : ObjectConstructor<Any?>, ThreeDS2WebViewClient.OnHtmlSubmitListener,
    CallbackToFutureAdapter.Resolver<Any?>, CriticalSection, OnUserEarnedRewardListener, EventListener.Factory,
    OnSuccessListener<Any?>, OnFailureListener, ApplyInsetsListener {

    
/**
 * Kind 1 treats target as a Constructor; any other kind treats it as a Class, so an unexpected
 * kind falls through to the Class path.
 */
override fun construct(): Any? = when (kind) {
            1 -> ConstructorConstructor.s(target as Constructor<*>)
            else -> ConstructorConstructor.e(target as Class<*>)
    }

    
/**
 * Builds a listener for the given call from target as the template listener.
 */
override fun create(call: Call): EventListener = _UtilJvmKt.b(target as EventListener, call)

    
/**
 * Forwards the exception unchanged to target, which must be a FailureCallback.
 */
override fun onFailure(e: Exception) = (target as FailureCallback).invoke(e)

    
/**
 * Passes the submitted HTML string on to the challenge web view held in target.
 */
override fun onHtmlSubmit(s: String) = ChallengeZoneWebView.a(target as ChallengeZoneWebView, s)

    
/**
 * Forwards the result, which may be null, to target as a SuccessCallback.
 */
override fun onSuccess(result: Any?) = (target as SuccessCallback).invoke(result)

    
/**
 * With no connection no load is started; only an error message is put into the UI state, and the
 * method returns.
 */
override fun onUserEarnedReward(item: RewardItem) {
        val wav = target as WatchAdsViewModel
        if (!wav.networkChecker.isConnected()) {
            val state = wav.uiState
            // Retry until the state is swapped without a concurrent change.
            while (true) {
                val value = state.value
                // compareAndSet fails if another writer changed the value after it was read, so
                // the copy is rebuilt from the fresh value on the next pass.
                if (state.compareAndSet(
                        value,
                        (value as WatchAdsUiState).copy(
                            errorToastMessage = wav.context.getString(R.string.no_internet_connection)
                        )
                    )
                ) {
                    break
                }
            }
            return
        }

        // Starts the loader coroutine in the view model's scope, so it is cancelled with that
        // scope.
        CoroutineLauncher.launch(wav.viewModelScope, null, WatchAdsLoader(wav, null, 1), 3)
    }

    
/**
 * Only kind 7 returns a value other than null among the write branches: the number of deleted
 * rows; kind 6 returns the collected metrics.
 */
override fun execute(): Any? = when (kind) {
                8 -> {
                    // Clears all drop records and stamps the metrics upload time in one
                    // transaction, so either both changes land or neither does.
                    val profileFlowKeys = ((target as Uploader).clientHealthStore as ClientHealthStore) as ProfileFlowKeys
                    val writableDatabase = profileFlowKeys.getDatabase()
                    writableDatabase.beginTransaction()
                    try {
                        writableDatabase.compileStatement("DELETE FROM log_event_dropped").execute()
                        // The time is taken from the store's clock and concatenated into the SQL
                        // as a number, not bound as an argument.
                        writableDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + profileFlowKeys.clock.now()).execute()
                        writableDatabase.setTransactionSuccessful()
                    } finally {
                        writableDatabase.endTransaction()
                    }
                    null
                }
                // Reads every drop record inside a transaction and folds the rows into a
                // ClientMetrics value through MetricsQueryFunction, using the map and tracker
                // built above as working state.
                6 -> {
                    val profileFlowKeys = (target as ClientHealthStore) as ProfileFlowKeys
                    val defaultValue = ClientMetrics.defaultValue
                    val tracker = i_2(6, false)
                    tracker.o = null
                    tracker.p = ArrayList<Any?>()
                    tracker.q = null
                    tracker.r = ""
                    val hashMap = HashMap<Any?, Any?>()
                    val writableDatabase = profileFlowKeys.getDatabase()
                    writableDatabase.beginTransaction()
                    val clientMetrics = try {
                        val rawQuery = writableDatabase.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>())
                        // tryWithCursor runs the function over the cursor; its result must be a
                        // ClientMetrics or the cast throws.
                        val metrics = ProfileFlowKeys.tryWithCursor(rawQuery, MetricsQueryFunction(profileFlowKeys, hashMap, tracker, 3)) as ClientMetrics
                        writableDatabase.setTransactionSuccessful()
                        metrics
                    } finally {
                        writableDatabase.endTransaction()
                    }
                    clientMetrics
                }
                // Removes events older than the configured maximum age after first recording them
                // as dropped, all in one transaction.
                7 -> {
                    val profileFlowKeys = (target as EventStore) as ProfileFlowKeys
                    // For example, now = 1,000,000 ms and maxEventAgeMillis = 600,000 give a
                    // cutoff of 400,000, so events stamped 399,999 or earlier qualify.
                    val cutoff: Long = profileFlowKeys.clock.now() - profileFlowKeys.config.maxEventAgeMillis
                    val writableDatabase = profileFlowKeys.getDatabase()
                    writableDatabase.beginTransaction()
                    try {
                        val selectionArgs = arrayOf<String>(cutoff.toString())
                        // Groups the expiring events by transport_name so each transport gets one
                        // drop record carrying its count, e.g. 3 old rows for one name record a
                        // count of 3.
                        val cursor: Cursor = writableDatabase.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", selectionArgs)
                        try {
                            while (cursor.moveToNext()) {
                                val count: Int = cursor.getInt(0)
                                val string: String = cursor.getString(1)
                                profileFlowKeys.recordLogEventDropped(count, DropReason.MESSAGE_TOO_OLD, string)
                            }
                        } finally {
                            // The cursor is closed before the delete runs, even if recording a
                            // drop throws.
                            cursor.close()
                        }
                        // Uses the same cutoff argument as the count query, so the deleted rows
                        // match the ones just recorded as dropped.
                        val deleted = writableDatabase.delete("events", "timestamp_ms < ?", selectionArgs)
                        writableDatabase.setTransactionSuccessful()
                        deleted
                    } finally {
                        writableDatabase.endTransaction()
                    }
                }
                else -> {
                    // Runs StoreQuery(28) in a store transaction and hands each returned event
                    // context to A with arguments 1 and false, one at a time.
                    val holder = target as i_2
                    @Suppress("UNCHECKED_CAST")
                    val eventContexts = ((holder.p as EventStore) as ProfileFlowKeys).inTransaction(StoreQuery(28)) as Iterable<EventContext>
                    for (eventContext in eventContexts) {
                        (holder.q as r0_2).A(eventContext, 1, false)
                    }
                    null
                }
    }

    /**
     * Failures while opening or writing the request come back as status 500 or 400 instead of
     * exceptions; IOException from reading the response still propagates.
     */
    @Throws(IOException::class)
    fun sendRequest(request: HttpRequest): BackendResponse {
        val config = target as TransportBackend
        val url = request.url as URL
        val tag = LogUtils.tag("CctTransportBackend")
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val httpURLConnection = url.openConnection() as HttpURLConnection
        // Connect timeout is fixed at 30 seconds while the read timeout comes from the backend's
        // config.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(config.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed, so a 301, 302 or 307 reaches the status check below and is
        // returned with its Location URL.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
        httpURLConnection.setRequestProperty("Content-Type", "application/json")
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is sent only when the request carries a key; a null key leaves it
        // out.
        val nullable = request.apiKey as String?
        if (nullable != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", nullable)
        }
        // Only failures while opening and writing the request body are mapped to error responses.
        try {
            // Closing the gzip stream first writes the gzip trailer, so the body is complete
            // before the response code is read.
            httpURLConnection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { output ->
                    config.dataEncoder.encode(request.body as LogRequestBatch, BufferedWriter(OutputStreamWriter(output)))
                }
            }
        } catch (e: ConnectException) {
            LogUtils.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            LogUtils.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e: EncodingException) {
            LogUtils.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        } catch (e: IOException) {
            LogUtils.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        }
        val responseCode = httpURLConnection.responseCode
        val statusTag = LogUtils.tag("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        LogUtils.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"))
        LogUtils.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"))
        // Non-redirect, non-200 codes return that code with no redirect URL and zero wait time;
        // for example, a 503 yields (503, null, 0).
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return BackendResponse(responseCode, null, 0L)
            }
            // The response is gunzipped only when its Content-Encoding header is exactly gzip;
            // otherwise the raw stream is parsed.
            httpURLConnection.inputStream.use { inputStream ->
                val stream: InputStream = if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                // Returning from inside the use blocks still closes both streams; the wait time
                // comes from the parsed response's nextRequestWaitMillis.
                stream.use { input ->
                    val waitMillis = LogResponse.fromJson(BufferedReader(InputStreamReader(input))).nextRequestWaitMillis
                    return BackendResponse(responseCode, null, waitMillis)
                }
            }
        }
        // Reached only for 301, 302 or 307; a missing Location header gives a null argument to
        // URL, which then throws.
        val headerField = httpURLConnection.getHeaderField("Location")
        return BackendResponse(responseCode, URL(headerField), 0L)
    }

    
/**
 * The completer is resolved when the deferred completes, through CompletionCallback; the returned
 * string serves only as a debug label for the future.
 */
override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val deferred = target as DeferredValue
        deferred.invokeOnCompletion(CompletionCallback(2, completer, deferred))
        return "Deferred.asListenableFuture"
    }

    
/**
 * Inset changes reach callbacks only when a combined value differs from the one cached on the
 * dispatcher; the insets object is returned unchanged.
 */
override fun onApplyWindowInsets(view: View, insets: IndicationNode): IndicationNode {
        val dispatcher = target as InsetsDispatcher
        val list = dispatcher.callbacks
        val loadingIndicatorSpec = insets.impl
        // Each value merges the insets of the two given type masks, once with visibility taken
        // into account and once ignoring it.
        val insetsValue = InsetValues.combine(loadingIndicatorSpec.getInsets(519), loadingIndicatorSpec.getInsets(64))
        val ignoringVisibilityValue = InsetValues.combine(loadingIndicatorSpec.getInsetsIgnoringVisibility(519), loadingIndicatorSpec.getInsetsIgnoringVisibility(64))
        // When the same insets arrive twice in a row, the second call updates nothing and
        // dispatches nothing.
        if (!(insetsValue == dispatcher.insets && ignoringVisibilityValue == dispatcher.ignoringVisibilityInsets)) {
            dispatcher.insets = insetsValue
            dispatcher.ignoringVisibilityInsets = ignoringVisibilityValue
            // Callbacks are visited from the last in the list to the first, each receiving both
            // values before its dispatchInsets runs.
            for (i in list.size - 1 downTo 0) {
                val callback = list[i] as InsetsCallback
                callback.insets = insetsValue
                callback.ignoringVisibilityInsets = ignoringVisibilityValue
                callback.dispatchInsets()
            }
        }
        return insets
    }

    
/**
 * Adds target as an observer by replacing the shared observers list with the result of plus.
 */
fun register() {
        val listener = target as Function2
        // Holding the lock keeps two register calls from both reading the old list and one
        // overwriting the other's addition.
        synchronized(ObserverRegistry.lock) {
            ObserverRegistry.observers = ListUtils.plus(ObserverRegistry.observers as List<*>, listener)
        }
    }

    
/**
 * Returns false when the permission request fails; otherwise the result depends on whether
 * performReceiveContent returns null.
 */
fun commitContent(inputContentInfo: InputContentInfo, flags: Int, opts: Bundle?): Boolean {
        val componentName: z_2 = target as z_2
        var extras: Bundle? = opts
        val sdkInt = Build.VERSION.SDK_INT
        // The permission request and the extra are only used on API 25 and above when bit 1 of
        // flags is set.
        if (sdkInt >= 25 && flags and 1 != 0) {
            try {
                (inputContentInfo.impl as InputContentInfoImpl).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val parcelable = (inputContentInfo.impl as InputContentInfoImpl).getInputContentInfo() as Parcelable
            // The caller's bundle is copied, not mutated, before the content info is added; a null
            // bundle becomes a new empty one.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val contentInfo = inputContentInfo.impl as InputContentInfoImpl
        val clipData = ClipData(contentInfo.getDescription(), ClipData.Item(contentInfo.getContentUri()))
        val builder: ContentBuilder
        // Both builder paths receive the same clip and source value 2; only the builder type
        // depends on the API level.
        if (sdkInt >= 31) {
            builder = ObjectWrapper(clipData, 2)
        } else {
            val legacyBuilder = LegacyContentBuilder(0)
            builder = legacyBuilder
            legacyBuilder.clip = clipData
            legacyBuilder.source = 2
        }
        builder.setLinkUri(contentInfo.getLinkUri())
        builder.setExtras(extras)
        // True means performReceiveContent returned null; any non-null result is reported as
        // false.
        return RestrictedConstraintsHelper21.performReceiveContent(componentName, builder.build()) == null
    }
}
