/*
 * Suspending key-value store for strings and numbers. loadString has two forms: one takes a
 * fallback value, and the other returns String? instead.
 */
package com.fenrolix.core.helpers

interface InMemoryStorageHelper {
    suspend fun saveString(key: String, value: String)
    suspend fun loadString(key: String, defaultValue: String): String
    suspend fun loadString(key: String): String?
    suspend fun containString(key: String): Boolean
    suspend fun saveNumber(key: String, value: Number)
    suspend fun loadNumber(key: String, defaultValue: Number): Number
}
