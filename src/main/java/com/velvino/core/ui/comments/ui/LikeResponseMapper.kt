/*
 * Identity mapper for the like request chain; it returns each response unchanged.
 */
package com.velvino.core.ui.comments.ui

import io.reactivex.rxjava3.functions.Function
import retrofit2.Response

object LikeResponseMapper : Function<Response<Void>, Response<Void>> {
    override fun apply(response: Response<Void>): Response<Void> {
        return response
    }

}
