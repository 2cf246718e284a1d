package com.fenrolix.order.presentation.form.sheet

import androidx.compose.runtime.Composable
import com.fenrolix.order.presentation.form.PreviewBaseOrderUserAction

// Preview content of the order form menu sheet.
internal val orderFormMenuSheetPreviewContent: @Composable () -> Unit = {
    OrderFormMenuSheet(
        ro = OrderFormMenuSheetRO.preview,
        userAction = orderFormMenuSheetUserAction(PreviewBaseOrderUserAction),
    )
}
