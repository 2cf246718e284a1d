package com.fenrolix.helpers

import com.google.gson.annotations.SerializedName

/**
 * Fields are nullable with defaults so fields missing from the JSON stay null.
 */
internal data class ApiMetric(
    val url: String? = null,
    val duration: Long? = null,
    val start: Long? = null,
    val end: Long? = null,
    @SerializedName("cf_cache_status") val cfCacheStatus: String? = null,
)
