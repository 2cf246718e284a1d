/*
 * Merges two caches into a new one; toMutableMap copies the left map, and on a shared symbol the
 * right-hand item wins.
 */
@file:JvmName("LaunchAirdropCacheItemVOKt")

package com.fenrolix.android.entities.challenge

operator fun LaunchAirdropCacheVO.plus(other: LaunchAirdropCacheVO): LaunchAirdropCacheVO = LaunchAirdropCacheVO(
    cache = this.cache.toMutableMap().apply {
        other.cache.forEach { (symbol, cacheItem) ->
            this[symbol] = cacheItem
        }
    },
)
