/*
 * Wraps a string-keyed map of airdrop cache items, with a shared empty instance.
 */
package com.fenrolix.android.entities.challenge

data class LaunchAirdropCacheVO(
    val cache: Map<String, LaunchAirdropCacheItemVO>
) {
    companion object {
        val empty: LaunchAirdropCacheVO = LaunchAirdropCacheVO(cache = emptyMap())
    }
}
