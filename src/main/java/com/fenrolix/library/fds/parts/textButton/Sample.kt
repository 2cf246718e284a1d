/*
 * Previews the text button family inside FdsTheme so that the theme colors and type scale resolve.
 * SimpleTextButtonSample stacks primary and secondary buttons in a column, each changing one
 * option, underline or decorator, from the defaults. IconTextButtonSample lines up icon-only
 * buttons in a row and pairs each enabled one with a disabled copy. Every onTap is an empty
 * lambda, so the previews only show appearance.
 */
package com.fenrolix.library.fds.parts.textButton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.library.fds.foundation.theme.FdsTheme

@Preview
@Composable
fun SimpleTextButtonSample() {
    FdsTheme {
        // spacedBy(8.dp) already puts 8dp between children, and each zero-height Spacer counts as
        // a child, so two adjacent buttons end up 8 + 8 = 16dp apart; the width modifier adds no
        // vertical space.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .padding(8.dp)
        ) {
            // Passes only the required onTap and text, so this button shows the default underline
            // and decorator types.
            PrimaryTextButton(
                onTap = {},
                text = "Primary",
            )
            Spacer(modifier = Modifier.width(8.dp))
            PrimaryTextButton(
                underlineType = UnderlineType.None,
                onTap = {},
                text = "None",
            )
            Spacer(modifier = Modifier.width(8.dp))
            PrimaryTextButton(
                decoratorType = DecoratorType.LeadingIcon,
                onTap = {},
                text = "Leading",
            )
            Spacer(modifier = Modifier.width(8.dp))
            PrimaryTextButton(
                decoratorType = DecoratorType.TrailingIcon,
                onTap = {},
                text = "Trailing",
            )
            Spacer(modifier = Modifier.width(8.dp))
            PrimaryTextButton(
                decoratorType = DecoratorType.None,
                onTap = {},
                text = "None",
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The secondary group opens with an explicit Always underline, while the primary group
            // starts from the defaults.
            SecondaryTextButton(
                underlineType = UnderlineType.Always,
                onTap = {},
                text = "Secondary",
            )
            Spacer(modifier = Modifier.width(8.dp))
            SecondaryTextButton(
                onTap = {},
                text = "Primary",
            )
            Spacer(modifier = Modifier.width(8.dp))
            SecondaryTextButton(
                underlineType = UnderlineType.None,
                onTap = {},
                text = "None",
            )
            Spacer(modifier = Modifier.width(8.dp))
            SecondaryTextButton(
                decoratorType = DecoratorType.LeadingIcon,
                onTap = {},
                text = "Leading",
            )
            Spacer(modifier = Modifier.width(8.dp))
            SecondaryTextButton(
                decoratorType = DecoratorType.TrailingIcon,
                onTap = {},
                text = "Trailing",
            )
            Spacer(modifier = Modifier.width(8.dp))
            SecondaryTextButton(
                decoratorType = DecoratorType.None,
                onTap = {},
                text = "None",
            )
        }
    }
}


/**
 * Icon-only variants take an icon instead of text; all four use DSIcons.Flags, so only the style
 * and the enabled flag differ.
 */
@Preview
@Composable
fun IconTextButtonSample() {
    FdsTheme {
        // In this Row each Spacer is an extra child of spacedBy(8.dp), so neighbouring icons sit 8
        // + 8 + 8 = 24dp apart.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(8.dp)
        ) {
            IconPrimaryTextButton(
                icon = DSIcons.Flags,
                onTap = {},
            )
            Spacer(modifier = Modifier.width(8.dp))
            // enabled = false renders the disabled look next to the enabled button above for
            // side-by-side comparison.
            IconPrimaryTextButton(
                icon = DSIcons.Flags,
                onTap = {},
                enabled = false,
            )
            Spacer(modifier = Modifier.width(8.dp))
            IconSecondaryTextButton(
                icon = DSIcons.Flags,
                onTap = {},
            )
            Spacer(modifier = Modifier.width(8.dp))
            IconSecondaryTextButton(
                icon = DSIcons.Flags,
                onTap = {},
                enabled = false,
            )
        }
    }
}
