/*
 * Two button hierarchy levels, Primary and Secondary, compared as singleton objects.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.runtime.Stable

@Stable
sealed class ButtonHierarchy {
    data object Primary : ButtonHierarchy()
    data object Secondary : ButtonHierarchy()
}
