/*
 * Holds a named metric with optional start and end timestamps.
 */
package com.fenrolix.helpers

internal data class TimestampMetric(
    val name: String,
    val start: Long? = null,
    val end: Long? = null,
)
