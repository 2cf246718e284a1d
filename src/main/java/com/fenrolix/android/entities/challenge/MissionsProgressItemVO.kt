/*
 * Holds a mission id together with the instant it was completed.
 */
package com.fenrolix.android.entities.challenge

import kotlinx.datetime.Instant

data class MissionsProgressItemVO(
    val id: Int,
    val completedAt: Instant,
)
