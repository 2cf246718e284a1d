/*
 * Wraps a password string as an inline CharSequence that delegates length, indexing and slicing to
 * the string, exposes the raw text only through value, and prints as asterisks.
 */
package com.fenrolix.android.entities.common

import java.io.Serializable

@JvmInline
value class Password(private val password: String) : CharSequence, Serializable {
    val value: String
        get() = password

    override val length: Int
        get() = password.length

    override fun get(index: Int): Char {
        return password[index]
    }

    override fun subSequence(
        startIndex: Int,
        endIndex: Int
    ): CharSequence {
        return password.subSequence(startIndex, endIndex)
    }

    // Masks the password with one '*' per character
    override fun toString(): String {
        // An empty password prints as an empty string.
        return buildString {
            repeat(password.length) {
                append("*")
            }
        }
    }
}
