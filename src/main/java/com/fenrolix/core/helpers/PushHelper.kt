/*
 * Declares push-notification handling for a user. login and logout take and drop the user id, two
 * suspending calls copy and resolve push information, and the results are read through title, body
 * and the payloads map. isPayloadsResolved lets a caller check the state before reading payloads.
 * newPushArrivedSharedFlow is a SharedFlow of Booleans that observers collect, alongside
 * onNewPushArrived and setPayloadsHandleReady.
 */
package com.fenrolix.core.helpers

import kotlinx.coroutines.flow.SharedFlow

interface PushHelper {
    companion object {
        /**
         * Field key names for push data, with v1 and v2 page and payload keys kept side by side;
         * editing a string changes which field it matches.
         */
        const val KEY_TITLE = "title"
        const val KEY_BODY = "body"

        const val DATA_KEY_PAGE = "page"
        const val DATA_KEY_PAGE_V2 = "page_v2"
        const val DATA_KEY_PARAMS = "params"

        const val DATA_TIMESTAMP = "timestamp"

        const val DATA_PAYLOAD_V2 = "payload_v2"
        const val DATA_MANUAL_PAYLOAD_V1 = "manual_v1"
    }

    fun login(userId: String)
    fun logout()
    suspend fun copyAndStorePushInformationFromExternal()
    suspend fun resolvePushInformation()
    fun sendAnalyticsEventByParams(params: Map<String, Any?>, analyticsHelper: AnalyticsHelper)
    val newPushArrivedSharedFlow: SharedFlow<Boolean>
    val title: String
    val body:String
    val isPayloadsResolved: Boolean
    val payloads: Map<String, String>
    fun onNewPushArrived()
    suspend fun setPayloadsHandleReady()
}
