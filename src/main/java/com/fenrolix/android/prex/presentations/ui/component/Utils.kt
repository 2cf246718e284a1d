/*
 * Separate password checks, each testing one condition on the given text and returning true when
 * it holds.
 */
package com.fenrolix.android.prex.presentations.ui.component

fun checkTextLength(text: String): Boolean {
    // Length counts UTF-16 chars, so 8 chars pass and 7 fail.
    return text.length >= 8
}

fun checkContainLetter(text: String): Boolean {
    // Only ASCII letters count here, not accented ones.
    return text.contains(Regex(pattern = "[A-Za-z]"))
}

fun checkContainNumber(text: String): Boolean {
    return text.contains(Regex(pattern = "[0-9]"))
}

// < > @ ! # $ % ^ & * ( ) _ + { } ? : ; | ' " [ ] - , . / ~ ` =
fun checkContainSpecialSymbol(text: String): Boolean {
    return text.contains(Regex(pattern = "[<>@!#\$%^&*()_+{}?:;|'\"\\[\\]\\-,./~`=]"))
}

fun checkSamePwdAndConfirmPwd(
    password: String,
    confirmPassword: String,
): Boolean {
    return password == confirmPassword
}
