/*
 * Direction of a price change, compared with zero without rounding.
 */
package com.fenrolix.core.ext

enum class PriceChangeStatus { UP, DOWN, ZERO }
