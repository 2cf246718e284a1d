// Stand-in for the identity-verification SDK's field input restrictions (the SDK is not served).
package com.ixrevan.sns.internal.features.data.model.common

sealed class FieldRestriction {
    data class LengthRestriction(val maxLength: Int) : FieldRestriction()
    object Digits : FieldRestriction()

    companion object {
        /**
         * "digits" gives Digits; "length:N" gives a LengthRestriction of N; anything else gives null.
         */
        @JvmStatic
        fun fromValue(value: String): FieldRestriction? = when {
            value == "digits" -> Digits
            value.startsWith("length:") -> value.removePrefix("length:").toIntOrNull()?.let { LengthRestriction(it) }
            else -> null
        }
    }
}
