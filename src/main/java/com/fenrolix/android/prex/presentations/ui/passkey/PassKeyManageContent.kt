/*
 * Renders a passkey management screen with a header, a scrollable list of passkey entries that
 * takes the leftover height, and an add button below it. Items come from ro.passKeyItemList. User
 * intents go out through action: the add button calls it directly, but delete goes through a
 * confirmation bottom sheet that each row opens. The list watches its scroll state so that a
 * gradient strip shows at the top or bottom edge only while there is more content that way.
 */
package com.fenrolix.android.prex.presentations.ui.passkey

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet
import com.fenrolix.util.PrexLog

@Composable
fun PassKeyManageContent(
    ro: PassKeyManageRO,
    action: PassKeyManageUserAction,
) {
    // Order matters: PassKeyList takes weight(1F) from this Column, so the list absorbs the
    // remaining height and the Button keeps its place below it.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(20.dp))

        // header
        PrexText(
            text = "PassKey",
            style = PrexTheme.typeScale.titleStrongS,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            maxLines = Int.MAX_VALUE,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))

        // list
        PassKeyList(
            scope = this,
            list = ro.passKeyItemList,
            onClickDelete = {
                action.onClickDeletePassKey(it)
            }
        )

        // add btn
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            onClick = {
                PrexLog.d("MFA", "PassKeyManageContent : onClickAddPassKey")
                action.onClickAddPassKey()
            },
            hierarchy = ButtonHierarchy.Primary,
            colorSet = DefaultButtonColorSet.Accent,
            state = ButtonState.Enabled,
            size = ButtonSize.Large(false),
            content = addPasskeyButtonContent
        )
    }
}

/**
 * Takes the caller's ColumnScope because weight is only reachable through that receiver. It
 * forwards onClickDelete unchanged to every row.
 */
@Composable
private fun PassKeyList(
    scope: ColumnScope,
    list: List<PassKeyManageItem>,
    onClickDelete: (String) -> Unit
) {
    val lazyListState = rememberLazyListState()
    // remember plus derivedStateOf recomposes only when the boolean flips, not on every scroll
    // offset change. The value becomes true as soon as the list has moved off its first position.
    val isEnabledScrollTop by remember {
        derivedStateOf {
            lazyListState.canScrollBackward
        }
    }
    // False when every item fits or the list is scrolled to its end. For example, with two short
    // rows no bottom strip appears.
    val isEnabledScrollBottom by remember {
        derivedStateOf {
            lazyListState.canScrollForward
        }
    }


    // run makes the ColumnScope the receiver so that weight resolves. The resulting modifier is
    // then handed to the Box.
    scope.run {
        Modifier.fillMaxWidth().weight(1F)
    }.let { modifier ->
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // The list fills the Box, and the strips composed after it are drawn over its top and
            // bottom edges.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                state = lazyListState
            ) {
                // Rows are addressed by index with no key. An empty list emits nothing, and both
                // scroll flags stay false.
                items(
                    count = list.size,
                ) { position ->
                    PassKeyListItem(
                        list[position],
                        list.size,
                        onClickDelete = onClickDelete
                    )
                }
            }

            // `this` is the BoxScope, and PassKeyListShadow needs it to call align.
            if (isEnabledScrollTop) {
                PassKeyListShadow(this, true)
            }
            if (isEnabledScrollBottom) {
                PassKeyListShadow(this, false)
            }
        }
    }
}

@Composable
private fun PassKeyListItem(
    item: PassKeyManageItem,
    passKeyItemCount : Int,
    onClickDelete: (String) -> Unit
) {
    // Read during composition because the click lambda below cannot read composition locals
    // itself.
    val controller = LocalSheetController.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp, bottom = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        PrexIcon(
            modifier = Modifier
                .padding(16.dp),
            resId = R.drawable.ic_passkey_list_head
        )
        Column(
            modifier = Modifier
                .weight(1F)
                .padding(top = 16.dp)
        ) {
            PrexText(
                text = "PassKey on " + item.device,
                style = PrexTheme.typeScale.textStrongL,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                maxLines = Int.MAX_VALUE,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(2.dp))
            PrexText(
                text = "Added : " + item.addedDateTime,
                style = PrexTheme.typeScale.textRegularS,
                color = PrexTheme.fdsColor.contentDefaultLevel2,
                maxLines = Int.MAX_VALUE,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(2.dp))
            PrexText(
                text = "Last used : " + item.lastUsedDateTime,
                style = PrexTheme.typeScale.textRegularS,
                color = PrexTheme.fdsColor.contentDefaultLevel2,
                maxLines = Int.MAX_VALUE,
                modifier = Modifier.fillMaxWidth()
            )
        }
        // singleClickable comes before padding, so the 16dp padding is inside the touch area.
        // Tapping does not delete: it opens a CommonBottomSheet whose
        // PassKeyManageDeleteBottomSheet receives this row's passKeyId, the total item count and
        // the callback.
        PrexIcon(
            modifier = Modifier
                .singleClickable {
                    controller.openSheet(CommonBottomSheet) {
                        PassKeyManageDeleteBottomSheet(
                            passKeyId = item.passKeyId,
                            passKeyItemCount = passKeyItemCount,
                            onClickDelete = onClickDelete
                        )
                    }
                }
                .padding(16.dp),
            resId = R.drawable.ic_passkey_list_delete
        )

    }
}

/**
 * Draws a full-width strip, 24dp high, pinned to the top or bottom edge of the Box.
 */
@Composable
private fun PassKeyListShadow(
    scope: BoxScope,
    isTop: Boolean
) {
    // The bottom strip lists the same two colors in reverse. This way the 0xFF111111 end always
    // sits at the Box edge and the other end faces the list content.
    val list = if (isTop)
        listOf(
            Color(
                0xFF111111
            ),
            Color(
                0x111111
            )
        )
    else listOf(
        Color(0x111111),
        Color(
            0xFF111111
        )
    )
    Box(
        modifier = scope.run {
            // align exists only on BoxScope, hence scope.run. background comes after height, so
            // the gradient covers just the 24dp strip.
            Modifier
                .fillMaxWidth()
                .height(24.dp)
                .align(if (isTop) Alignment.TopCenter else Alignment.BottomCenter)
        }.background(
            Brush.verticalGradient(
                colors = list
            )
        )
    )
}
