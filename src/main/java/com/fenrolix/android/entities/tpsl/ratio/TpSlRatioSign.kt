/*
 * Defines the three signs a TpSl ratio can carry: plus, minus or zero.
 */
package com.fenrolix.android.entities.tpsl.ratio

enum class TpSlRatioSign {
    PLUS, MINUS, ZERO
}
