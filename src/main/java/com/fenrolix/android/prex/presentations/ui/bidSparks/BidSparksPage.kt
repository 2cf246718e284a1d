/*
 * Shows a screen where the user enters a whole number of Sparks to bid, either by typing or by
 * choosing a percentage, and then opens a review bottom sheet. BidSparksPage collects the view
 * model's BidSparksRO with lifecycle awareness. It puts model.userAction into
 * LocalBidSparksUserAction so that nested composables can report typing, percent choices and
 * review actions without holding the model. BidSparksContent lays out every section from that
 * single ro snapshot. The text field keeps its own local text, which is resynced whenever
 * ro.inputSparks changes.
 */
package com.fenrolix.android.prex.presentations.ui.bidSparks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.android.entities.bidSparks.BidSparksInputError
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexDecimalTextField
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexPercentSelectorRow
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.PrexTextFieldKeyboard
import com.fenrolix.core.component.prexPercentSelectorStyle
import com.fenrolix.core.component.prexTextFieldColors
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.localSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.LoadingContent
import com.fenrolix.library.fds.parts.button.TextOnlyContent

@Composable
fun BidSparksPage(model: BidSparksViewModel = hiltViewModel()) {
  val ro by model.bidSparksRO.collectAsStateWithLifecycle()

  // Remembered with no keys, so the same instance is provided on every recomposition instead of a
  // fresh value that would recompose every reader of the local.
  val userAction = remember { model.userAction }

  PrexScaffold(
    modifier = Modifier.fillMaxSize(),
    color = PrexTheme.fdsColor.bgDefaultLevel0,
    topBar = {
      PrexAppBar(navigation = PrexAppBarNavigation.Back(onClick = {
        model.navigateUp()
      }))
    },
  ) {
    // Every child that reads LocalBidSparksUserAction.current, including the input field, the
    // percent row and the review button, depends on being inside this provider to reach the
    // model's user action.
    CompositionLocalProvider(LocalBidSparksUserAction provides userAction) {
      BidSparksContent(ro)
    }
  }
}

