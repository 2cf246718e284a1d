/*
 * Loads device-specific data for the requesting user's id and returns only its recentSearchSymbols
 * list.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.core.repository.UserRepository

internal suspend fun fetchRecentSearchSymbols(
    userRepository: UserRepository,
    action: RequestSearchPrivateMetadataAction,
): List<String> =
    userRepository.getDeviceSpecificUserData(action.userVO.userId).recentSearchSymbols
