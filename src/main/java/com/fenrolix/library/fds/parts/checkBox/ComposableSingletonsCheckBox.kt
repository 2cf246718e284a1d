/*
 * Holds one shared composable lambda that draws its String argument with ContentWithLabel inside
 * CheckBoxScope.
 */
package com.fenrolix.library.fds.parts.checkBox

import androidx.compose.runtime.Composable

internal object ComposableSingletonsCheckBox {
    val lambda1: @Composable CheckBoxScope.(String) -> Unit = {
        ContentWithLabel(
            label = it,
        )
    }
}
