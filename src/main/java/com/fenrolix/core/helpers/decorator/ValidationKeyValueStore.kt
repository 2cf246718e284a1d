/*
 * Declares typed reads and writes keyed by KeyValueStore descriptors, each of which carries a key,
 * a default and a validator. Float, Int, Long, String and Boolean each get a load, a save that
 * returns nothing and a saveSync that returns a Boolean.
 */
package com.fenrolix.core.helpers.decorator

interface ValidationKeyValueStore {
    /**
     * The Float reader is named plain load, while the writers share their names and are told apart
     * by their argument types.
     */
    fun load(keyParams: KeyValueStore.KeyParams<Float>): Float
    fun loadInt(keyParams: KeyValueStore.KeyParams<Int>): Int
    fun loadLong(keyParams: KeyValueStore.KeyParams<Long>): Long
    fun loadString(keyParams: KeyValueStore.KeyParams<String>): String
    fun loadBoolean(keyParams: KeyValueStore.KeyParams<Boolean>): Boolean
    fun loadNullable(keyParams: KeyValueStore.NullableKeyParams<String>): String?
    fun save(keyParams: KeyValueStore.KeyParams<Float>, value: Float)
    fun save(keyParams: KeyValueStore.KeyParams<Int>, value: Int)
    fun save(keyParams: KeyValueStore.KeyParams<Long>, value: Long)
    fun save(keyParams: KeyValueStore.KeyParams<String>, value: String)
    fun save(keyParams: KeyValueStore.KeyParams<Boolean>, value: Boolean)
    /**
     * Nullable strings get no saveSync variant.
     */
    fun saveNullable(keyParams: KeyValueStore.NullableKeyParams<String>, value: String?)
    fun saveSync(keyParams: KeyValueStore.KeyParams<Float>, value: Float): Boolean
    fun saveSync(keyParams: KeyValueStore.KeyParams<Int>, value: Int): Boolean
    fun saveSync(keyParams: KeyValueStore.KeyParams<Long>, value: Long): Boolean
    fun saveSync(keyParams: KeyValueStore.KeyParams<String>, value: String): Boolean
    fun saveSync(keyParams: KeyValueStore.KeyParams<Boolean>, value: Boolean): Boolean
}
