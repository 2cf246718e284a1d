/*
 * Declares one read-only SelectAssetVO property for implementers to supply.
 */
package com.fenrolix.android.prex.presentations.ui.selectAsset

import com.fenrolix.android.entities.selectAsset.SelectAssetVO

interface VOProvider {
    val vo: SelectAssetVO
}
