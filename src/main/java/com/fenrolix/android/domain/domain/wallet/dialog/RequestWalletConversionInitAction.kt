package com.fenrolix.android.domain.domain.wallet.dialog

import com.fenrolix.android.domain.data.repositories.dto.ConversionInitiateRequestDto

/**
 * @param req Conversion initialize request.
 */
data class RequestWalletConversionInitAction(
    val req: ConversionInitiateRequestDto,
) : WalletDialogAction()
