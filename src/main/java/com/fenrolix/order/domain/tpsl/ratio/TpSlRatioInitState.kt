/*
 * Has no data, so as an object every reference is one instance and compares equal.
 */
package com.fenrolix.order.domain.tpsl.ratio

internal object TpSlRatioInitState : TpSlRatioState()
