/*
 * Auth action carrying one user ID; two instances are equal when their IDs match.
 */
package com.fenrolix.android.domain.domain.auth

data class RequestUserPointAction(
    val userId: Long,
) : AuthAction()
