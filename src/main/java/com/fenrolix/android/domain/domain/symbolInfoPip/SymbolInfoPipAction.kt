/*
 * Sealed base that lets the reducer route all PiP actions together.
 */
package com.fenrolix.android.domain.domain.symbolInfoPip

import com.fenrolix.android.kotlinRedux.Action

sealed class SymbolInfoPipAction : Action()
