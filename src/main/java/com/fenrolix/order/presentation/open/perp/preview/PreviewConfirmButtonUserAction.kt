package com.fenrolix.order.presentation.open.perp.preview

interface PreviewConfirmButtonUserAction {
  fun onClickConfirmButton(title: String)
}
