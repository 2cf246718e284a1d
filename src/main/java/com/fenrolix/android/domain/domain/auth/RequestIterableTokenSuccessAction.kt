/*
 * Auth action that delivers a fetched Iterable token together with the user ID it belongs to.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.auth.iterable.IterableTokenVO

data class RequestIterableTokenSuccessAction(
    val token: IterableTokenVO,
    val userId: Long
) : AuthAction()
