/*
 * Keeps strings and numbers in one in-memory map keyed by string. Every read and write takes the
 * same coroutine Mutex, so concurrent callers see each operation whole. Nothing outlives this
 * instance.
 */
package com.fenrolix.helpers

import com.fenrolix.core.helpers.InMemoryStorageHelper
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class InMemoryStorageHelperImpl : InMemoryStorageHelper {
    private val mutex = Mutex()
    private val storage: MutableMap<String, Any> = mutableMapOf()

    override suspend fun saveString(key: String, value: String) = mutex.withLock {
        storage[key] = value
    }

    override suspend fun loadString(key: String): String? = mutex.withLock {
        // This throws ClassCastException if the key holds a Number. It returns null only when the
        // key is absent, because stored values are non-null.
        storage[key] as String?
    }

    /**
     * The default is used only when the key is absent. A stored Number still fails the String
     * cast.
     */
    override suspend fun loadString(key: String, default: String): String = mutex.withLock {
        (storage[key] ?: default) as String
    }

    override suspend fun saveNumber(key: String, value: Number) = mutex.withLock {
        storage[key] = value
    }

    override suspend fun loadNumber(key: String, default: Number): Number = mutex.withLock {
        (storage[key] ?: default) as Number
    }

    /**
     * This is also true for keys holding numbers.
     */
    override suspend fun containString(key: String): Boolean = mutex.withLock {
        key in storage
    }
}
