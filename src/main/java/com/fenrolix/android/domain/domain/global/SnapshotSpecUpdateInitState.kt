/*
 * Idle snapshot-spec update state, set when a remote fetch has been handled.
 */
package com.fenrolix.android.domain.domain.global

data object SnapshotSpecUpdateInitState : SnapshotSpecUpdateState()
