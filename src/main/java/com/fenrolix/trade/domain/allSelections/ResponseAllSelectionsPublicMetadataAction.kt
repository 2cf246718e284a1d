/*
 * Carries the fixed setup values as one AllSelectionsAction: instruments by key, sorted symbols,
 * available selections, starting selection and sorting, product type, lazy-loading flag and
 * device-specific user data.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.auth.DeviceSpecificUserDataVO
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.symbol.SortedSymbolsVO
import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.trade.entities.TradeSortingVO

/**
 * initSelection is held apart from selections, and nothing here checks that it appears in that
 * list.
 */
data class ResponseAllSelectionsPublicMetadataAction(
    val instruments: Map<String, InstrumentVO>,
    val sortedSymbolsVO: SortedSymbolsVO,
    val selections: List<SelectionType>,
    val initSelection: SelectionType,
    val initSorting: TradeSortingVO,
    val productType: ProductType,
    val isLazyLoadingEnabled: Boolean,
    val deviceSpecificUserData: DeviceSpecificUserDataVO,
) : AllSelectionsAction()
