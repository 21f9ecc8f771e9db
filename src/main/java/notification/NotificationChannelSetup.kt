package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The push channel FcmService posts to ("default_channel"): prepareChannel, then createChannel and
 * configureChannel, then NotificationManager.createNotificationChannel (a no-op when it exists).
 */
object NotificationChannelSetup {
    const val CHANNEL_ID = "default_channel"
    private const val CHANNEL_NAME = "Notifications"

    private var soundAttributes: AudioAttributes? = null

    /** Builds the audio attributes the channel's sound plays with. */
    fun prepareChannel() {
        soundAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(): NotificationChannel =
        NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)

    @RequiresApi(Build.VERSION_CODES.O)
    fun configureChannel(channel: NotificationChannel) {
        channel.description = "Chat messages and updates"
        channel.enableVibration(true)
        channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), soundAttributes)
    }
}
