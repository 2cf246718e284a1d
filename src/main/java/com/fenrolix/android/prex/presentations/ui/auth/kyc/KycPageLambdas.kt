package com.fenrolix.android.prex.presentations.ui.auth.kyc

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexAppBarStyle
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

// App bar title content for the KYC page.
internal val KycTitleLambda = @Composable { scope: RowScope, style: PrexAppBarStyle ->
    PrexText(
        text = stringResource(R.string.Kyc_r250311_Main_title),
        color = PrexTheme.color.white,
        style = PrexTheme.typeScale.titleStrongS
    )
}

// Row content of the "need any help" entry on the KYC page.
internal val KycNeedHelpLambda = @Composable { scope: RowScope ->
    PrexText(
        text = stringResource(R.string.Kyc_r250311_Need_any_help),
        color = PrexTheme.color.neutral1,
        style = PrexTheme.typeScale.textStrongS
    )
}
