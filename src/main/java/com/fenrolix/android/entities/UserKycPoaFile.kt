/*
 * Declares an empty nested Post class with no fields or members.
 */
package com.fenrolix.android.entities

class UserKycPoaFile {

    class Post
}
