/*
 * Sealed base for conversion Redux actions, so `when` over its subclasses can be checked
 * exhaustively.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action

sealed class ConversionAction : Action()
