/*
 * Shows two Compose dialogs, each over a full-screen backdrop tinted 70% black. PrexSimpleDialog
 * wraps the Material AlertDialog with a confirm button and an optional second button. That second
 * button either replaces the body with detail text or runs a cancel callback. PrexDialog builds
 * its own card with an optional image, a subtitle, a scrolling body, a filled main button, an
 * optional text link and a close icon, and it changes the status bar colour while it is shown. In
 * both dialogs a button runs the caller's callback first and then calls closeDialog unless the
 * matching keep flag is true, so the caller holds the visibility state.
 */
package com.fenrolix.android.prex.presentations.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.noRippleClickable
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.util.PrexLog

/**
 * Upper limit on the card width in PrexDialog. The backdrop's 16dp side padding can make the card
 * narrower: on a 360dp screen, 360 - 2*16 = 328, so the limit is reached exactly.
 */
private val maxDialogWidth = 328.dp
/**
 * Caps the whole card height, which covers the image, texts, buttons and the 40dp top and 24dp
 * bottom padding.
 */
private val maxDialogHeight = 476.dp
/**
 * Caps only the body text column in PrexDialog. Body text taller than this scrolls inside that
 * column instead of making the card taller.
 */
private val maxDialogContentHeight = 172.dp

/**
 * @param title 제목
 * @param content 내용
 * @param seeDetailContent "자세히 보기" 클릭시 나타나는 상세 컨텐츠
 * @param closeDialog 대화상자 닫기 함수
 * @param okBtnText "확인" 버튼 글자
 * @param onClickOkBtn "확인" 버튼 눌렀을 때 동작
 * @param keepDialogAfterClickedOkBtn "확인" 버튼 누르고 난 뒤 대화상자를 유지할건지?
 * @param cancelBtnText "[자세히 보기]/취소" 버튼 글자
 * @param onClickCancelBtn [seeDetailContent] 가 있으면 대화상자 내용이 그걸로 바뀌고, 아니라면 [keepDialogAfterClickedCancelBtn] 여부에 따라 대화상자가 닫힌다.
 * @param keepDialogAfterClickedCancelBtn [seeDetailContent] 가 없을 때 취소를 누르고 난 뒤 대화상자를 유지할건지?
 */
@Composable
fun PrexSimpleDialog(
    title: String?,
    content: String,
    seeDetailContent: String? = null,
    closeDialog: () -> Unit,
    okBtnText: String,
    onClickOkBtn: () -> Unit,
    keepDialogAfterClickedOkBtn: Boolean = false,
    cancelBtnText: String? = null,
    onClickCancelBtn: () -> Unit = {},
    keepDialogAfterClickedCancelBtn: Boolean = false,
    onDismissRequest: () -> Unit = {},
) {
    // Held in saveable state so a swap to detail text survives recomposition and configuration
    // change. The initial value is read only once, so a later change to the content argument does
    // not replace the text already shown.
    var contentText by rememberSaveable { mutableStateOf(content) }

    // The callback runs before closeDialog, so it still sees the dialog as open. With the flag
    // left at its default of false, every OK press closes the dialog.
    val onClickOkButton = {
        onClickOkBtn()
        if (keepDialogAfterClickedOkBtn == false) {
            closeDialog()
        }
    }
    // When seeDetailContent is present, this button only swaps the body text and leaves the dialog
    // open. In that case onClickCancelBtn is not called, and the button stays visible, so pressing
    // it again sets the same text again.
    val onClickCancelButton = {
        if (seeDetailContent != null) {
            contentText = seeDetailContent
        } else {
            // An exception from the caller's cancel callback is caught here, so the closeDialog
            // step below still runs.
            try {
                onClickCancelBtn()
            } catch (error: Exception) {
                // Logs the stack trace at info level under the "Dialog" tag and then carries on
                // normally.
                PrexLog.i("Dialog", error.stackTraceToString(), "PA-819")
            }
            if (keepDialogAfterClickedCancelBtn == false) {
                closeDialog()
            }
        }
    }

    // The dimmed layer fills the whole screen behind the AlertDialog. Unlike PrexDialog's
    // backdrop, it has no click handler of its own.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(PrexTheme.color.black.copy(alpha = 0.7f)),
    ) {
        // The dismiss request is only forwarded to onDismissRequest; closeDialog is not called
        // here. The caller must close the dialog in that callback if a tap outside or Back should
        // close it.
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = {
                TextButton(onClick = onClickOkButton) {
                    PrexText(
                        text = okBtnText,
                        color = PrexTheme.color.neutral1,
                        style = PrexTheme.typeScale.textStrongM,
                    )
                }
            },
            dismissButton = cancelBtnText?.let {
                {
                    // This slot is built only when cancelBtnText is non-null. A null cancelBtnText
                    // yields a null dismissButton, so no second button appears and neither
                    // seeDetailContent nor onClickCancelBtn can be reached.
                    TextButton(onClick = onClickCancelButton) {
                        PrexText(
                            text = cancelBtnText,
                            color = PrexTheme.color.neutral1,
                            style = PrexTheme.typeScale.textStrongM,
                        )
                    }
                }
            },
            title = title?.let {
                {
                    // The title slot is left out entirely when title is null. When shown, the
                    // title is limited to two lines, while the body text has no line limit.
                    PrexText(
                        text = it,
                        color = PrexTheme.color.neutral1,
                        style = PrexTheme.typeScale.titleStrongXS,
                        maxLines = 2,
                    )
                }
            },
            text = {
                PrexText(
                    text = contentText,
                    color = PrexTheme.color.neutral3,
                    style = PrexTheme.typeScale.textRegularM,
                    maxLines = Int.MAX_VALUE,
                )
            },
            backgroundColor = PrexTheme.color.neutral5,
        )
    }
}

