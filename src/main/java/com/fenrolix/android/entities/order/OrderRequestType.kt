/*
 * Classifies an order request as OPEN, CLOSE or UNKNOWN.
 */
package com.fenrolix.android.entities.order

enum class OrderRequestType {
    OPEN, CLOSE, UNKNOWN
}
