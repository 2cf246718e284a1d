/*
 * Builds a top app bar that places navigation, title and actions slots in one vertically centered
 * row. prexAppBarStyle gathers colors and elevation, with theme defaults, into a style object that
 * every slot receives.
 */
package com.fenrolix.core.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.fenrolix.core.theme.PrexTheme

@Composable
public fun prexAppBarStyle(
    backgroundColor: Color = PrexTheme.fdsColor.bgDefaultLevel0,
    contentColor: Color = PrexTheme.fdsColor.contentDefaultLevel5,
    elevation: Dp = 0.dp,
): PrexAppBarStyle {
    return PrexAppBarStyle(backgroundColor, contentColor, elevation)
}

/**
 * Wraps a row-scoped lambda in an anonymous object, so each call returns a new instance.
 */
public fun PrexAppBarNavigation(contents: @Composable RowScope.(PrexAppBarStyle) -> Unit): PrexAppBarNavigation {
    return object : PrexAppBarNavigation {
        override val contents = contents
    }
}
@Composable
fun PrexAppBar(
    modifier: Modifier = Modifier,
    style: PrexAppBarStyle = prexAppBarStyle(),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(16.dp),
    navigation: PrexAppBarNavigation = PrexAppBarNavigation.empty,
    title: @Composable (RowScope.(PrexAppBarStyle) -> Unit) = {},
    actions: @Composable (RowScope.(PrexAppBarStyle) -> Unit) = {},
) {
    // Only the background color is taken from the style here; slots read contentColor themselves
    // from the style they are passed.
    TopAppBar(
        modifier = modifier,
        backgroundColor = style.backgroundColor,
        elevation = 0.dp,
        content = {
            Row(
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                navigation.contents(this, style)

                // weight(1f) gives the title all width left over after navigation and actions,
                // which pushes actions to the end.
                Row(
                    modifier = Modifier.fillMaxHeight().weight(1.0f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    title(this, style)
                }

                // With the default spacedBy(16.dp), the three children sit 16 dp apart.
                actions(this, style)
            }
        },
    )
}
