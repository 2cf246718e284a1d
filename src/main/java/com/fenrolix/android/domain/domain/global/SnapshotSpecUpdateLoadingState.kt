/*
 * Snapshot-spec update state set while a remote fetch is in progress.
 */
package com.fenrolix.android.domain.domain.global

data object SnapshotSpecUpdateLoadingState : SnapshotSpecUpdateState()
