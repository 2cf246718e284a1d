/*
 * Sealed Action base; subclasses must share this package and module.
 */
package com.fenrolix.order.domain.tpsl.ratio

import com.fenrolix.android.kotlinRedux.Action

sealed class TpSlRatioAction : Action()
