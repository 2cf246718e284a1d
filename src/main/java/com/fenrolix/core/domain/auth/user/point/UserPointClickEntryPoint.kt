/*
 * Two entry-point values, Challenge and Account, for a user-point click.
 */
package com.fenrolix.core.domain.auth.user.point

enum class UserPointClickEntryPoint {
    Challenge,
    Account
}
