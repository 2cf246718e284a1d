/*
 * Wraps a SharedPreferenceHelper so that every typed read and write first passes the validator
 * carried by the key's params. A rejected write never reaches the helper: the plain save returns
 * silently, and saveSync returns false. A read asks the helper for the stored value, with the
 * key's default as its fallback, and returns the default instead whenever the loaded value fails
 * validation. The typed overloads hand a helper method reference to one of three generic private
 * functions, which hold the actual logic.
 */
package com.fenrolix.core.helpers.decorator

import com.fenrolix.core.helpers.SharedPreferenceHelper

class ValidationKeyValueStoreImpl (
    private val helper: SharedPreferenceHelper,
) : ValidationKeyValueStore {
    override fun save(params: KeyValueStore.KeyParams<Int>, value: Int) {
        // The reference helper::save resolves to the helper overload matching the expected
        // function type, here (String, Int) -> Unit.
        validateAndSave(params, value, helper::save)
    }

    override fun save(params: KeyValueStore.KeyParams<Boolean>, value: Boolean) {
        validateAndSave(params, value, helper::save)
    }

    override fun save(params: KeyValueStore.KeyParams<Float>, value: Float) {
        validateAndSave(params, value, helper::save)
    }

    override fun save(params: KeyValueStore.KeyParams<Long>, value: Long) {
        validateAndSave(params, value, helper::save)
    }

    override fun save(params: KeyValueStore.KeyParams<String>, value: String) {
        validateAndSave(params, value, helper::save)
    }

    override fun saveNullable(params: KeyValueStore.NullableKeyParams<String>, value: String?) {
        // Nullable values bypass the generic helpers because their T: Any bound excludes null, so
        // a null is stored only if the validator accepts null.
        if (params.validator.validate(value)) {
            helper.saveNullable(params.key, value)
        }
    }

    /**
     * KeyParams<Int> and KeyParams<Float> erase to the same JVM type, so these loads need distinct
     * names; the saves avoid the clash through their differing value parameter.
     */
    override fun loadInt(params: KeyValueStore.KeyParams<Int>): Int = validateAndLoad(params, helper::load)

    override fun load(params: KeyValueStore.KeyParams<Float>): Float = validateAndLoad(params, helper::load)

    override fun loadBoolean(params: KeyValueStore.KeyParams<Boolean>): Boolean = validateAndLoad(params, helper::load)

    override fun loadLong(params: KeyValueStore.KeyParams<Long>): Long = validateAndLoad(params, helper::load)

    override fun loadString(params: KeyValueStore.KeyParams<String>): String = validateAndLoad(params, helper::load)

    override fun saveSync(params: KeyValueStore.KeyParams<Int>, value: Int): Boolean =
        validateAndSaveSync(params, value, helper::saveSync)

    override fun saveSync(params: KeyValueStore.KeyParams<Boolean>, value: Boolean): Boolean =
        validateAndSaveSync(params, value, helper::saveSync)

    override fun saveSync(params: KeyValueStore.KeyParams<Float>, value: Float): Boolean =
        validateAndSaveSync(params, value, helper::saveSync)

    override fun saveSync(params: KeyValueStore.KeyParams<Long>, value: Long): Boolean =
        validateAndSaveSync(params, value, helper::saveSync)

    override fun saveSync(params: KeyValueStore.KeyParams<String>, value: String): Boolean =
        validateAndSaveSync(params, value, helper::saveSync)

    override fun loadNullable(params: KeyValueStore.NullableKeyParams<String>): String? {
        val loaded = helper.loadNullable(params.key, params.default)
        return if (params.validator.validate(loaded)) loaded else params.default
    }

    private fun <T: Any> validateAndSave(
        params: KeyValueStore.KeyParams<T>, value: T, save: (String, T) -> Unit,
    ) {
        if (params.validator.validate(value)) save(params.key, value)
    }

    /**
     * Because && short-circuits, saveSync runs only after validation passes, so false means either
     * a rejected value or the helper's own false result.
     */
    private fun <T: Any> validateAndSaveSync(
        params: KeyValueStore.KeyParams<T>, value: T, saveSync: (String, T) -> Boolean,
    ): Boolean = params.validator.validate(value) && saveSync(params.key, value)

    // A stored value that fails validation is replaced by the key's default.
    private fun <T: Any> validateAndLoad(
        params: KeyValueStore.KeyParams<T>, load: (String, T) -> T,
    ): T {
        val loaded = load(params.key, params.default)
        return if (params.validator.validate(loaded)) loaded else params.default
    }
}
