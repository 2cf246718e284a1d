package com.fenrolix.android.entities

/**
 * Three-way sign classification; ZERO is its own case, not grouped with PLUS.
 */
enum class SignType {
    /**
     * value holds positive sign
     */
    PLUS,

    /**
     * value holds negative sign
     */
    MINUS,

    /**
     * value does not have sign
     */
    ZERO
}
