/*
 * Auth action that requests an Iterable token for the given user ID.
 */
package com.fenrolix.android.domain.domain.auth

data class RequestIterableTokenAction(
    val userId: Long
) : AuthAction()
