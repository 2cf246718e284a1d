/*
 * Auth action whose only payload is a user ID, compared by value as a data class.
 */
package com.fenrolix.android.domain.domain.auth

data class ResetDeviceSpecificUserDataAction(
    val userId: Long,
) : AuthAction()
