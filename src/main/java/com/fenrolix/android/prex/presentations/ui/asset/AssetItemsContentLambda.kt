/*
 * Keeps an untyped list, an action handler, a flag and an index, and passes them with the composer
 * and change bits to assetItemsContent.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.Composer

class AssetItemsContentLambda(private val list: List<*>, private val action: AssetUserAction, private val flag: Boolean, private val index: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        return assetItemsContent(list, action, flag, index, composer, changed)
    }
}