@Composable
internal fun BidSparksContent(ro: BidSparksRO) {
  Column(
    modifier = Modifier
      .fillMaxSize()
      .imePadding()
      .padding(16.dp, 12.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    BidSparksHeader(ro)

    Spacer(Modifier.height(40.dp))

    BidSparksInputField(ro)

    // The new total replaces the status texts only when there is no error, a previous bid exists
    // and something is typed. For example, a previous bid of "100" with input "20" and no error
    // shows the new total. The same previous bid with empty input shows the current bid and the
    // available amount instead.
    if (ro.inputError.isNone && ro.prevMyBidSparks.isNotEmpty() && ro.inputSparks.isNotEmpty()) {
      Spacer(Modifier.height(40.dp))
      BidSparksNewTotalBid(ro.newTotalBidSparks)
    } else {
      // An error takes 4dp above and 20dp below, 24dp in all. With no error the gap is 40dp, the
      // same as in the new-total branch.
      if (!ro.inputError.isNone) {
        Spacer(Modifier.height(4.dp))
        BidSparksErrorMessage(ro)
        Spacer(Modifier.height(20.dp))
      } else {
        Spacer(Modifier.height(40.dp))
      }
      // The current-bid line appears only when the user already has a bid. The available amount is
      // shown in every non-total case.
      if (ro.prevMyBidSparks.isNotEmpty()) {
        BidSparksMyPrevBid(ro.prevMyBidSparks)
        Spacer(Modifier.height(4.dp))
      }
      BidSparksAvailable(ro.availableSparks)
    }

    // The weighted spacer absorbs the leftover height, so the percent row and the button sit at
    // the bottom. Together with imePadding, this keeps them just above the keyboard.
    Spacer(Modifier.weight(1f))

    BidSparksPercentSelectRow(ro.selectedPercent)

    Spacer(Modifier.height(8.dp))

    BidSparksReviewButton(ro)
  }
}

@Composable
private fun ColumnScope.BidSparksHeader(ro: BidSparksRO) {
  Row(
    modifier = Modifier.align(Alignment.Start),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start,
  ) {
    PrexIcon(
      modifier = Modifier.size(24.dp),
      resId = R.drawable.ic_24_sparks_filled,
    )
    Spacer(Modifier.width(8.dp))
    // The wording switches between adding to an existing bid and placing a first bid, matching the
    // button label below.
    val headerText =
      if (ro.prevMyBidSparks.isNotEmpty()) "Add Sparks to your current bid" else "Enter Sparks to bid"
    PrexText(
      text = headerText,
      style = PrexTheme.typeScale.titleStrongS,
      color = PrexTheme.fdsColor.contentDefaultLevel4,
    )
  }
}

@Composable
private fun BidSparksInputField(ro: BidSparksRO) {
  val focusRequester = remember { FocusRequester() }
  // Keyed on Unit, so focus is requested once, when the field first enters composition, and typing
  // can start straight away.
  LaunchedEffect(Unit) {
    focusRequester.requestFocus()
  }

  // The field shows this local text as soon as a key is pressed, without waiting for ro to come
  // back from the view model.
  var localInputValue by remember { mutableStateOf("") }

  // Keep the local text in sync when the input changes from outside (e.g. percent selection)
  LaunchedEffect(ro.inputSparks) {
    // When a change came from typing, the text already matches and is left alone. Choosing 50%,
    // for example, changes ro.inputSparks and the new amount is copied into the field.
    if (localInputValue != ro.inputSparks) {
      localInputValue = ro.inputSparks
    }
  }

  val util = LocalBidSparksUserAction.current

  Row(
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start,
  ) {
    // maxFractionPart = 0 allows whole numbers only, and ro.maxAvailableInputLimit caps the
    // integer part. The NumberPassword keyboard type gives a digits-only keypad, and
    // IntrinsicSize.Min lets the field shrink to its text so the "Sparks" label follows it.
    PrexDecimalTextField(
      value = localInputValue,
      onValueChange = { newValue ->
        localInputValue = newValue
        util.onSparkInput(newValue)
      },
      modifier = Modifier
        .width(IntrinsicSize.Min)
        .focusRequester(focusRequester),
      maxIntegerPart = ro.maxAvailableInputLimit,
      colors = prexTextFieldColors(
        backgroundColor = Color.Transparent,
      ),
      style = PrexTheme.typeScale.titleStrongM,
      color = PrexTheme.fdsColor.contentDefaultLevel4,
      keyboard = PrexTextFieldKeyboard(
        options = KeyboardOptions.Default
          .copy(autoCorrectEnabled = false, keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
      ),
      maxFractionPart = 0,
      decorationBox = { Default(placeholder = {
        PrexText(
          text = "0",
          style = PrexTheme.typeScale.titleStrongM,
          color = PrexTheme.fdsColor.contentDefaultLevel2,
        )
      }) },
    )
    Spacer(Modifier.width(6.dp))
    PrexText(
      text = "Sparks",
      style = PrexTheme.typeScale.titleStrongM,
      color = PrexTheme.fdsColor.contentDefaultLevel4,
    )
  }
}

@Composable
private fun BidSparksErrorMessage(ro: BidSparksRO) {
  // The when lists both BidSparksInputError values, so no else branch is needed. The None case
  // yields an empty string, although the caller renders this only when an error is present.
  val errorMessage = when (ro.inputError) {
    BidSparksInputError.ExceedsAvailableSparks -> "Amount exceeds your available Sparks."
    BidSparksInputError.None -> ""
  }
  PrexText(
    text = errorMessage,
    style = PrexTheme.typeScale.textRegularS,
    color = PrexTheme.fdsColor.contentStateNegative,
    maxLines = Int.MAX_VALUE,
  )
}

@Composable
private fun BidSparksAvailable(availableSparks: String) {
  PrexText(
    text = "Available: $availableSparks Sparks",
    style = PrexTheme.typeScale.textRegularS,
    color = PrexTheme.fdsColor.contentDefaultLevel2,
  )
}

@Composable
private fun BidSparksMyPrevBid(availableSparks: String) {
  // The parameter named availableSparks receives ro.prevMyBidSparks here.
  PrexText(
    text = "Your current bid: $availableSparks Sparks",
    style = PrexTheme.typeScale.textRegularS,
    color = PrexTheme.fdsColor.contentDefaultLevel2,
  )
}

@Composable
private fun BidSparksNewTotalBid(availableSparks: String) {
  // A strong style and a higher-contrast colour set the new total apart from the regular-weight
  // status lines it replaces.
  PrexText(
    text = "Your new total bid : $availableSparks Sparks",
    style = PrexTheme.typeScale.textStrongS,
    color = PrexTheme.fdsColor.contentDefaultLevel4,
  )
}

@Composable
private fun BidSparksPercentSelectRow(selectedPercent: Float?) {
  val userAction = LocalBidSparksUserAction.current
  // The options are fixed at 25, 50, 75 and 100 percent. selectedPercent and the user action are
  // handed to BidSparksPercentSelectRowContent, which builds the row's content.
  PrexPercentSelectorRow(
    list = listOf(25f, 50f, 75f, 100f),
    modifier = Modifier
      .fillMaxWidth()
      .height(32.dp),
    horizontalArrangement = Arrangement.spacedBy(6.dp),
    style = prexPercentSelectorStyle(
      backgroundColor = PrexTheme.fdsColor.bgDefaultLevel1,
      textColor = PrexTheme.fdsColor.contentDefaultLevel2,
      borderColor = PrexTheme.fdsColor.contentDefaultLevel4,
    ),
    content = BidSparksPercentSelectRowContent(selectedPercent, userAction),
  )
}

@Composable
private fun BidSparksReviewButton(ro: BidSparksRO) {
  val util = LocalBidSparksUserAction.current
  val sheetController = localSheetController.current
  val keyboardController = LocalSoftwareKeyboardController.current
  Button(
    modifier = Modifier.fillMaxWidth(),
    onClick = singleClickable {
      // The keyboard is hidden before the sheet opens, and onDismiss shows it again so the user
      // can keep editing the amount.
      keyboardController?.hide()
      sheetController.openSheet(
        sheet = CommonBottomSheet,
        onDismiss = { keyboardController?.show() },
      ) {
        // The sheet receives the ro captured at the moment of the click, together with the
        // controllers and the user action. The trailing () invokes what
        // BidSparksReviewButtonContent returns inside the sheet body.
        BidSparksReviewButtonContent(
          ro = ro,
          sheetController = sheetController,
          keyboard = keyboardController,
          userAction = util,
        )()
      }
    },
    size = ButtonSize.Large(false),
    state = if (ro.reviewButtonStatus.isDisabled()) ButtonState.Disabled else ButtonState.Enabled,
  ) {
    when {
      // The label reads "Add" when a previous bid exists and "Place bid" otherwise, as in the
      // header.
      ro.reviewButtonStatus.isLoading() -> LoadingContent()
      else -> TextOnlyContent(text = if (ro.prevMyBidSparks.isNotEmpty()) "Add" else "Place bid")
    }
  }
}
