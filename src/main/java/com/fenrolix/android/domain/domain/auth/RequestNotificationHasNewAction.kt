/*
 * Singleton AuthAction with no data; every dispatch shares the same instance.
 */
package com.fenrolix.android.domain.domain.auth

object RequestNotificationHasNewAction : AuthAction()
