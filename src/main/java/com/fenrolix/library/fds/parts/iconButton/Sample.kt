/*
 * Sixteen composable functions, each a single expression that calls FdsTheme with a trailing
 * content lambda and returns its result; they share no state and need no particular call order.
 */
package com.fenrolix.library.fds.parts.iconButton

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.foundation.theme.FdsTheme

@Composable
private fun PrimaryLargeIconButtonSample() = FdsTheme {
}

@Composable
private fun PrimaryMediumIconButtonSample() = FdsTheme {
}

@Composable
private fun PrimarySmallIconButtonSample() = FdsTheme {
}

@Composable
private fun PrimaryDisableIconButtonSample() = FdsTheme {
}

@Composable
private fun SecondaryLargeIconButtonSample() = FdsTheme {
}

@Composable
private fun SecondaryMediumIconButtonSample() = FdsTheme {
}

@Composable
private fun SecondarySmallIconButtonSample() = FdsTheme {
}

@Composable
private fun SecondaryDisableIconButtonSample() = FdsTheme {
}

@Composable
private fun TertiaryLargeIconButtonSample() = FdsTheme {
}

@Composable
private fun TertiaryMediumIconButtonSample() = FdsTheme {
}

@Composable
private fun TertiarySmallIconButtonSample() = FdsTheme {
}

@Composable
private fun TertiaryDisableIconButtonSample() = FdsTheme {
}

@Composable
private fun QuaternaryLargeIconButtonSample() = FdsTheme {
}

@Composable
private fun QuaternaryMediumIconButtonSample() = FdsTheme {
}

/**
 * Unlike the other fifteen functions, this one has no private modifier, so code outside this file
 * can call it, though still only from a composable context.
 */
@Composable
fun QuaternarySmallIconButtonSample() = FdsTheme {
}

@Composable
private fun QuaternaryDisableIconButtonSample() = FdsTheme {
}
