/*
 * Runs a foreground service whose job is to hold a package receiver registered at runtime. START,
 * any other action or a null restart intent posts the ongoing notification and registers the
 * receiver once; STOP tears both down. The companion's isRunning flag mirrors this for other code,
 * and notificationCounter hands out notification ids above the foreground one.
 */
package branerex.apkextractor.autoBackup

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import branerex.apkextractor.MainActivity
import branerex.apkextractor.R
import java.util.concurrent.atomic.AtomicInteger

/**
 * Foreground service that keeps automatic backups on: while it runs, a [PackageBroadcastReceiver]
 * registered here receives package installs and updates (apps can't receive those implicit
 * broadcasts from the manifest). Intent actions: "START" and "STOP".
 */
class AutoBackupService : Service() {

    private var receiver: PackageBroadcastReceiver? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, as sent on a sticky restart, falls into start(), because only STOP stops.
        when (intent?.action) {
            "STOP" -> {
                stop()
                // START_NOT_STICKY keeps the system from recreating a service that was told to
                // stop.
                return START_NOT_STICKY
            }
            else -> start()
        }
        // START_STICKY makes the system recreate a killed service with a null intent. That re-runs
        // start() and registers the receiver again.
        return START_STICKY
    }

    private fun start() {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel with an existing id does not add a second channel, so repeated
        // start() calls are harmless.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "Auto Backup", NotificationManager.IMPORTANCE_LOW)
        )
        // PendingIntents must declare mutability from API 31. Tapping the notification opens
        // MainActivity.
        val openApp = PendingIntent.getActivity(
            this, 0, Intent(this, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        val notification: Notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(getString(R.string.auto_backup_broadcast_receiver_notification_title))
            .setSmallIcon(R.drawable.notification_icon)
            .setContentIntent(openApp)
            .setOngoing(true)
            .build()
        // Foreground service types exist from API 29; below that, 0 is passed.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC else 0
        ServiceCompat.startForeground(this, FOREGROUND_ID, notification, type)
        // The null check keeps repeated START commands from registering a second receiver.
        if (receiver == null) {
            val packageReceiver = PackageBroadcastReceiver()
            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_PACKAGE_ADDED)
                addAction(Intent.ACTION_PACKAGE_REPLACED)
                // Package broadcasts carry package:<name> data, and an IntentFilter with actions
                // but no data scheme does not match intents that have data.
                addDataScheme("package")
            }
            ContextCompat.registerReceiver(this, packageReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
            receiver = packageReceiver
        }
        isRunning = true
    }

    private fun stop() {
        // The receiver is unregistered first, so no package event is handled once the notification
        // is gone.
        unregister()
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
        stopSelf()
        isRunning = false
    }

    private fun unregister() {
        receiver?.let { unregisterReceiver(it) }
        // Clearing the field lets a later start() register again. It also makes a second
        // unregister a no-op, so stop() followed by onDestroy() does not call unregisterReceiver
        // twice, which would throw.
        receiver = null
    }

    override fun onDestroy() {
        unregister()
        // Cleared here too, because the system can destroy the service without a STOP command.
        isRunning = false
        super.onDestroy()
    }

    companion object {
        private const val CHANNEL_ID = "branerex.apkextractor.AUTO_BACKUP_SERVICE"

        /** Id of the service's own notification; backup notifications take the ids after it. */
        private const val FOREGROUND_ID = 1

        /** Whether the service is running (auto backup is on). */
        @JvmField
        @Volatile
        var isRunning: Boolean = false

        /** Last notification id used; each backup notification takes the next one. */
        @JvmField
        val notificationCounter = AtomicInteger(FOREGROUND_ID)
    }
}
