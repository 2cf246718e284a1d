/*
 * Receives Firebase Cloud Messaging pushes and decides who handles each one. Every message is
 * first logged with client and trusted timestamps, then the app-start TTI measurement is discarded
 * and PushHelper is told a push arrived. Routing follows a fixed order. In-app receivers
 * registered through MessageSender take the data first, unless the device is in picture-in-picture
 * mode. Otherwise, a non-empty manual_v1 payload or a missing or empty payload_v2 goes to
 * Iterable. A payload_v2 goes to Iterable only if its salted SHA-256 digest matches the locally
 * stored user id. Anything else is dropped with a warning.
 */
package com.fenrolix.android.prex

import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.iterable.iterableapi.IterableFirebaseMessagingService
import com.fenrolix.android.entities.common.utils.convertJsonStringToMap
import com.fenrolix.android.kotlinUtils.datetime.epochTimeInNano
import com.fenrolix.android.prex.di.HelperModule
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.PushHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.helpers.TimeHelper
import com.fenrolix.core.helpers.tti.AppStartTTIHelper
import com.fenrolix.util.PrexLog
import dagger.hilt.android.AndroidEntryPoint
import java.security.MessageDigest
import javax.inject.Inject
import kotlinx.datetime.Clock

@AndroidEntryPoint(FirebaseMessagingService::class)
class PrexFirebaseMessagingService : Hilt_PrexFirebaseMessagingService() {

    /**
     * Implemented by in-app components that want the raw push data map instead of letting Iterable
     * display the notification.
     */
    interface MessageReceiver {
        fun handle(data: Map<String, String>)
    }

    /**
     * Process-wide registry shared between this service and registrants. A receiver stays
     * referenced until unregister is called, so each register needs a matching unregister.
     */
    object MessageSender {
        /**
         * Backed by a set, so registering the same receiver twice still keeps one entry and it is
         * called once per push.
         */
        private val receivers = mutableSetOf<MessageReceiver>()

        val hasReceivers: Boolean
            get() = receivers.isNotEmpty()

        /**
         * Passes the same map to every registered receiver in set iteration order. With no
         * receivers it does nothing.
         */
        fun send(data: Map<String, String>) {
            receivers.forEach { receiver ->
                receiver.handle(data)
            }
        }

        fun register(messageReceiver: MessageReceiver) {
            receivers.add(messageReceiver)
        }

        fun unregister(messageReceiver: MessageReceiver) {
            receivers.remove(messageReceiver)
        }
    }

    @Inject lateinit var deviceHelper: DeviceHelper

    @Inject lateinit var pushHelper: PushHelper

    @Inject lateinit var appStartTTIHelper: AppStartTTIHelper

    /**
     * Encrypted preferences instance; USER_ID is read from here for the payload_v2 user check.
     */
    @Inject @HelperModule.EncryptedSharedPreferencesHelperProvider lateinit var sharedPreferences: SharedPreferenceHelper

    @Inject lateinit var timeHelper: TimeHelper

