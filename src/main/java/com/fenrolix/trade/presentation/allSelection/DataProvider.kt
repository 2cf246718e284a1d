/*
 * Short module-internal name for the all-selections view-model data provider type.
 */
package com.fenrolix.trade.presentation.allSelection

import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.trade.entities.AllSelectionsPageVO

internal typealias DataProvider = ViewModelDataProvider<AllSelectionsPageVO, ViewModelFlowHolder>
