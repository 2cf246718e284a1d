package com.fenrolix.library.fds.parts.iconButton

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.library.fds.parts.icon.FDSIcon

/**
 * From FDS
 * Show icon with clickable button.
 *
 * @param modifier Modifier to be applied to layout
 * @param icon Image Resource to draw.
 * @param iconTint [Color] to apply tint on `painter`. Use [Color.Unspecified] to disable.
 * @param hierarchy One of [IconButtonHierarchy]
 * @param colorSet One of [IconButtonColorSet]
 * @param state One of [IconButtonState]
 * @param size One of [IconButtonSize]
 * @param onClick Callback when icon is clicked.
 *
 * @return Nothing. the actual icon is drawn at Drawscope
 * */

@Composable
fun IconButton(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    iconColor: Color = Color.Unspecified,
    hierarchy: IconButtonHierarchy = IconButtonHierarchy.Primary,
    colorSet: IconButtonColorSet = DefaultIconButtonColorSet.Default,
    state: IconButtonState = IconButtonState.Enabled,
    size: IconButtonSize = IconButtonSize.Medium,
    onClick: () -> Unit,
) {
    IconButtonContainer(modifier, hierarchy, colorSet, state, size, onClick) { iconState, colors ->
        // The icon tint is chosen from both the current state and the caller's iconTint.
        FDSIcon(
            modifier = Modifier
                .size(size.iconSize())
                .alpha(colors.iconAlpha(iconState)),
            iconRes = icon,
            tint = colors.iconTintColor(iconState, iconColor)
        )
    }
}

/**
 * The same button around content the caller draws, which keeps its own colours.
 */
@Composable
fun IconButton(
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit,
    hierarchy: IconButtonHierarchy = IconButtonHierarchy.Primary,
    colorSet: IconButtonColorSet = DefaultIconButtonColorSet.Default,
    state: IconButtonState = IconButtonState.Enabled,
    size: IconButtonSize = IconButtonSize.Medium,
    onClick: () -> Unit,
) {
    IconButtonContainer(modifier, hierarchy, colorSet, state, size, onClick) { _, _ -> icon() }
}

@Composable
private fun IconButtonContainer(
    modifier: Modifier,
    hierarchy: IconButtonHierarchy,
    colorSet: IconButtonColorSet,
    state: IconButtonState,
    size: IconButtonSize,
    onClick: () -> Unit,
    content: @Composable (IconButtonState, IconButtonColors) -> Unit,
) {
    // Recomputed only when colorSet or hierarchy changes, so recompositions from state changes
    // reuse the same colors.
    val colors: IconButtonColors = remember(colorSet, hierarchy) { colorSet.resolve(hierarchy) }
    // One source is passed to both the state helper and singleClickable, so the shown state
    // follows the same interactions that clicks use.
    val interactionSource = remember { MutableInteractionSource() }
    val iconState = rememberIconButtonState(state, interactionSource)
    // Background, border, click enablement, alpha and tint all read the same iconState.value. With
    // indication null there is no ripple, so feedback comes only from these state colors.
    Box(
        modifier = modifier
            .iconButtonSize(size)
            .background(colors.containerColor(iconState.value), shape = CircleShape)
            .border(
                width = borderWidth(iconState.value),
                color = colors.borderColor(iconState.value),
                shape = CircleShape
            )
            .singleClickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = iconState.value.clickEnabled,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        content(iconState.value, colors)
    }
}
