/*
 * Validates a sell order sized in base currency. checkErrors starts from the shared checks and
 * adds the zero-balance, minimum, maximum and available-quantity errors. checkAllErrors also adds
 * the invalid-amount error. The result is a set, so an error that is added twice appears once.
 */
package com.fenrolix.order.entities.open.spot.sellQtyInBase

import com.fenrolix.order.entities.open.spot.base.SpotOrderErrorVO
import com.fenrolix.order.entities.open.spot.base.checkCommonErrors
import com.fenrolix.order.entities.open.spot.base.hasValidAmountInput
import com.fenrolix.order.entities.open.spot.base.inputIsLessThan
import com.fenrolix.order.entities.open.spot.base.inputIsMoreThan

/**
 * Each check runs on its own, so an input above both the maximum and the available balance reports
 * both errors.
 */
fun SellQtyInBaseCurrencySpotOrderVO.checkErrors(): MutableSet<SpotOrderErrorVO> {
  val errors = checkCommonErrors()
  // zeroQty
  if (isZeroAvailableQty()) errors.add(SellQtyInBaseCurrencySpotOrderErrorVO.ZeroAvailableQty)

  // lessThanMinQty
  if (inputIsLessThan(qtyMinInBaseCurrency)) errors.add(
    SellQtyInBaseCurrencySpotOrderErrorVO.LessThanMinQty(qtyMinInBaseCurrency)
  )

  // moreThanMaxQty
  if (inputIsMoreThan(qtyMaxInBaseCurrency)) errors.add(
    SellQtyInBaseCurrencySpotOrderErrorVO.MoreThanMaxQty(qtyMaxInBaseCurrency)
  )

  // moreThanAvailableQty
  if (inputIsMoreThan(qtyAvailableInBaseCurrency)) errors.add(
    SellQtyInBaseCurrencySpotOrderErrorVO.MoreThanAvailableQty(qtyAvailableInBaseCurrency)
  )

  return errors
}

/**
 * The order's errors property calls only checkErrors, so the invalid-amount error appears only
 * when this function is called.
 */
fun SellQtyInBaseCurrencySpotOrderVO.checkAllErrors(): MutableSet<SpotOrderErrorVO> {
  val errors = checkErrors()

  // AmountIsNotValid
  if (!hasValidAmountInput) errors.add(SpotOrderErrorVO.AmountIsNotValid)
  return errors
}

/**
 * True only when an amount is entered, the balance is zero and the trigger price is valid, so an
 * empty field or a bad price raises no zero-balance error.
 */
private fun SellQtyInBaseCurrencySpotOrderVO.isZeroAvailableQty(): Boolean {
  return !inputAmountVO.isEmpty() &&
    qtyAvailableInBaseCurrency.isZero() &&
    priceConfigVO.hasValidTriggerPrice
}
