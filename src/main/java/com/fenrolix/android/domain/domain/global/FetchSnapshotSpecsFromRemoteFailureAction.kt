/*
 * Internal global action carrying the Throwable from a failed snapshot-spec fetch.
 */
package com.fenrolix.android.domain.domain.global

internal data class FetchSnapshotSpecsFromRemoteFailureAction(val throwable: Throwable): GlobalAction()
