/*
 * Holds preview content as composable lambda fields of one object, so a single instance of each is
 * reused wherever a preview passes it as a slot. Most bodies are empty and only fill a slot of
 * matching signature. lambda14 is the one stateful entry: it keeps search text in remembered state
 * and builds a search field whose delete decoration reuses lambda12 and lambda13. lambda15 to
 * lambda17 render a figure followed by a percentage change whose colour shows its direction.
 */
package com.fenrolix.library.fds.unit.topAppBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl
import com.fenrolix.library.fds.parts.seachField.FDSSearchFieldDecorBox
import com.fenrolix.library.fds.parts.seachField.FDSSearchField
import com.fenrolix.library.fds.parts.textButton.TextButtonScope

// Shared composable lambdas used by the top app bar previews.
internal object ComposableSingletonsPreview {
    /**
     * Empty bodies emit nothing; the field types differ (no receiver, RowScope receiver, a String
     * parameter, or TextButtonScope receiver) so each fits a different slot signature.
     */
    internal val lambda1: @Composable () -> Unit = {
    }

    internal val lambda2: @Composable RowScope.() -> Unit = {
    }

    /**
     * The String argument is ignored, so any text passed in renders nothing.
     */
    internal val lambda3: @Composable (String) -> Unit = {
    }

    internal val lambda4: @Composable () -> Unit = {
    }

    internal val lambda5: @Composable RowScope.() -> Unit = {
    }

    internal val lambda6: @Composable (String) -> Unit = {
    }

    internal val lambda7: @Composable () -> Unit = {
    }

    internal val lambda8: @Composable RowScope.() -> Unit = {
    }

    internal val lambda9: @Composable (String) -> Unit = {
    }

    internal val lambda10: @Composable () -> Unit = {
    }

    internal val lambda11: @Composable RowScope.() -> Unit = {
    }

    internal val lambda12: @Composable (String) -> Unit = {
    }

    internal val lambda13: @Composable () -> Unit = {
    }

    /**
     * The text lives in remembered state, so it survives recomposition of this lambda and starts
     * empty each time it enters composition.
     */
    internal val lambda14: @Composable RowScope.() -> Unit = {
        var searchText by remember {
            mutableStateOf("")
        }

        FDSSearchField(
            searchText,
            modifier = Modifier
                .fillMaxWidth()
                .height(36.dp)
                .background(FdsThemeImpl.fdsColor.bgDefaultLevel1, RoundedCornerShape(28.dp)),
            decorBox = FDSSearchFieldDecorBox.delete(
                ComposableSingletonsPreview.lambda12,
                {
                    // Clearing writes the state, so the next recomposition passes "" back into the
                    // field.
                    searchText = ""
                },
                ComposableSingletonsPreview.lambda13
            ),
            onValueChange = { text ->
                searchText = text
            },
            onSearch = {
            }
        )
    }

    /**
     * The value and the change share the monospace style, so digits keep equal width across the
     * three variants; a 4dp spacer separates them inside the row.
     */
    internal val lambda15: @Composable RowScope.() -> Unit = {
        Text(
            text = "63,636.0",
            color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
            style = FdsThemeImpl.typeScale.monospaceTextRegularM
        )

        Spacer(Modifier.width(4.dp))

        Text(
            text = "+38.20%",
            color = FdsThemeImpl.fdsColor.contentStatePositive,
            style = FdsThemeImpl.typeScale.monospaceTextRegularM
        )
    }

    /**
     * Same layout as lambda15, but a negative change uses the negative state colour.
     */
    internal val lambda16: @Composable RowScope.() -> Unit = {
        Text(
            text = "63,636.0",
            color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
            style = FdsThemeImpl.typeScale.monospaceTextRegularM
        )

        Spacer(Modifier.width(4.dp))

        Text(
            text = "-38.20%",
            color = FdsThemeImpl.fdsColor.contentStateNegative,
            style = FdsThemeImpl.typeScale.monospaceTextRegularM
        )
    }

    /**
     * A zero change keeps the same neutral colour as the value instead of a state colour.
     */
    internal val lambda17: @Composable RowScope.() -> Unit = {
        Text(
            text = "63,636.0",
            color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
            style = FdsThemeImpl.typeScale.monospaceTextRegularM
        )

        Spacer(Modifier.width(4.dp))

        Text(
            text = "0.00%",
            color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
            style = FdsThemeImpl.typeScale.monospaceTextRegularM
        )
    }

    /**
     * The remaining RowScope entries are empty, so the rows that use them show no content.
     */
    internal val lambda18: @Composable RowScope.() -> Unit = {
    }

    internal val lambda19: @Composable RowScope.() -> Unit = {
    }

    internal val lambda20: @Composable RowScope.() -> Unit = {
    }

    internal val lambda21: @Composable RowScope.() -> Unit = {
    }

    internal val lambda22: @Composable RowScope.() -> Unit = {
    }

    internal val lambda23: @Composable RowScope.() -> Unit = {
    }

    internal val lambda24: @Composable RowScope.() -> Unit = {
    }

    /**
     * TextButtonScope receiver lets this empty lambda fill a text-button content slot; lambda30 is
     * its twin.
     */
    internal val lambda25: @Composable TextButtonScope.() -> Unit = {
    }

    internal val lambda26: @Composable RowScope.() -> Unit = {
    }

    internal val lambda27: @Composable RowScope.() -> Unit = {
    }

    internal val lambda28: @Composable RowScope.() -> Unit = {
    }

    internal val lambda29: @Composable RowScope.() -> Unit = {
    }

    internal val lambda30: @Composable TextButtonScope.() -> Unit = {
    }

    internal val lambda31: @Composable RowScope.() -> Unit = {
    }
}
