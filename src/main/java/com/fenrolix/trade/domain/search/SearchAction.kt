/*
 * Sealed base for search actions, so every subclass must sit in this package and module.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.kotlinRedux.Action

sealed class SearchAction : Action()
