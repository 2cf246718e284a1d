package com.fenrolix.order.presentation.form.header.additionalInfo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.order.presentation.form.BaseOrderUserAction
import com.fenrolix.order.presentation.form.PreviewBaseOrderUserAction

// Preview content for AdditionalInfo, driven by the preview user action
internal val additionalInfoPreviewContent: @Composable () -> Unit = {
    val defaultValue: BaseOrderUserAction = PreviewBaseOrderUserAction

    AdditionalInfo(
        Modifier.fillMaxWidth(),
        AdditionalInfoRO.preview,
        orderFormAdditionalInfoUserAction(defaultValue),
    )
}
