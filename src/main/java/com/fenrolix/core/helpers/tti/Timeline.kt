/*
 * Start and end times of one span; both default to zero.
 */
package com.fenrolix.core.helpers.tti

data class Timeline(
    val startTime: Long = 0,
    val endTime: Long = 0
)
