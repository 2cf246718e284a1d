/*
 * Typed key-value preferences. The save and load overloads exist for each type, and each load
 * takes a default of the same type. The saveSync variants return a Boolean from the write. Two
 * extensions read a value and then remove its key, which gives read-once behaviour.
 */
package com.fenrolix.core.helpers

interface SharedPreferenceHelper {
    fun save(key: String, value: String)
    fun saveNullable(key: String, value: String?)
    fun save(key: String, value: Int)
    fun save(key: String, value: Float)
    fun save(key: String, value: Boolean)
    fun save(key: String, value: Long)
    fun load(key: String, defaultValue: String): String
    fun loadNullable(key: String, defaultValue: String? = null): String?
    fun load(key: String, defaultValue: Int): Int
    fun load(key: String, defaultValue: Float): Float
    fun load(key: String, defaultValue: Boolean): Boolean
    fun load(key: String, defaultValue: Long): Long
    fun remove(key: String)
    fun contains(key: String): Boolean

    /**
     * These synchronous counterparts to save return a Boolean for each write.
     */
    fun saveSync(key: String, value: String): Boolean
    fun saveSync(key: String, value: Int): Boolean
    fun saveSync(key: String, value: Float): Boolean
    fun saveSync(key: String, value: Boolean): Boolean
    fun saveSync(key: String, value: Long): Boolean
    fun removeSync(key: String): Boolean

    fun favoriteKeyCreator(index: String): String
}

/**
 * Load a value and immediately remove it from storage.
 */
fun SharedPreferenceHelper.loadAndReset(key: String, defaultValue: String): String {
    val value = load(key, defaultValue)
    // Removal comes after the load, so the caller gets the value that was stored before the call.
    // Swapping the two steps would return the default instead.
    remove(key)
    return value
}

/**
 * The same read-once pattern without a default: loadNullable runs with its null default before the
 * key is removed.
 */
fun SharedPreferenceHelper.loadNullableAndReset(key: String): String? {
    val value = loadNullable(key)
    remove(key)
    return value
}
