/*
 * Hosts bottom sheets in Compose: a host box that draws the state's current sheet, a sheet layout
 * with an optional header row and close button, and remembered factories for state and controller.
 * rememberBottomSheetState wraps a material3 modal sheet state and a coroutine scope into a
 * BottomSheetState, and overlaySheetController wraps that state in a SheetController. Screens read
 * the controller through LocalSheetController, which must be provided by an ancestor first.
 */
package com.fenrolix.core.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.platform.inspectable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.core.theme.TopBarHeight

val EmptyBottomSheet: @Composable () -> Unit = {}

/**
 * There is no default value: reading this where no ancestor provides a controller throws
 * IllegalStateException.
 */
val LocalSheetController = compositionLocalOf<SheetController> {
    error("No SheetController provided")
}

/**
 * The same composition local as LocalSheetController, under the name some screens read it by.
 */
@get:JvmName("getSheetControllerLocal")
val localSheetController = LocalSheetController

@Composable
fun BottomSheet(
    state: BottomSheetState
) {
    // The box never measures under 1dp tall, even with no sheet inside; imePadding keeps the
    // content above the soft keyboard, and the inspectable call adds only inspector info.
    Box(
        modifier = Modifier
            .defaultMinSize(minHeight = 1.dp)
            .inspectable(debugInspectorInfo { name = "bottomSheet" }) { Modifier }
            .imePadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // The sheet value only gates drawing; currentSheetContent reads what to draw from the
        // state itself.
        state.currentSheet?.let {
            state.currentSheetContent()
        }
    }
}

@Composable
fun PrexClosableSheet(
    modifier: Modifier = Modifier,
    title: String,
    titleTextColor: Color = PrexTheme.color.neutral1,
    titleTextStyle: TextStyle = PrexTheme.typeScale.textStrongL,
    onClose: (() -> Unit)? = null,
    height: Dp = TopBarHeight,
    content: @Composable () -> Unit,
) {
    // Wraps the title in a PrexText header and delegates, so the title shows only when onClose is
    // given, as in the header overload.
    PrexClosableSheet(
        modifier = modifier,
        header = { PrexText(title, color = titleTextColor, style = titleTextStyle) },
        onClose = onClose,
        height = height,
        content = content
    )
}

@Composable
fun PrexClosableSheet(
    modifier: Modifier = Modifier,
    header: @Composable () -> Unit,
    onClose: (() -> Unit)? = null,
    height: Dp = TopBarHeight,
    content: @Composable () -> Unit,
) {
    // The caller's modifier comes after fillMaxWidth and the background, so padding in it falls
    // inside the colored area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrexTheme.color.neutral6)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Without onClose there is no header row at all, so the header is not drawn and the column
        // holds only the content.
        if (onClose != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                header()

                // The weighted spacer takes the leftover width, pushing the close button to the
                // row's end.
                Spacer(modifier = Modifier.weight(1f))

                IconButton(
                    onClick = onClose,
                    modifier = Modifier.size(24.dp),
                    content = {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null,
                            tint = PrexTheme.color.neutral3
                        )
                    }
                )
            }
        }
        content()
    }
}

@Composable
fun rememberBottomSheetState(
    skipPartiallyExpanded: Boolean = true
): BottomSheetState {
    val internalState = rememberModalBottomSheetState(skipPartiallyExpanded)
    val coroutineScope = rememberCoroutineScope()

    // Keyed on both inputs, so a new BottomSheetState is built only when the modal state or the
    // scope changes.
    val state = remember(internalState, coroutineScope) {
        BottomSheetState(internalState, coroutineScope)
    }
    val lifecycleOwner = LocalLifecycleOwner.current

    // On every resume, close a sheet that is still shown but has no content left.
    LaunchedEffect(lifecycleOwner) {
        // The block restarts on each entry to RESUMED and is cancelled on leaving it, so the check
        // runs once per resume; a new lifecycle owner restarts the effect.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            if (state.internalState.isVisible) {
                if (state.isContentEmpty())
                    state.closeSheet()
            }
        }
    }

    return state
}

@Composable
fun overlaySheetController(state: BottomSheetState = rememberBottomSheetState()) =
    remember(state) {
        SheetController(state)
    }
