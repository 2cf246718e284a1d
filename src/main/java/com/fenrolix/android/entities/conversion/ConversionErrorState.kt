/*
 * Result of checking a conversion amount against minimum, maximum and balance.
 */
package com.fenrolix.android.entities.conversion

enum class ConversionErrorState {
    NO_ERROR,
    LESS_THAN_MIN,
    MORE_THAN_MAX,
    MORE_THAN_CONVERTIBLE_BALANCE,
}
