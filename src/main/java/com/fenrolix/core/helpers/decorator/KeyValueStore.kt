/*
 * Defines key descriptors that pair a preference key with a default value and a validator, and
 * lazily builds the two pre-login image URL descriptors.
 */
package com.fenrolix.core.helpers.decorator

object KeyValueStore {

    data class KeyParams<T: Any>(
        val key: String,
        val default: T,
        val validator: Validator<T>,
    )

    /**
     * Has the same fields as KeyParams, but only the nullable load and save methods take this
     * type.
     */
    data class NullableKeyParams<T: Any>(
        val key: String,
        val default: T,
        val validator: Validator<T>,
    )

    // PRE_LOGIN_SCREEN
    val SIGN_IN_IMG_URL by lazy {
        KeyParams(
            key = "SIGN_IN_IMG_URL",
            default = "",
            validator = urlValidator
        )
    }
    val SIGN_UP_IMG_URL by lazy {
        KeyParams(
            key = "SIGN_UP_IMG_URL",
            default = "",
            validator = urlValidator
        )
    }
}
