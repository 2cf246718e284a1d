/*
 * Internal global action with no payload, and as a data object its toString is its name.
 */
package com.fenrolix.android.domain.domain.global

internal data object FetchSnapshotSpecsFromRemoteHandledAction : GlobalAction()
