/*
 * Post groups an input and an output shape, each holding only a list of currency strings.
 */
package com.fenrolix.android.entities

class WalletPaybackSeq {

    class Post {
        /**
         * @ai summary: 입력
         * */
        data class InputDto (
            val currencies: List<String>,
        )

        /**
         * @ai summary: 출력
         * */
        data class OutputDto (
            val currencies: List<String>,
        )
    }
}
