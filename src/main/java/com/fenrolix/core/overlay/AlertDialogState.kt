/*
 * Keeps one app-wide alert dialog as a visibility flag plus a composable lambda that draws it.
 * open builds the lambda from the given texts and callbacks and then raises the flag. close lowers
 * the flag and swaps in an empty lambda, so a host that collects show can call content while it is
 * true.
 */
package com.fenrolix.core.overlay

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import kotlinx.coroutines.flow.MutableStateFlow

data object AlertDialogState {
    /**
     * Public and mutable, but in this code only open and close write it.
     */
    val show = MutableStateFlow(false)

    /**
     * Held in Compose state so that any composition reading content recomposes when open or close
     * replaces the lambda.
     */
    private val _content = mutableStateOf<@Composable () -> Unit>({})
    val content: @Composable () -> Unit
        get() = _content.value

    internal fun open(
        title: String,
        message: String,
        confirmButtonText: String,
        dismissOnClickOutside : Boolean = false,
        dismissOnBackPress : Boolean = true,
        dismissButtonText : String?=null,
        onDismissRequest : (() -> Unit)?=null,
        onConfirmButtonClick : (() -> Unit)?=null,
        onDismissButtonClick : (() -> Unit)?= null
    ) {
        // The lambda captures this call's arguments. Back press and outside taps go through
        // dismissAlertDialog, which runs onDismissRequest and then close. Each button runs only
        // its own callback before close, never onDismissRequest.
        _content.value = {
            val dismissAlertDialog = {
                onDismissRequest?.invoke()
                close()
            }

            AlertDialog(
                onDismissRequest = dismissAlertDialog,
                confirmButton = {
                    PrexText(
                        text = confirmButtonText,
                        modifier = Modifier
                            .padding(horizontal = 12.dp, vertical = 10.dp)
                            .singleClickable(onClick = {
                                onConfirmButtonClick?.invoke()
                                close()
                            }),
                        color = PrexTheme.color.m3Primary,
                        style = PrexTheme.typeScale.m3labelLarge
                    )
                },
                dismissButton = if(dismissButtonText!=null){
                    {
                        // Built only when dismissButtonText is non-null, and the smart cast lets
                        // it pass as a String.
                        PrexText(
                            text = dismissButtonText,
                            modifier = Modifier
                                .padding(horizontal = 12.dp, vertical = 10.dp)
                                .singleClickable(onClick = {
                                    onDismissButtonClick?.invoke()
                                    close()
                                }),
                            color = PrexTheme.color.m3Primary,
                            style = PrexTheme.typeScale.m3labelLarge
                        )
                    }
                }else{
                    // With a null slot the dismiss button is omitted, so onDismissButtonClick can
                    // never fire.
                    null
                },
                title = {
                    PrexText(
                        text = title,
                        color = PrexTheme.color.m3sysDarkOnSurface,
                        maxLines = Int.MAX_VALUE,
                        style = PrexTheme.typeScale.m3headlineSmall,
                    )
                },
                text = {
                    PrexText(
                        text = message,
                        color = PrexTheme.color.m3sysDarkOnSurfaceVariant,
                        maxLines = Int.MAX_VALUE,
                        style = PrexTheme.typeScale.m3bodyMedium
                    )
                },
                containerColor = PrexTheme.color.m3surfaceDark,
                properties = DialogProperties(
                    dismissOnBackPress = dismissOnBackPress,
                    dismissOnClickOutside = dismissOnClickOutside
                ),
            )
        }
        // Content is assigned before the flag flips, so a reader reacting to true already finds
        // the new dialog.
        show.value = true
    }

    /**
     * It runs no callbacks, so closing through the controller skips onDismissRequest.
     */
    internal fun close() {
        show.value = false
        // Replacing the lambda drops the captured texts and callbacks.
        _content.value = {}
    }

    override fun toString(): String {
        return "AlertDialogState"
    }
}
