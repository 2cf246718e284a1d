/*
 * An exception that carries an integer code along with the standard message and cause.
 */
package com.fenrolix.android.entities.common.error

class WSResponseException(
    val code: Int,
    message: String? = null,
    cause: Throwable? = null,
) : Exception(message, cause)
