/*
 * Singleton global action with no payload, dispatched to request handling of a pending
 * destination.
 */
package com.fenrolix.android.domain.domain.global

object HandlePendingDestinationAction : GlobalAction()
