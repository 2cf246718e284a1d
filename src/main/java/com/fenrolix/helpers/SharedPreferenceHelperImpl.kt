/*
 * Stores and reads typed key-value pairs in one private SharedPreferences file named by
 * prefs_name. Each save overload writes asynchronously with apply, while saveSync uses commit and
 * returns whether the write succeeded. Each load returns the given default when the key is
 * missing. Float reads fall back to reading an Int and converting it.
 */
package com.fenrolix.helpers

import android.content.Context
import android.content.SharedPreferences
import com.fenrolix.core.common.PrexLogger
import com.fenrolix.core.helpers.SharedPreferenceHelper

class SharedPreferenceHelperImpl(
    context: Context,
    private val prexLogger: PrexLogger,
) : SharedPreferenceHelper {

    /**
     * Opened once at construction and shared by every method. apply updates this in-memory
     * instance at once, so a load right after a save sees the new value.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences(prefs_name, Context.MODE_PRIVATE)

    override fun save(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    override fun save(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    override fun save(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    override fun save(key: String, value: Float) {
        prefs.edit().putFloat(key, value).apply()
    }

    override fun save(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    /**
     * Passing null to putString removes the key, so saving a null value deletes the entry.
     */
    override fun saveNullable(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    override fun saveSync(key: String, value: String): Boolean {
        return prefs.edit().putString(key, value).commit()
    }

    override fun saveSync(key: String, value: Int): Boolean {
        return prefs.edit().putInt(key, value).commit()
    }

    override fun saveSync(key: String, value: Float): Boolean {
        return prefs.edit().putFloat(key, value).commit()
    }

    override fun saveSync(key: String, value: Boolean): Boolean {
        return prefs.edit().putBoolean(key, value).commit()
    }

    override fun saveSync(key: String, value: Long): Boolean {
        return prefs.edit().putLong(key, value).commit()
    }

    override fun load(key: String, default: String): String {
        // getString is declared nullable, so the elvis keeps the result non-null.
        return prefs.getString(key, default) ?: default
    }

    override fun load(key: String, default: Int): Int {
        return prefs.getInt(key, default)
    }

    /**
     * If the key holds another type, getFloat throws and the value is retried as an Int; for
     * example, a stored 3 loads as 3.0f. Any second failure returns default.
     */
    override fun load(key: String, default: Float): Float {
        return try {
            prefs.getFloat(key, default)
        } catch (e: Exception) {
            prexLogger.w("", e)
            try {
                prefs.getInt(key, default.toInt()).toFloat()
            } catch (e: Exception) {
                prexLogger.w("", e)
                default
            }
        }
    }

    override fun load(key: String, default: Boolean): Boolean {
        return prefs.getBoolean(key, default)
    }

    override fun load(key: String, default: Long): Long {
        return prefs.getLong(key, default)
    }

    override fun loadNullable(key: String, default: String?): String? {
        return prefs.getString(key, default)
    }

    override fun contains(key: String): Boolean {
        return prefs.contains(key)
    }

    /**
     * Checking contains first avoids opening an editor for an absent key.
     */
    override fun remove(key: String) {
        if (contains(key)) {
            prefs.edit().remove(key).apply()
        }
    }

    /**
     * Returns false both for an absent key and for a commit that fails.
     */
    override fun removeSync(key: String): Boolean {
        return if (contains(key)) {
            prefs.edit().remove(key).commit()
        } else {
            false
        }
    }

    /**
     * Example: "price" becomes "price_favorite".
     */
    override fun favoriteKeyCreator(key: String): String {
        return "${key}_favorite"
    }

    companion object {
        const val prefs_name = "PrexDefault"
    }
}
