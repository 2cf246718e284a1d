/*
 * Holds a modifier and the screen's data object so InstantFlipBody can be supplied wherever a
 * parameterless composable is expected.
 */
package com.fenrolix.android.prex.presentations.ui.instantFlip

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class InstantFlipBodyContent(private val modifier: Modifier, private val ro: InstantFlipRO): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        InstantFlipBody(modifier, ro)
    }
}
