/*
 * Sealed base for TpSl Redux actions, so a when over its subclasses can be exhaustive.
 */
package com.fenrolix.order.domain.tpsl

import com.fenrolix.android.kotlinRedux.Action

sealed class TpSlAction: Action()
