/*
 * Carries a user, a symbol string and a Boolean favorite value together in one SearchAction.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.entities.auth.UserVO

internal data class RequestFavoriteChangeAction(
    val userVO: UserVO,
    val symbol: String,
    val favorite: Boolean,
) : SearchAction()
