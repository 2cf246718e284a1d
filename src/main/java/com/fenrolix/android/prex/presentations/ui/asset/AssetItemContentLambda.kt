/*
 * Holds one asset item, its action handler, a click callback, a flag and an index, and passes them
 * with the composer and change bits to assetItemContent.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.Composer

class AssetItemContentLambda(private val item: AssetItem, private val action: AssetUserAction, private val onClick: () -> Unit, private val flag: Boolean, private val index: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        return assetItemContent(item, action, onClick, flag, index, composer, changed)
    }
}
