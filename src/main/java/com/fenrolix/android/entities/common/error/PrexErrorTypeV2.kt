package com.fenrolix.android.entities.common.error

/**
 * Represents an error type.
 *
 * @property errorMsg It is user readable error message.
 * @property type It is error type id.
 */
interface PrexErrorTypeV2 {
    val errorMsg: String
    val type: String
}
