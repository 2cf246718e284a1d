/*
 * Snapshot-spec update state holding the error from a failed remote fetch.
 */
package com.fenrolix.android.domain.domain.global

data class SnapshotSpecUpdateFailureState(
    val error: Throwable,
) : SnapshotSpecUpdateState()
