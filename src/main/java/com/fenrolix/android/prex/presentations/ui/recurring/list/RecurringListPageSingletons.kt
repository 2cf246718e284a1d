package com.fenrolix.android.prex.presentations.ui.recurring.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R as CoreR
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

// Close icon shown on the recurring list page
internal val closeIconContent: @Composable() () -> Unit = {
    PrexIcon(
        modifier = Modifier.size(24.dp),
        resId = R.drawable.ic_close_white
    )
}

// Label of the "create new" button on the recurring list page
internal val createNewTextContent: @Composable() RowScope.() -> Unit = {
    PrexText(
        text = stringResource(CoreR.string.Recurring_buy_r250401_Create_new),
        style = PrexTheme.typeScale.textStrongM,
        color = PrexTheme.fdsColor.contentDefaultLevel5
    )
}
