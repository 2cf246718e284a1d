/*
 * Internal singleton action with no payload, marking a successful snapshot-spec fetch.
 */
package com.fenrolix.android.domain.domain.global

internal data object FetchSnapshotSpecsFromRemoteSuccessAction : GlobalAction()
