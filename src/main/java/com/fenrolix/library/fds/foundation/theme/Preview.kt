/*
 * Renders a scrollable Compose preview of the design system's type scales inside FdsTheme. Two
 * sample maps are built from the default static type scale, one of non-monospace and one of
 * monospace styles. Each outer entry becomes a titled group, and each inner entry becomes a line
 * showing the style name and a digit string in that style. A toggle at the top writes one
 * remembered boolean that every sample line reads, painting a background behind each text so its
 * laid-out height, including line height, becomes visible.
 */
package com.fenrolix.library.fds.foundation.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.library.fds.foundation.typo.defaultFDSStaticTypeScale
import com.fenrolix.library.fds.foundation.typo.monospaceTypeScaleSample
import com.fenrolix.library.fds.foundation.typo.nonMonospaceTypeScaleSample
import com.fenrolix.library.fds.parts.text.FDSText
import com.fenrolix.library.fds.parts.toggle.Toggle
import com.fenrolix.library.fds.parts.toggle.ToggleState
import com.fenrolix.library.fds.parts.toggle.ToggleType
import com.fenrolix.library.fds.parts.toggle.isOn

@Preview
@Composable
fun TypeScalePreview() {
    // Both samples come from the same default scale, computed outside FdsTheme, so the sample
    // lines use those styles while titles and the toggle label use FdsThemeImpl.typeScale.
    val nonMonospaceTypeScales = nonMonospaceTypeScaleSample(defaultFDSStaticTypeScale)
    val monospaceTypeScales = monospaceTypeScaleSample(defaultFDSStaticTypeScale)

    FdsTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(40.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Being remembered inside the column's content, the flag survives recomposition, and
            // writing .value recomposes every sample that reads it at once; it starts false,
            // matching the toggle's Unselected type.
            val isTextLayoutBoundsDisplayed = remember { mutableStateOf(false) }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                FDSText(
                    text = "Line height test toggle",
                    color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                    style = FdsThemeImpl.typeScale.textRegularL,
                )
                // State and type are fixed here, and only onChange is wired: each reported value
                // is mapped through isOn into the flag.
                Toggle(
                    toggleState = ToggleState.Enabled,
                    toggleType = ToggleType.Unselected,
                    onChange = { isTextLayoutBoundsDisplayed.value = it.isOn }
                )
            }
            // Each group gets its own column with 24dp between title and samples, while the groups
            // themselves are separated by the outer 40dp spacing.
            nonMonospaceTypeScales.forEach { typeScaleSamples ->
                Column(
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    horizontalAlignment = Alignment.Start
                ) {

                    FDSText(
                        text = typeScaleSamples.key,
                        color =  FdsThemeImpl.fdsColor.contentAccentInfo,
                        style = FdsThemeImpl.typeScale.textStrongL
                    )
                    typeScaleSamples.value.forEach {
                        // The text is the style name, a newline, then a fixed digit string, so
                        // each sample spans at least two lines, and maxLines Int.MAX_VALUE keeps
                        // it from being cut. The background is contentDefaultLevel2 when the flag
                        // is on and transparent otherwise, so the text's bounds show without
                        // changing its size.
                        FDSText(
                            text = "${it.key}\n012.345.678.910",
                            color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                            modifier = Modifier.background(
                                color =  if(isTextLayoutBoundsDisplayed.value)
                                    FdsThemeImpl.fdsColor.contentDefaultLevel2 else FdsThemeImpl.fdsColor.transparent
                            ),
                            style = it.value,
                            maxLines = Int.MAX_VALUE
                        )
                    }
                }
            }

            // The heading is emitted once, ahead of all monospace groups, which reuse the
            // non-monospace layout unchanged.
            FDSText(
                text = "Monospace",
                color = FdsThemeImpl.fdsColor.contentAccentInfo,
                style = FdsThemeImpl.typeScale.textStrongL,
            )
            monospaceTypeScales.forEach { typeScaleSamples ->
                Column(
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    horizontalAlignment = Alignment.Start
                ) {

                    FDSText(
                        text = typeScaleSamples.key,
                        color =  FdsThemeImpl.fdsColor.contentAccentInfo,
                        style = FdsThemeImpl.typeScale.textStrongL
                    )
                    typeScaleSamples.value.forEach {
                        // Reads the same flag as the non-monospace samples, so one toggle switches
                        // the backgrounds of both sections together.
                        FDSText(
                            text = "${it.key}\n012.345.678.910",
                            color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                            modifier = Modifier.background(
                                color =  if(isTextLayoutBoundsDisplayed.value)
                                    FdsThemeImpl.fdsColor.contentDefaultLevel2 else FdsThemeImpl.fdsColor.transparent
                            ),
                            style = it.value,
                            maxLines = Int.MAX_VALUE
                        )
                    }
                }
            }
        }
    }
}
