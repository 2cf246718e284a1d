/*
 * Captures a modifier and the data object so InstantFlipTopBar can be supplied as a parameterless
 * composable slot.
 */
package com.fenrolix.android.prex.presentations.ui.instantFlip

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class TopBarContent(private val modifier: Modifier, private val ro: InstantFlipRO) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        InstantFlipTopBar(modifier, ro)
    }
}
