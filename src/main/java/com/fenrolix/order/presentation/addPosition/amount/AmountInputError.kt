/*
 * Turns the add-position controller's current order and its validation errors into one error
 * message, then shows that message with a fade animation. amountInputErrorRO picks a mapper by
 * order kind: margin, quantity in quote currency, or quantity in base currency. Each mapper takes
 * the error with the lowest getDisplayOrder rank and turns it into text. If nothing matches, the
 * mapper returns the empty RO. AddPositionAmountInputError is visible only while that text is
 * non-empty, and it reports each appearance through its user action.
 */
package com.fenrolix.order.presentation.addPosition.amount

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.entities.addposition.AddPositionControllerVO
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderErrorVO
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.margin.MarginOrderErrorVO
import com.fenrolix.order.entities.open.perp.margin.MarginOrderVO
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderErrorVO
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderErrorVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderVO

/**
 * Order kinds other than these three give the empty RO, which keeps the composable hidden. All
 * three mappers receive the controller's same errors set.
 */
fun AddPositionControllerVO.amountInputErrorRO(): AddPositionAmountInputErrorRO {
  return when (val order = this.orderControllerVO.value) {
    is MarginOrderVO -> order.errorRO(errors)
    is QtyInQuoteCurrencyOrderVO -> order.errorRO(errors)
    is QtyInBaseCurrencyOrderVO -> order.errorRO(errors)
    else -> AddPositionAmountInputErrorRO.empty
  }
}

private fun MarginOrderVO.errorRO(errors: Set<PerpetualOrderErrorVO>): AddPositionAmountInputErrorRO {
  // The minimum rank is chosen over the whole set before the type check. For example,
  // {MoreThanMaxMargin rank 3, LessThanMinMargin rank 2} shows the minimum-margin message. An
  // empty set gives null, which falls through to empty. When errors share a rank, minByOrNull
  // returns the first one in the set's iteration order.
  return when (val error = errors.minByOrNull { it.getDisplayOrder() }) {
    is MarginOrderErrorVO.LessThanMinMargin -> {
      // The minimum margin is formatted as a USDT amount string and passed as the argument of the
      // resource's format string.
      val requiredMargin = error.marginMinInQuoteCurrency.toUsdtAmountString()
      AddPositionAmountInputErrorRO(ResourceProvider.getString(
        com.android.fenrolix.core.presentation.R.string.Trade_r250401_Min_margin_required_error,
        requiredMargin
      ))
    }
    is MarginOrderErrorVO.MoreThanMaxMargin -> {
      // This message has no format arguments, unlike the minimum-margin case.
      AddPositionAmountInputErrorRO(ResourceProvider.getString(com.android.fenrolix.core.presentation.R.string.Trade_r250401_Exceed_position_size_adjust_margin_error))
    }
    is MarginOrderErrorVO.MoreThanAvailableMargin -> {
      AddPositionAmountInputErrorRO(ResourceProvider.getString(com.android.fenrolix.core.presentation.R.string.Trade_r250401_Exceed_fund_error))
    }
    else -> AddPositionAmountInputErrorRO.empty
  }
}

/**
 * This mapper uses the same selection as the margin mapper, applied to the quote-currency quantity
 * errors.
 */
private fun QtyInQuoteCurrencyOrderVO.errorRO(errors: Set<PerpetualOrderErrorVO>): AddPositionAmountInputErrorRO {
  return when (val error = errors.minByOrNull { it.getDisplayOrder() }) {
    is QtyInQuoteCurrencyOrderErrorVO.LessThanMinQty -> {
      // The minimum quantity is in quote currency, so it is formatted as a USDT amount.
      val qtyMinInUSDT = error.qtyMinInQuoteCurrency.toUsdtAmountString()
      AddPositionAmountInputErrorRO(ResourceProvider.getString(com.android.fenrolix.core.presentation.R.string.Trade_r250401_Min_position_size_required_error, qtyMinInUSDT))
    }
    is QtyInQuoteCurrencyOrderErrorVO.MoreThanMaxQty -> {
      AddPositionAmountInputErrorRO(ResourceProvider.getString(com.android.fenrolix.core.presentation.R.string.Trade_r250401_Exceed_position_size_adjust_value_error))
    }
    is QtyInQuoteCurrencyOrderErrorVO.MoreThanAvailableQty -> {
      AddPositionAmountInputErrorRO(ResourceProvider.getString(com.android.fenrolix.core.presentation.R.string.Trade_r250401_Exceed_position_size_error))
    }
    else -> AddPositionAmountInputErrorRO.empty
  }
}

