/*
 * Singleton pending-navigation state that the reducer returns once a pending destination has been
 * handled.
 */
package com.fenrolix.android.domain.domain.global

data object PendingNavigationInitState : PendingNavigationState()