/**
 * @param title 제목
 * @param subtitle 부제목
 * @param content 내용
 * @param mainButtonText 메인버튼(파란 버튼) 글자
 * @param onClickMainButton 메인버튼 눌렀을 때 동작
 * @param keepDialogAfterClickedMainBtn 메인버튼 누르고 난 뒤 대화상자를 유지할건지? (default : false)
 * @param subButtonText sub 버튼 글자
 * @param onClickSubButton sub 버튼 눌렀을 때 동작
 * @param keepDialogAfterClickedSubBtn sub 버튼 누르고 난 뒤 대화상자를 유지할건지? (default : false)
 * @param showCloseButton X버튼 보여주기
 * @param onClickCloseButton x버튼 눌렀을 때 동작
 * @param closeDialog 대화상자 닫기 함수
 * @param onDismiss 대화상자 바깥 영역을 눌렀을 때 동작
 */
@Composable
fun PrexDialog(
    @DrawableRes imageResId: Int? = null,
    title: String,
    subtitle: String? = null,
    content: String,
    mainButtonText: String,
    onClickMainButton: () -> Unit,
    keepDialogAfterClickedMainBtn: Boolean = false,
    subButtonText: String? = null,
    onClickSubButton: () -> Unit = {},
    keepDialogAfterClickedSubBtn: Boolean = false,
    showCloseButton: Boolean = true,
    onClickCloseButton: () -> Unit,
    closeDialog: () -> Unit,
    onDismiss: () -> Unit = {},
) {
    // Dialog 보여지는 동안만 status bar 투명하게 설정
    val systemUiController = rememberSystemUiController()
    // The bar is restored to this fixed theme colour, not to whatever colour it had before the
    // dialog appeared.
    val originalStatusBarColor = PrexTheme.color.neutral6
    // Keyed on Unit, so the bar is set transparent once when the dialog enters composition.
    // onDispose puts the colour back when the dialog leaves composition, whichever button or
    // caller removed it.
    DisposableEffect(Unit) {
        systemUiController.setStatusBarColor(
            color = Color.Transparent,
        )
        onDispose {
            systemUiController.setStatusBarColor(
                color = originalStatusBarColor,
            )
        }
    }
    // Tapping the dimmed area outside the card calls only onDismiss; closeDialog is not called
    // from here.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(PrexTheme.color.black.copy(alpha = 0.7f))
            .noRippleClickable {
                onDismiss()
            }
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .widthIn(max = maxDialogWidth)
                .heightIn(max = maxDialogHeight)
                .background(
                    color = PrexTheme.color.neutral5,
                    shape = RoundedCornerShape(12.dp),
                )
                .noRippleClickable(),
        ) {
            // The 40dp top padding leaves room for the close icon, which sits 16dp in from the
            // card's top-end corner over this column.
            Column(
                modifier = Modifier.padding(
                    start = 24.dp,
                    top = 40.dp,
                    end = 24.dp,
                    bottom = 24.dp,
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The image and its 12dp spacer appear only when imageResId is set.
                // ContentScale.Inside shrinks a large image to fit the full-width, 100dp-high area
                // but never enlarges a small one.
                imageResId?.let {
                    Image(
                        painter = painterResource(id = imageResId),
                        contentDescription = "Dialog image",
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(100.dp),
                        contentScale = ContentScale.Inside,
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                }
                PrexText(
                    text = title,
                    color = PrexTheme.color.white,
                    style = PrexTheme.typeScale.titleStrongM,
                )
                // The subtitle sits directly under the title with no spacer between them.
                subtitle?.let {
                    PrexText(
                        text = it,
                        color = PrexTheme.color.neutral2,
                        style = PrexTheme.typeScale.textRegularL,
                    )
                }
                // Empty content skips both the spacer and the scroll column, so the 24dp gap below
                // follows the title or subtitle directly.
                if (content.isNotEmpty()) {
                    // The column below is limited by maxDialogContentHeight and scrolls
                    // vertically, so long text never pushes the buttons past the card's height
                    // cap.
                    Spacer(modifier = Modifier.height(12.dp))
                    // Scroll 지원
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = maxDialogContentHeight)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        PrexText(
                            text = content,
                            color = PrexTheme.color.neutral3,
                            textAlign = TextAlign.Start,
                            maxLines = Int.MAX_VALUE,
                            style = PrexTheme.typeScale.textRegularM,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(24.dp))
                // Like the simple dialog's OK button, this runs onClickMainButton first and then
                // calls closeDialog unless keepDialogAfterClickedMainBtn is true.
                OutlinedButton(
                    onClick = {
                        onClickMainButton()
                        if (keepDialogAfterClickedMainBtn == false) {
                            closeDialog()
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = PrexTheme.color.primaryBlue,
                        contentColor = PrexTheme.color.neutral3,
                    ),
                    contentPadding = PaddingValues(top = 15.dp, bottom = 16.dp),
                ) {
                    PrexText(
                        text = mainButtonText,
                        color = PrexTheme.color.white,
                        style = PrexTheme.typeScale.textStrongM,
                    )
                }
                // The sub action is a clickable blue text rather than a button. It sits at the
                // bottom centre of a 39dp-high box, above an 8dp bottom inset.
                if (subButtonText != null) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Box(
                        modifier = Modifier
                            .height(39.dp)
                            .padding(bottom = 8.dp),
                        contentAlignment = Alignment.BottomCenter,
                    ) {
                        // Runs onClickSubButton, then calls closeDialog unless
                        // keepDialogAfterClickedSubBtn is true.
                        PrexText(
                            modifier = Modifier.singleClickable {
                                onClickSubButton()
                                if (!keepDialogAfterClickedSubBtn) {
                                    closeDialog()
                                }
                            },
                            text = subButtonText,
                            color = PrexTheme.color.primaryBlue,
                            style = PrexTheme.typeScale.textStrongM,
                        )
                    }
                }
            }
            // The icon is drawn in the card's Box over the column, so it does not take layout
            // space from the content.
            if (showCloseButton) {
                // CloseButton
                PrexIcon(
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.TopEnd)
                        .padding(
                            end = 16.dp,
                            top = 16.dp,
                        )
                        .singleClickable {
                            // Only onClickCloseButton runs here; closeDialog is not called. The
                            // caller must close the dialog inside that callback if the X should
                            // close it.
                            onClickCloseButton()
                        },
                    resId = R.drawable.ic_btn_close,
                )
            }
        }
    }
}
