/*
 * Declares an empty nested Post class with no members or input.
 */
package com.fenrolix.android.entities

class UserEmailVerify {

    class Post
}
