/*
 * Wraps one UserVO in a SearchAction, and equality and hashing of the action follow that user.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.entities.auth.UserVO

internal data class RequestSearchPrivateMetadataAction(
    val userVO: UserVO,
) : SearchAction()