/**
 * Unlike the other two mappers, this one builds its messages inline in English rather than from
 * string resources.
 */
private fun QtyInBaseCurrencyOrderVO.errorRO(errors: Set<PerpetualOrderErrorVO>): AddPositionAmountInputErrorRO {
  return when (val error = errors.minByOrNull { it.getDisplayOrder() }) {
    is QtyInBaseCurrencyOrderErrorVO.LessThanMinQty -> {
      // Base quantities are tied to the instrument, so the message names its short symbol.
      val symbol = this.instrumentVO.displayShortName
      // The minimum is printed with comma grouping.
      val minQty = error.qtyMinInBaseCurrency.toString( useComma = true)
      AddPositionAmountInputErrorRO("Enter a $symbol quantity of at least $minQty")
    }
    is QtyInBaseCurrencyOrderErrorVO.MoreThanMaxQty -> {
      AddPositionAmountInputErrorRO("Above max quantity. Enter smaller quantity")
    }
    is QtyInBaseCurrencyOrderErrorVO.MoreThanAvailableQty -> {
      AddPositionAmountInputErrorRO("Amount exceeds available quantity")
    }
    else -> AddPositionAmountInputErrorRO.empty
  }
}

/**
 * A lower rank wins when amountInputErrorRO picks one error. Minimum and available-balance errors
 * rank 2, and max-limit errors rank 3. Any other error gets Int.MAX_VALUE, so it is picked only
 * when no ranked error is present, and the mappers then return empty for it.
 */
private fun PerpetualOrderErrorVO.getDisplayOrder(): Int {
  return when (this) {
    is MarginOrderErrorVO.LessThanMinMargin,
    is QtyInQuoteCurrencyOrderErrorVO.LessThanMinQty,
    is QtyInBaseCurrencyOrderErrorVO.LessThanMinQty,
    is MarginOrderErrorVO.MoreThanAvailableMargin,
    is QtyInQuoteCurrencyOrderErrorVO.MoreThanAvailableQty,
    is QtyInBaseCurrencyOrderErrorVO.MoreThanAvailableQty,
      -> 2

    is MarginOrderErrorVO.MoreThanMaxMargin,
    is QtyInQuoteCurrencyOrderErrorVO.MoreThanMaxQty,
    is QtyInBaseCurrencyOrderErrorVO.MoreThanMaxQty,
      -> 3

    else -> Int.MAX_VALUE
  }
}

@Composable
fun AddPositionAmountInputError(
  modifier: Modifier = Modifier,
  ro: AddPositionAmountInputErrorRO,
  userAction: AddPositionAmountInputErrorUserAction,
) {
  // Visibility depends only on whether the text is empty. The caller's modifier goes to the inner
  // Column, while the animation container always fills the width.
  AnimatedVisibility(
    visible = ro.text.isNotEmpty(),
    modifier = Modifier.fillMaxWidth(),
    enter = fadeIn(),
    exit = fadeOut()
  ) {
    // The constant key makes this effect run once each time the content enters composition, that
    // is, each time the error appears. If the text changes while the error stays visible, the
    // action is not called again.
    LaunchedEffect(true) { userAction.onErrorVisible(ro.text) }
    Column(
      modifier = modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // The taid tag gives the message text a fixed identifier.
      PrexText(
        ro.text,
        modifier = Modifier.taid("add_position_popup_feedback_ps"),
        color = PrexTheme.fdsColor.contentStateNegative,
        style = PrexTheme.typeScale.textRegularM,
      )
    }
  }
}


/****************************************
 * Preview
 ****************************************/

@Preview
@Composable
private fun Preview() {
  // The preview shows fixed sample text and uses a no-op user action, so the visible state and its
  // styling can be viewed.
  PrexTheme {
    AddPositionAmountInputError(
      ro = AddPositionAmountInputErrorRO("Error text"),
      userAction = object : AddPositionAmountInputErrorUserAction {
        override fun onErrorVisible(text: String) {}
      }
    )
  }
}
