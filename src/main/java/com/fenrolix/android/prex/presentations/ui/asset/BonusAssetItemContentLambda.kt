/*
 * Bundles an asset item with its bonus conversion status, an action handler, a flag and an index.
 * Each invoke passes them in that order, followed by the composer and change bits, to
 * bonusAssetItemContent.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.Composer
import com.fenrolix.android.entities.asset.bonus.BonusConversionStatus

class BonusAssetItemContentLambda(private val item: AssetItem, private val status: BonusConversionStatus, private val action: AssetUserAction, private val flag: Boolean, private val index: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        return bonusAssetItemContent(item, status, action, flag, index, composer, changed)
    }
}
