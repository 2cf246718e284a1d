/*
 * Snapshot-spec update state set after a successful remote fetch.
 */
package com.fenrolix.android.domain.domain.global

data object SnapshotSpecUpdateSuccessState : SnapshotSpecUpdateState()
