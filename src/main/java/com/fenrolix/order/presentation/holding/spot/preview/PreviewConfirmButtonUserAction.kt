package com.fenrolix.order.presentation.holding.spot.preview

interface PreviewConfirmButtonUserAction {
  /**
   * Called on a confirm tap. The argument arrives as a plain String.
   */
  fun onClickConfirmButton(confirmButtonRO: String)
}
