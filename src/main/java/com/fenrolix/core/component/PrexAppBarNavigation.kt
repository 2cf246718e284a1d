/*
 * Navigation slot for the app bar, held as a composable RowScope lambda that receives the current
 * PrexAppBarStyle. The companion supplies ready-made values: nothing, a fixed-width blank slot,
 * back and menu icon buttons, and a Custom wrapper for arbitrary content. The two buttons tint
 * their icons with the style's iconColor. Each value is built through a
 * PrexAppBarNavigation(contents) call.
 */
package com.fenrolix.core.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.TopBarHeight

interface PrexAppBarNavigation {
    val contents: @Composable RowScope.(PrexAppBarStyle) -> Unit

    companion object {
        /**
         * Draws nothing and takes no width.
         */
        val empty =
            PrexAppBarNavigation {
            }

        /**
         * Draws nothing but reserves a width equal to TopBarHeight.
         */
        val emptySpace = PrexAppBarNavigation(contents = { Spacer(modifier = Modifier.width(TopBarHeight)) })

        /**
         * The callback is wrapped in a lambda remembered per onClick, so singleClickable gets the
         * same instance across recompositions until the callback changes.
         */
        fun Back(
            modifier: Modifier = Modifier,
            onClick: () -> Unit,
        ) = PrexAppBarNavigation(
            contents = {
                val onClick = remember(onClick) { { onClick() } }
                IconButton(
                    onClick = singleClickable(onClick),
                    modifier = modifier,
                    content = {
                        Icon(
                            modifier = Modifier.size(20.dp),
                            imageVector = IcChevronLeftRegular24,
                            tint = it.iconColor,
                            contentDescription = "back",
                        )
                    },
                )
            },
        )

        /**
         * Same layout as Back, with the list icon, a "menu" content description and the callback
         * named navigate.
         */
        fun Menu(
            modifier: Modifier = Modifier,
            navigate: () -> Unit,
        ) = PrexAppBarNavigation(
            contents = {
                val onClick = remember(navigate) { { navigate() } }
                IconButton(
                    onClick = singleClickable(onClick),
                    modifier = modifier,
                    content = {
                        Icon(
                            modifier = Modifier.size(20.dp),
                            imageVector = IcListOption2Regular24,
                            tint = it.iconColor,
                            contentDescription = "menu",
                        )
                    },
                )
            },
        )

        /**
         * Forwards the style to the caller's lambda unchanged.
         */
        fun Custom(contents: @Composable RowScope.(style: PrexAppBarStyle) -> Unit) =
            PrexAppBarNavigation(
                contents = { style -> contents(style) },
            )
    }
}
