/*
 * Builds the content of one pager page, a scrollable column of labelled button preview sections
 * for the hierarchy at the given page index. Text-only, two-line, icon-plus-text, disabled,
 * loading and size previews appear in a fixed order, and each gets the same hierarchy.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

/**
 * Implements the two-argument composable shape that pagers use for page content, which receives
 * the pager scope and the page index. The scope goes unused here.
 */
private class ButtonPreviewPage(private val hierarchies: List<ButtonHierarchy>) :
    @Composable (PagerScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: PagerScope, page: Int) {
        // rememberScrollState keeps this page's scroll position across recompositions. The 24.dp
        // spacing falls between every child, section labels included.
        Column(
            modifier = Modifier.verticalScroll(state = rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start,
        ) {
                // page must be a valid index into hierarchies, so the pager's page count has to
                // equal the list size. A larger page throws IndexOutOfBoundsException.
                val hierarchy = hierarchies[page]
                Text(
                    text = "Text Only",
                    color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                    style = FdsThemeImpl.typeScale.textStrongL,
                )
                // The text-only previews run from Large to Small with leadingIcon false, and each
                // size is paired with its matching text-only content.
                MultiTypeButtonPreview(
                    hierarchy = hierarchy,
                    size = ButtonSize.Large(false),
                    content = textOnlyLarge,
                )
                MultiTypeButtonPreview(
                    hierarchy = hierarchy,
                    size = ButtonSize.Medium(leadingIcon = false),
                    content = textOnlyMedium,
                )
                MultiTypeButtonPreview(
                    hierarchy = hierarchy,
                    size = ButtonSize.Small(leadingIcon = false),
                    content = textOnlySmall,
                )
                // leadingIcon false pairs with the text-only disabled content. The icon section
                // below passes true with its own disabled content.
                DisabledPreview(hierarchy = hierarchy, leadingIcon = false, disabled = disabledTextOnly)
                Text(
                    text = "2 Lines (Large type only)",
                    color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                    style = FdsThemeImpl.typeScale.textStrongL,
                )
                // Two-line content appears only at the Large size, as the preceding label states.
                MultiTypeButtonPreview(
                    hierarchy = hierarchy,
                    size = ButtonSize.Large(false),
                    content = twoLinesLarge
                )
                Text(
                text = "Icon + Text",
                color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                style = FdsThemeImpl.typeScale.textStrongL,
                )
                // Repeats the three sizes with leadingIcon true and the icon-plus-text content
                // values.
                MultiTypeButtonPreview(
                    hierarchy = hierarchy,
                    size = ButtonSize.Large(true),
                    content = iconTextLarge
                )
                MultiTypeButtonPreview(
                    hierarchy = hierarchy,
                    size = ButtonSize.Medium(true),
                    content = iconTextMedium
                )
                MultiTypeButtonPreview(
                    hierarchy = hierarchy,
                    size = ButtonSize.Small(true),
                    content = iconTextSmall
                )
                DisabledPreview(hierarchy = hierarchy, leadingIcon = true, disabled = disabledIconText)
                // The loading and size previews take only the hierarchy and come last, with no
                // label from this page.
                LoadingPreview(hierarchy = hierarchy)
                SizePreview(hierarchy = hierarchy)
            }

    }
}
