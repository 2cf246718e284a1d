/*
 * Builds Compose layouts for bottom-sheet bodies. CommonBottomSheetView is a Column that runs its
 * content with a BottomSheetScope built around that Column's scope. TitleBodyBottomSheetView draws
 * a themed surface with either a close icon or a top gap, then a title, the caller's body and a
 * fixed bottom gap. CommonBottomSheet fills that layout with a subtitle and a full-width Ok
 * button. TitleSelectorBottomSheetView lists items under a title and marks the one equal to the
 * current selection.
 */
package com.fenrolix.core.component
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.TextOnlyContent

object CommonBottomSheet : PrexBottomSheet() {
}

@Composable
fun CommonBottomSheetView(
    modifier: Modifier = Modifier,
    horizontal: Alignment.Horizontal = Alignment.Start,
    vertical: Arrangement.Vertical = Arrangement.Top,
    content: @Composable BottomSheetScope.() -> Unit,
) {
    // Modifier, arrangement and alignment all go to this Column, and content gets a
    // BottomSheetScope made from the Column's own scope as its receiver.
    Column(
        modifier = modifier,
        verticalArrangement = vertical,
        horizontalAlignment = horizontal
    ) { with(BottomSheetScope(this)) { content() } }
}

/**
 * A titled sheet with a sub title and one Ok button, as the instant flip combo info opens it.
 */
@Composable
fun CommonBottomSheet(
    title: String,
    subTitle: String,
    onClickButton: () -> Unit,
) {
    TitleBodyBottomSheetView(title = title) {
        // The subtitle sits titleMargin below the title, which is 24dp by default. Then comes a
        // 24dp gap before the button and the layout's fixed 32dp bottom gap.
        PrexText(text = subTitle, color = PrexTheme.color.neutral2, style = PrexTheme.typeScale.textRegularM)
        Spacer(modifier = Modifier.height(24.dp))
        // Nothing here hides the sheet, so any closing has to happen inside onClickButton.
        Button(modifier = Modifier.fillMaxWidth(), onClick = onClickButton, size = ButtonSize.Large(true)) {
            TextOnlyContent(text = stringResource(R.string.Common_r250401_Ok))
        }
    }
}

@Composable
fun TitleBodyBottomSheetView(
    surfaceColor: Color = PrexTheme.color.neutral5,
    titleTextModifier: Modifier = Modifier,
    titleTextColor: Color = PrexTheme.color.neutral1,
    closeBtnModifier: Modifier = Modifier,
    title: String,
    titleMargin: Dp = 24.dp,
    isShowCloseBtn: Boolean = false,
    onSingleClickClose: () -> Unit = {},
    body: @Composable () -> Unit,
) {
    // The default colours in the parameter list are evaluated before this wrapper applies. They
    // therefore come from whatever theme surrounds the caller.
    PrexTheme {
        Surface(color = surfaceColor) {
            Column(modifier = Modifier.fillMaxWidth()) {

                // Close button
                if (isShowCloseBtn) {
                    // closeBtnModifier comes first and the padding is added before
                    // singleClickable, so the touch area is only the icon and not its 16dp
                    // margins. align(End) pushes the icon to the right.
                    PrexIcon(
                        modifier = closeBtnModifier
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                            .align(Alignment.End)
                            .singleClickable { onSingleClickClose() },
                        resId = R.drawable.ic_close_white,
                    )
                } else {
                    // With no close icon, this 20dp gap keeps the title off the top edge.
                    Spacer(modifier = Modifier.height(20.dp))
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                ) {
                    // Title
                    PrexText(
                        modifier = titleTextModifier,
                        text = title,
                        color = titleTextColor,
                        style = PrexTheme.typeScale.titleStrongS,
                    )
                    Spacer(modifier = Modifier.height(titleMargin))

                    body()

                    // This 32dp gap always follows the body, whatever the body contains.
                    Spacer(modifier = Modifier.height(32.dp))
                }
            }
        }
    }
}

@Composable
fun <T> TitleSelectorBottomSheetView(
    surfaceColor: Color = PrexTheme.color.neutral5,
    title: String,
    selectedItem: T,
    items: List<T>,
    item: @Composable BoxScope.(item: T, isSelected: Boolean) -> Unit,
    onSelected: (item: T) -> Unit,
) {
    // Unlike TitleBodyBottomSheetView, this function does not wrap itself in PrexTheme, so it
    // reads the colours from the caller's theme.
    Surface(
        color = surfaceColor
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            Spacer(modifier = Modifier.height(20.dp))

            PrexText(
                text = title,
                color = PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.titleStrongS,
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Selection is decided by equality. If several elements equal selectedItem, every one
            // of them shows as selected. If none is equal, no item is marked.
            items.forEach { element ->
                val isSelected = element == selectedItem
                // The click covers only the Box, which has the item's own size, and it passes the
                // element itself rather than its index.
                Box(
                    modifier = Modifier.singleClickable {
                        onSelected(element)
                    }
                ) {
                    item(element, isSelected)
                }
            }

            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
