/*
 * Typed remote config lookup: get returns a key's value, and getList reads a list key using an
 * element class the caller supplies.
 */
package com.fenrolix.core.repository.remoteConfig

interface RemoteConfigRepositoryV2 {
    fun <T : Any> get(key: RemoteConfigKey<T>): T

    fun <T : Any> getList(
        key: RemoteConfigKey<List<*>>,
        type: Class<T>,
    ): List<T>
}
