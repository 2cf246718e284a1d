/*
 * Three upper-case conditional order type constants, with no open-order entry.
 */
package com.fenrolix.android.entities

enum class ConditionalOrderTypeDto {
 CONDITIONAL_ORDER_TYPE_INVALID, CONDITIONAL_ORDER_TYPE_POSITION_TP, CONDITIONAL_ORDER_TYPE_POSITION_SL
}
