/*
 * Search action that pairs a user with the recent search symbols to save.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.entities.auth.UserVO

data class SaveRecentHistoryAction(
    val userVO: UserVO,
    val recentSearchSymbols: List<String>
) : SearchAction()
