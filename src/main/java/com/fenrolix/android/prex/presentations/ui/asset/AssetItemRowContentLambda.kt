/*
 * Holds the same five values as AssetItemContentLambda but passes them, with the composer and
 * change bits, to assetItemRowContent instead.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.Composer

class AssetItemRowContentLambda(private val item: AssetItem, private val action: AssetUserAction, private val onClick: () -> Unit, private val flag: Boolean, private val index: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        return assetItemRowContent(item, action, onClick, flag, index, composer, changed)
    }
}
