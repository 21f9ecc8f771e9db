/*
 * Turns each incoming FCM data message into a system notification. The JSON in the "message" data
 * entry is parsed with Gson into CustomNotificationsModel. The message is skipped when its room id
 * equals ChatSessionManager.currentRoomId. On Android O and later the channel is set up first.
 * Then a notification is posted whose tap opens MainActivity with the parsed model. A shared
 * atomic counter gives each notification its own id and PendingIntent request code.
 */
package com.briroza.share.app.utils

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.briroza.share.app.MainActivity
import com.briroza.share.app.R
import com.briroza.share.app.modelClass.responseModel.CustomNotificationsModel
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicInteger
import notification.NotificationChannelSetup

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class FcmService : FirebaseMessagingService() {
    /**
     * Shared across service instances; the first push gets id 1, the next 2, and so on.
     */
    companion object {
        @JvmField
        val notificationIdCounter = AtomicInteger(0)

    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Messages without a "message" data key are dropped and show nothing.
        val jsonString = remoteMessage.data["message"] ?: return
        val gson = Gson()
        // Malformed JSON yields null instead of crashing, so the notification still appears with
        // the app name as title and empty text.
        val notification = try {
            gson.fromJson(jsonString, CustomNotificationsModel::class.java)
        } catch (e: Exception) {
            null
        }

        // Skip the notification while the user is already viewing this chat room
        val roomId = notification?.notificationData?.room_id
        // A null room id never matches, so messages without a room always notify.
        if (roomId != null && roomId == ChatSessionManager.currentRoomId) {
            return
        }

        val title = notification?.notificationData?.title ?: getString(R.string.app_name)
        val messageText = notification?.notificationData?.message ?: ""

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelSetup.prepareChannel()
            NotificationChannelSetup.createChannel().run {
                NotificationChannelSetup.configureChannel(this)
                (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
                    .createNotificationChannel(this)
            }
        }

        // A unique id per push keeps earlier notifications from being overwritten.
        val notificationId = notificationIdCounter.incrementAndGet()

        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra("notification_data", notification)
            putExtra("fromPush", true)
            // If MainActivity is already on top it is reused instead of a new instance being
            // stacked.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }

        val pendingIntentFlags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                // From API 31 a mutability flag is required, so FLAG_IMMUTABLE is added there.
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else
                PendingIntent.FLAG_UPDATE_CURRENT

        // Using the id as request code keeps PendingIntents distinct, so FLAG_UPDATE_CURRENT
        // doesn't replace older notifications' extras.
        val pendingIntent = PendingIntent.getActivity(this, notificationId, intent, pendingIntentFlags)

        // ✅ Get default notification sound
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // On O and later the notification shows only if a channel with this id exists.
        val builder = NotificationCompat.Builder(this, "default_channel")
            .setSmallIcon(R.drawable.ic_new_)
            .setColor(ContextCompat.getColor(this, R.color.theme))
            .setContentTitle(title)
            .setContentText(messageText)
            .setStyle(NotificationCompat.BigTextStyle().bigText(messageText))
            .setAutoCancel(true)
            .setSound(soundUri)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        val notificationToShow = builder.build()

        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(notificationId, notificationToShow)
    }
}
