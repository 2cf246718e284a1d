/*
 * Three outcomes of a FIDO2 availability check, returned by BiometricHelper.
 */
package com.fenrolix.auth.helpers

enum class FIDO2AvailabilityResult {
    AVAILABLE, NOT_AVAILABLE, BIOMETRICS_NOT_REGISTERED,
}
