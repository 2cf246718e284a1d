/*
 * Internal singleton action with no payload, marking a snapshot-spec fetch as loading.
 */
package com.fenrolix.android.domain.domain.global

internal data object FetchSnapshotSpecsFromRemoteLoadingAction : GlobalAction()
