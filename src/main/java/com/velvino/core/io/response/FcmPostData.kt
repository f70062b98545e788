/*
 * Holds a token string and a section string as immutable values.
 */
package com.velvino.core.io.response

data class FcmPostData(val token:String,
                       val section:String)
