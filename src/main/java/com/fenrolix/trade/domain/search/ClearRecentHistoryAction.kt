/*
 * Wraps one UserVO in a SearchAction, and data class equality compares that user.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.entities.auth.UserVO

data class ClearRecentHistoryAction(
    val userVO: UserVO,
) : SearchAction()
