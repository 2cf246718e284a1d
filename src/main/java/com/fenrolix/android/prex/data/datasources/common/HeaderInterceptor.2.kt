package com.fenrolix.android.prex.data.datasources.common

import com.fenrolix.android.kotlinUtils.system.getCurrentTimeStampInMilli
import com.fenrolix.auth.helpers.SecurityHelper
import com.fenrolix.core.helpers.InMemoryStorageHelper
import com.fenrolix.core.repository.RemoteConfigRepository
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.Request

/**
 * Blocks the calling thread for up to 5 seconds. The header goes only on the user/me call when
 * enabled; otherwise this builder is returned unchanged.
 */
fun Request.Builder.addAppCheckToken(
    url: String,
    securityHelper: SecurityHelper.App,
    remoteConfigRepository: RemoteConfigRepository,
    inMemoryStorageHelper: InMemoryStorageHelper,
): Request.Builder = runBlocking {
    if (!remoteConfigRepository.appCheckEnable()) return@runBlocking null
    if (!url.endsWith("/api/v1/user/me")) return@runBlocking null
    val startTimeMs = getCurrentTimeStampInMilli()
    // A null token or a timeout still sends a marker value, so the header is never left out once
    // it applies.
    val value = withTimeoutOrNull(5_000L) {
        securityHelper.getToken() ?: "!NO_TOKEN"
    } ?: "!TIMEOUT"
    val endTimeMs = getCurrentTimeStampInMilli()
    inMemoryStorageHelper.saveNumber("header_app_check_token_gen_time", endTimeMs - startTimeMs)
    return@runBlocking value
}?.let {
    addHeader("X-Firebase-AppCheck", it)
} ?: this
