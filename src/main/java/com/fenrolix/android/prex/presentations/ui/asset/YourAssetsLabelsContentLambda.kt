/*
 * Holds two label texts, one click callback for each, a flag and an index. It passes them in that
 * order, followed by the composer and change bits, to yourAssetsLabelsContent.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.Composer

class YourAssetsLabelsContentLambda(private val first: String, private val second: String, private val onFirst: () -> Unit, private val onSecond: () -> Unit, private val flag: Boolean, private val index: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        return yourAssetsLabelsContent(first, second, onFirst, onSecond, flag, index, composer, changed)
    }
}
