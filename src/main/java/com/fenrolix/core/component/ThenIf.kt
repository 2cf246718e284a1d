package com.fenrolix.core.component

import androidx.compose.ui.Modifier

/**
 * Appends the modifier built by block only when condition holds; otherwise returns this unchanged.
 */
inline fun Modifier.thenIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) then(Modifier.block()) else this
