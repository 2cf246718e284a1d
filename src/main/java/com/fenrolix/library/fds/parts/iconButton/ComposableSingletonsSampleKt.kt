/*
 * Supplies sixteen composable lambdas, each drawing one IconButton with an empty click handler,
 * held as internal properties of a singleton object so each lambda instance is built once and
 * shared. They form a four-by-four grid: each hierarchy gets four consecutive lambdas in the order
 * Large, Medium, Small, then Medium with the Disabled state. Within a hierarchy the icon and the
 * color stay the same across all four entries. The color is read from FdsThemeImpl.fdsColor inside
 * the lambda body, so it is looked up each time the lambda runs, not when the object is created.
 */
package com.fenrolix.library.fds.parts.iconButton

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.R
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

/**
 * Silences the naming inspection for object properties, which would otherwise flag the lambdaN
 * names.
 */
@Suppress("ObjectPropertyName")
object ComposableSingletonsSampleKt {
    /**
     * The Primary group starts here with the arrow-up icon and contentDefaultLevel4. This first
     * entry uses the Large size and passes no state, so it gets whatever default state IconButton
     * declares.
     */
    internal val lambda1 =
        @Composable {
            IconButton(
                icon = R.drawable.arrow_up_icon,
                iconColor = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                hierarchy = IconButtonHierarchy.Primary,
                size = IconButtonSize.Large,
                onClick = {},
            )
        }

    /**
     * Same as lambda1 except for the Medium size, which makes it the baseline that lambda4 is
     * compared against.
     */
    internal val lambda2 =
        @Composable {
            IconButton(
                icon = R.drawable.arrow_up_icon,
                iconColor = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                hierarchy = IconButtonHierarchy.Primary,
                size = IconButtonSize.Medium,
                onClick = {},
            )
        }

    internal val lambda3 =
        @Composable {
            IconButton(
                icon = R.drawable.arrow_up_icon,
                iconColor = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                hierarchy = IconButtonHierarchy.Primary,
                size = IconButtonSize.Small,
                onClick = {},
            )
        }

    /**
     * Only the fourth lambda of each group passes a state. Pairing Disabled with Medium means
     * lambda4 differs from lambda2 in nothing but state, so the disabled look can be compared
     * directly.
     */
    internal val lambda4 =
        @Composable {
            IconButton(
                icon = R.drawable.arrow_up_icon,
                iconColor = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                hierarchy = IconButtonHierarchy.Primary,
                size = IconButtonSize.Medium,
                state = IconButtonState.Disabled,
                onClick = {},
            )
        }

    /**
     * The Secondary group switches to the arrow-path icon and contentAccentInfo, the only accent
     * color used in this object. The sizes again run Large, Medium, Small.
     */
    internal val lambda5 =
        @Composable {
            IconButton(
                icon = R.drawable.arrow_path_icon,
                iconColor = FdsThemeImpl.fdsColor.contentAccentInfo,
                hierarchy = IconButtonHierarchy.Secondary,
                size = IconButtonSize.Large,
                onClick = {},
            )
        }

    internal val lambda6 =
        @Composable {
            IconButton(
                icon = R.drawable.arrow_path_icon,
                iconColor = FdsThemeImpl.fdsColor.contentAccentInfo,
                hierarchy = IconButtonHierarchy.Secondary,
                size = IconButtonSize.Medium,
                onClick = {},
            )
        }

    internal val lambda7 =
        @Composable {
            IconButton(
                icon = R.drawable.arrow_path_icon,
                iconColor = FdsThemeImpl.fdsColor.contentAccentInfo,
                hierarchy = IconButtonHierarchy.Secondary,
                size = IconButtonSize.Small,
                onClick = {},
            )
        }

    /**
     * Disabled Secondary at Medium, matching lambda6 in everything but state.
     */
    internal val lambda8 =
        @Composable {
            IconButton(
                icon = R.drawable.arrow_path_icon,
                iconColor = FdsThemeImpl.fdsColor.contentAccentInfo,
                hierarchy = IconButtonHierarchy.Secondary,
                size = IconButtonSize.Medium,
                state = IconButtonState.Disabled,
                onClick = {},
            )
        }

    /**
     * The Tertiary group uses the left-right arrows icon with contentDefaultLevel3, where the
     * Primary group used contentDefaultLevel4.
     */
    internal val lambda9 =
        @Composable {
            IconButton(
                icon = R.drawable.arrows_right_left_icon,
                iconColor = FdsThemeImpl.fdsColor.contentDefaultLevel3,
                hierarchy = IconButtonHierarchy.Tertiary,
                size = IconButtonSize.Large,
                onClick = {},
            )
        }

    internal val lambda10 =
        @Composable {
            IconButton(
                icon = R.drawable.arrows_right_left_icon,
                iconColor = FdsThemeImpl.fdsColor.contentDefaultLevel3,
                hierarchy = IconButtonHierarchy.Tertiary,
                size = IconButtonSize.Medium,
                onClick = {},
            )
        }

    internal val lambda11 =
        @Composable {
            IconButton(
                icon = R.drawable.arrows_right_left_icon,
                iconColor = FdsThemeImpl.fdsColor.contentDefaultLevel3,
                hierarchy = IconButtonHierarchy.Tertiary,
                size = IconButtonSize.Small,
                onClick = {},
            )
        }

    /**
     * Disabled Tertiary at Medium, matching lambda10 apart from state.
     */
    internal val lambda12 =
        @Composable {
            IconButton(
                icon = R.drawable.arrows_right_left_icon,
                iconColor = FdsThemeImpl.fdsColor.contentDefaultLevel3,
                hierarchy = IconButtonHierarchy.Tertiary,
                size = IconButtonSize.Medium,
                state = IconButtonState.Disabled,
                onClick = {},
            )
        }

    /**
     * The Quaternary group keeps contentDefaultLevel3 from the Tertiary group and changes only the
     * icon and the hierarchy. Any visual difference between lambda9 and lambda13 therefore comes
     * from those two.
     */
    internal val lambda13 =
        @Composable {
            IconButton(
                icon = R.drawable.share_icon,
                iconColor = FdsThemeImpl.fdsColor.contentDefaultLevel3,
                hierarchy = IconButtonHierarchy.Quaternary,
                size = IconButtonSize.Large,
                onClick = {},
            )
        }

    internal val lambda14 =
        @Composable {
            IconButton(
                icon = R.drawable.share_icon,
                iconColor = FdsThemeImpl.fdsColor.contentDefaultLevel3,
                hierarchy = IconButtonHierarchy.Quaternary,
                size = IconButtonSize.Medium,
                onClick = {},
            )
        }

    internal val lambda15 =
        @Composable {
            IconButton(
                icon = R.drawable.share_icon,
                iconColor = FdsThemeImpl.fdsColor.contentDefaultLevel3,
                hierarchy = IconButtonHierarchy.Quaternary,
                size = IconButtonSize.Small,
                onClick = {},
            )
        }

    /**
     * The last entry is a disabled Quaternary button at Medium, matching lambda14 apart from
     * state. As in every lambda here, onClick is empty, so a press does nothing.
     */
    internal val lambda16 =
        @Composable {
            IconButton(
                icon = R.drawable.share_icon,
                iconColor = FdsThemeImpl.fdsColor.contentDefaultLevel3,
                hierarchy = IconButtonHierarchy.Quaternary,
                size = IconButtonSize.Medium,
                state = IconButtonState.Disabled,
                onClick = {},
            )
        }
}
