/*
 * Maps domain sign-in page values to the render objects that SignInPageContent dispatches on.
 */
package com.fenrolix.auth.presentation.signIn

import com.fenrolix.android.entities.i18n.RegulationType
import com.fenrolix.auth.entities.BiometricSignInVO
import com.fenrolix.auth.entities.EmailSignInPageVO
import com.fenrolix.auth.entities.EmptySignInPageVO
import com.fenrolix.auth.entities.SignInPageVO
import com.fenrolix.auth.entities.SignedInPageVO
import com.fenrolix.auth.entities.TfaSignInVO
import com.fenrolix.auth.presentation.signIn.biometric.ro
import com.fenrolix.auth.presentation.signIn.email.ro
import com.fenrolix.auth.presentation.signIn.tfa.ro

/**
 * The when has no else, so adding a SignInPageVO subtype breaks compilation until it gets a
 * branch. Only the email page uses regulationType, which defaults to NO_REGULATION.
 */
internal fun SignInPageVO.pageRO(regulationType: RegulationType = RegulationType.NO_REGULATION): SignInPageRO {
    return when (this) {
        is BiometricSignInVO -> ro()
        is EmailSignInPageVO -> ro(regulationType)
        is TfaSignInVO -> ro()
        is SignedInPageVO -> SignedInPageRO(this.userVO)
        is EmptySignInPageVO -> EmptySignInPageRO
    }
}
