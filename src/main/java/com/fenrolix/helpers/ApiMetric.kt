/*
 * Holds timing and cache-status fields of one API call; Gson serializes cacheStatus under
 * cf_cache_status.
 */
package com.fenrolix.helpers

import com.google.gson.annotations.SerializedName

internal data class ApiMetric(
    val url: String? = null,
    val duration: Long? = null,
    val haveBeenQueuedTs: Long? = null,
    val startedTs: Long? = null,
    @SerializedName("cf_cache_status") val cacheStatus: String? = null,
)
