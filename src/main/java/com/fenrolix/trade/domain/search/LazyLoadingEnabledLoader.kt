/*
 * Suspends to read the lazy-loading flag from remote config and returns it as a Boolean.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.core.repository.remoteConfig.RemoteConfigKey
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2

internal suspend fun RemoteConfigRepositoryV2.`LazyLoadingEnabledLoader`(): Boolean {
    return get(RemoteConfigKey.LazyLoadingEnable)
}
