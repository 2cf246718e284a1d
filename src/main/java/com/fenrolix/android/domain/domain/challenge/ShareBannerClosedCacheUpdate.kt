/*
 * Returns a copy of the cache item with shareBannerClosed set to true, leaving other fields
 * unchanged.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.LaunchAirdropCacheItemVO

val ShareBannerClosedCacheUpdate: (LaunchAirdropCacheItemVO) -> LaunchAirdropCacheItemVO = { cache ->
    cache.copy(shareBannerClosed = true)
}
