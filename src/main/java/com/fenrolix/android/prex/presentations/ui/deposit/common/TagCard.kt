/*
 * Builds a deposit card that pairs a QR code of a deposit value with a copyable box showing that
 * same value. A DepositVO is reduced to a TagCardRO by tagCardRO. TagCard passes that, a
 * CopyableBoxRO and a DepositUserAction into the private Content layout. Content stacks a header
 * row (label, icon, QR area), a divider and the CopyableBox. The QR bitmap comes from qrCodeImage,
 * which takes its generator from LocalQRCodeHelper and caches the result.
 */
package com.fenrolix.android.prex.presentations.ui.deposit.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.asset.DepositVO
import com.fenrolix.android.prex.presentations.ui.asset.deposit.DepositUserAction
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.toPx
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.helpers.LocalQRCodeHelper
import com.fenrolix.helpers.QRCodeBitmap

/**
 * Arguments are positional, so they must follow the order of TagCardRO's constructor: placeholder
 * flag, address-failure flag, then currency.
 */
fun DepositVO.tagCardRO(): TagCardRO {
    return TagCardRO(showPlaceHolder, isFailedToLoadAddress, currencyVO.currency)
}

@Composable
fun TagCard(modifier: Modifier = Modifier, ro: TagCardRO, copyableBoxRO: CopyableBoxRO, action: DepositUserAction) {
    // The caller's modifier only sizes and places the card; the neutral background with 4 dp
    // corners is applied to the inner content so it always spans the full width.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Content(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = PrexTheme.color.neutral5,
                    shape = RoundedCornerShape(4.dp)
                ),
            ro = ro,
            copyableBoxRO = copyableBoxRO,
            action = action
        )
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    ro: TagCardRO,
    copyableBoxRO: CopyableBoxRO,
    action: DepositUserAction
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ){
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.Top
            ) {
                Column (
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ){
                    // Each element takes its own prexPlaceholder modifier, so while
                    // showPlaceHolder is true the label, icon and QR area are all masked at once.
                    PrexText(
                        text = stringResource(id = R.string.Deposit_r250401_To),
                        modifier = Modifier.prexPlaceholder(ro.showPlaceHolder),
                        color = PrexTheme.fdsColor.contentDefaultLevel1,
                        style = PrexTheme.typeScale.textStrongS
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    PrexIcon(
                        modifier = Modifier.prexPlaceholder(ro.showPlaceHolder),
                        resId = R.drawable.ic_flipster_symbol_with_name
                    )
                }
                // The weighted spacer takes all leftover row width, pushing the QR box to the
                // right edge whatever the label's length.
                Spacer(modifier = Modifier.weight(1f))
                // The box is 130 dp while the bitmap is generated for 120 dp; FillBounds stretches
                // it to fill the box, so, for example, a 120 dp bitmap is scaled up to 130 dp.
                Box(
                    modifier = Modifier
                        .size(130.dp)
                        .prexPlaceholder(ro.showPlaceHolder),
                    contentAlignment = Alignment.TopStart
                ) {
                    // A null result, from an empty value or a helper result that is not a
                    // QRCodeBitmap with an image, leaves the box empty apart from any placeholder.
                    qrCodeImage(copyableBoxRO = copyableBoxRO, qrCodeSize = 120.dp)?.let { bitmap ->
                        Image(
                            bitmap = bitmap,
                            contentDescription = "qrcode",
                            modifier = Modifier
                                .fillMaxSize()
                                .prexPlaceholder(ro.showPlaceHolder),
                            contentScale = ContentScale.FillBounds
                        )
                    }
                    // Drawn after the image inside the same Box, so on load failure this icon
                    // covers the whole area, on top of any QR image already shown.
                    if (ro.isFailedToLoadAddress) {
                        PrexIcon(
                            modifier = Modifier.fillMaxSize(),
                            painter = painterResource(id = R.drawable.ic_mock_qr),
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(16.dp))

            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = PrexTheme.fdsColor.borderDefaultLevel1
            )

            Spacer(modifier = Modifier.height(16.dp))

            // remember keyed on action keeps one lambda instance across recompositions until the
            // action object changes; the copy callback always reports false.
            CopyableBox(ro = copyableBoxRO, function = remember(action){
                {
                    action.onAddressCopied(false)
                }
            })
        }
    }
}

@Composable
private fun qrCodeImage(copyableBoxRO: CopyableBoxRO, qrCodeSize: Dp): ImageBitmap? {
    val helper = LocalQRCodeHelper.current
    val px = qrCodeSize.toPx().toInt()
    // Keyed on helper, value and pixel size, so the QR code is regenerated only when one of them
    // changes, not on every recomposition.
    return remember(helper, copyableBoxRO.value, px) {
        // An empty value skips generation entirely and yields null rather than encoding an empty
        // string.
        if (copyableBoxRO.value.isNotEmpty()) {
            when (val bitmap = helper.generateQRCode(copyableBoxRO.value, px)) {
                is QRCodeBitmap -> bitmap.image?.asImageBitmap()
                else -> null
            }
        } else null
    }
}