    /**
     * The first two keys index message.data. The salt and digest keys index the decoded payload_v2
     * map.
     */
    companion object {
        private const val KEY_MANUAL_PAYLOAD_V1 = "manual_v1"
        private const val KEY_PAYLOAD_V2 = "payload_v2"
        private const val KEY_USER_ID_SALT = "salt"
        private const val KEY_USER_ID_HASH_DIGEST = "hash_digest"
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        PrexLog.i("fcm notification title : ${message.notification?.title}")
        PrexLog.i("fcm notification body : ${message.notification?.body}")
        message.data.forEach {
            val key = it.key
            val value = it.value
            PrexLog.i("fcm data $key : $value")
        }
        // Both values are in nanoseconds and are only logged, to compare device clock and trusted
        // time at arrival.
        val clientTs = Clock.System.now().epochTimeInNano()
        val serverTs = timeHelper.trustedDateTime.epochTimeInNano()
        PrexLog.i("fcm received time clientTs: $clientTs / serverTs(NTP): $serverTs")

        // Runs for every push before routing, including pushes that are later dropped.
        appStartTTIHelper.discard()
        pushHelper.onNewPushArrived()

        // In picture-in-picture mode the receivers are skipped and the push falls through to the
        // Iterable checks. The return keeps Iterable from also handling a consumed push.
        if (MessageSender.hasReceivers && !deviceHelper.isInPipMode) {
            PrexLog.i(tag = "PushMsg", message = "Push message consumed by msg receivers(maybe MainActivity)")
            MessageSender.send(message.data)

            return
        }

        // Manually sent push
        message.data[KEY_MANUAL_PAYLOAD_V1]?.convertJsonStringToMap()?.takeIf { it.isNotEmpty() }?.let {
            // Reached only when manual_v1 decodes to a non-empty map. An absent key or empty map
            // falls through to the payload_v2 check.
            IterableFirebaseMessagingService.handleMessageReceived(this, message)
            PrexLog.i(tag = "PushMsg", message = "Push message consumed by Iterable with payload V1")
            return
        }

        // orEmpty turns a missing key or null result into an empty map, so pushes without
        // payload_v2 are handed to Iterable with no user check.
        val payloadV2 = message.data[KEY_PAYLOAD_V2]?.convertJsonStringToMap().orEmpty()
        if (payloadV2.isEmpty()) {
            IterableFirebaseMessagingService.handleMessageReceived(this, message)
            PrexLog.i(tag = "PushMsg", message = "Push message consumed by Iterable with payload V2")
            return
        }

        // When payload_v2 is present, Iterable gets the push only if it targets the user stored on
        // this device.
        if (checkUserIdIsSameFromLocal(payloadV2)) {
            IterableFirebaseMessagingService.handleMessageReceived(this, message)
            PrexLog.i(tag = "PushMsg", message = "Push message consumed by Iterable caused by isPushNotificationShow")
            return
        }
        // Reached only when payload_v2 is non-empty and the user check returned false.
        PrexLog.w(tag = "PushMsg", message = "Push message not consumed by any handler")
    }

    /**
     * The new token value itself is not used here. Iterable's refresh handler is called instead.
     */
    override fun onNewToken(token: String) {
        IterableFirebaseMessagingService.handleTokenRefresh()
    }

    // Compares the SHA-256 hex digest of the local user id plus the payload salt with the payload digest
    private fun checkUserIdIsSameFromLocal(payload: Map<String, Any?>): Boolean {
        // With no stored user id, no payload_v2 push can pass the check.
        val userIdFromLocal = sharedPreferences.load("USER_ID", "")
        if (userIdFromLocal.isEmpty()) {
            PrexLog.w("fcm show fail due to userId from local is empty")
            return false
        }
        // toString lets non-string JSON values, such as a numeric salt, still be hashed and
        // compared as text.
        val saltFromPayload = payload[KEY_USER_ID_SALT]?.toString().orEmpty()
        val hashedUserIdFromPayload = payload[KEY_USER_ID_HASH_DIGEST]?.toString().orEmpty()
        if (saltFromPayload.isEmpty() || hashedUserIdFromPayload.isEmpty()) {
            PrexLog.w("fcm show fail due to salt or hash_digest is empty. salt : $saltFromPayload, hash_digest : $hashedUserIdFromPayload")
            return false
        }
        // The salt is appended after the user id, e.g. id "42" with salt "ab" hashes the text
        // "42ab". Swapping the order gives a different digest.
        val userIdFromLocalWithSalt = userIdFromLocal + saltFromPayload
        val bytes = MessageDigest.getInstance("SHA-256").digest(userIdFromLocalWithSalt.toByteArray())
        // Each byte becomes two lowercase hex digits, giving 64 characters. The comparison below
        // is exact, so an uppercase digest in the payload would not match.
        val hashedUserId = bytes.joinToString("") { "%02x".format(it) }
        PrexLog.i("fcm user id hashing completed. hashedUserId : $hashedUserId")
        return hashedUserId == hashedUserIdFromPayload
    }
}
