package com.fenrolix.android.entities.common.error

/**
 * Represents an error type.
 *
 * @property error The error identifier.
 */
interface PrexErrorType {
    val error: String
}
