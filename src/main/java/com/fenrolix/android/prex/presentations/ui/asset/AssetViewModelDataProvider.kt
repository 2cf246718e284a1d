/*
 * Declares one property through which implementers supply a ViewModelDataProvider typed by AssetVO
 * and AssetViewModelFlowHolder.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.android.entities.asset.AssetVO
import com.fenrolix.core.base.ViewModelDataProvider

interface AssetViewModelDataProvider {
    val viewModelDataProvider: ViewModelDataProvider<AssetVO, AssetViewModelFlowHolder>
}
