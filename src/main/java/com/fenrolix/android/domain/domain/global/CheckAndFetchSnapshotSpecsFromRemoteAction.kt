/*
 * Internal global action carrying a nanosecond time value for checking snapshot specs.
 */
package com.fenrolix.android.domain.domain.global

internal data class CheckAndFetchSnapshotSpecsFromRemoteAction(val updateRequiredTimeNanos: Long): GlobalAction()
