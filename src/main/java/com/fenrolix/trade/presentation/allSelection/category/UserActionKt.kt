/*
 * Builds a UserAction for the category tab that reuses the receiver's store through Kotlin
 * delegation and supplies the given view model data provider. Every handler then runs with its
 * default interface body.
 */
package com.fenrolix.trade.presentation.allSelection.category

import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.trade.entities.AllSelectionsPageVO

internal fun StoreProvider<AppState>.categoryListTabUserAction(
  viewModelDataProvider: ViewModelDataProvider<AllSelectionsPageVO, out ViewModelDataProvider.SocketFlowHolder>
): UserAction {
  return object : UserAction, StoreProvider<AppState> by this {
    override val dataProvider = viewModelDataProvider
  }
}
