/*
 * Renders the design system's colors as scrollable swatch lists for Compose previews. ColorPreview
 * applies FdsTheme and then shows the palette. The palette view walks paletteColorSample(), a map
 * from group name to entries that each carry a name and a colorValue. ColorSemanticsPreview walks
 * a three-level map from semanticColorSample and then the gradients from gradientSamples, both
 * built from defaultPrexFDSColor. Every swatch is a full-width row painted with its color, with
 * labels whose color comes from bestTextColor on that same background.
 */
package com.fenrolix.library.fds.foundation.color

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import com.fenrolix.android.kotlinUtils.string.capitalize
import com.fenrolix.library.fds.foundation.theme.FdsTheme
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl
import com.fenrolix.library.fds.utils.bestTextColor
import java.util.Locale

@Composable
@FdsPreview
fun ColorPreview() {
    FdsTheme {
        ColorPalettePreview()
    }
}

@Composable
internal fun ColorPalettePreview() {
    // Groups are spaced 24dp apart, but a group's swatches stack with no gap (Arrangement.Top), so
    // they read as one continuous strip.
    val map = paletteColorSample()
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        map.forEach { (key, value) ->
            Text(
                "${key.capitalize()} colors",
                color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                style = FdsThemeImpl.typeScale.textRegularL
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each row puts the entry name at the left and its hex code at the right through
                // SpaceBetween, and the 8dp padding sits inside the painted background.
                value.forEach {
                    Row(
                        modifier = Modifier.fillMaxWidth()
                            .background(it.colorValue)
                            .padding(8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Both labels take their color from bestTextColor of the swatch color, so
                        // the text color follows each background and is not fixed by the theme.
                        Text(it.name, color = it.colorValue.bestTextColor(), style = FdsThemeImpl.typeScale.textStrongM)
                        // toArgb packs the color as an ARGB int, so opaque red prints as FFFF0000.
                        // toHexString does not pad leading zeros, so a color with alpha below 0x10
                        // shows fewer than eight digits. Locale.ROOT keeps the uppercasing
                        // independent of the device locale.
                        Text("#${Integer.toHexString(it.colorValue.toArgb()).uppercase(Locale.ROOT)}", color = it.colorValue.bestTextColor(), style = FdsThemeImpl.typeScale.textRegularXS)
                    }
                }
            }
        }
    }
}

@Composable
@FdsPreview
internal fun ColorSemanticsPreview() {
    // The map nests group name, then subgroup name, then color name mapped to a Color. This gives
    // a heading, a subheading and then the swatch rows.
    val map = semanticColorSample(defaultPrexFDSColor)
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        map.forEach { (key, value) ->
            Text(
                key.capitalize(),
                color = FdsThemeImpl.fdsColor.contentAccentInfo,
                style = FdsThemeImpl.typeScale.titleStrongXS
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                value.forEach { (key, value) ->
                    Text(
                        key,
                        color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                        style = FdsThemeImpl.typeScale.textRegularL
                    )
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The destructured key and value here shadow the outer ones: key is the
                        // color's name and value is the Color that paints the row.
                        value.forEach { (key, value) ->
                            Row(
                                modifier = Modifier.fillMaxWidth()
                                    .background(value)
                                    .padding(8.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {
                                Text(
                                    key,
                                    color = value.bestTextColor(),
                                    style = MaterialTheme.typography.bodyMedium
                                )
                                Text(
                                    "#${Integer.toHexString(value.toArgb()).uppercase(Locale.ROOT)}",
                                    color = value.bestTextColor(),
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }
                    }
                }
            }
        }
        // The gradients are added after the semantic groups inside the same scrolling column, so
        // they appear at the bottom. The let only names the list for the block.
        gradientSamples(defaultPrexFDSColor).let { gradientSamples ->
            Text(
                "Gradients", color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleSmall
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                gradientSamples.forEach { (key, gradient) ->
                    Row(
                        modifier = Modifier.fillMaxWidth()
                            .background(Brush.linearGradient(gradient))
                            .padding(8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The label color is chosen against the gradient's first color, which lies
                        // under the text at the row's start. first() throws NoSuchElementException
                        // if a gradient has no colors.
                        Text(
                            key,
                            color = gradient.first().bestTextColor(),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
        }
    }
}
