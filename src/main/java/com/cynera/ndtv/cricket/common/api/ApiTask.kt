package com.cynera.ndtv.cricket.common.api

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

abstract class ApiTask<E> : Callback<E> {

    override fun onResponse(call: Call<E>, response: Response<E>) {
        if (response.isSuccessful) {
            try {
                // A successful response with a null body calls neither onSuccess nor onError.
                response.body()?.let {
                    onSuccess(
                        it
                    )
                }
            } catch (t: Throwable) {
                onFailure(call, t)
            }
        } else {
            // The error callback only fires when the failed response still has a parsed body;
            // otherwise the failure goes to onFailure as an HttpException.
            response.body()?.let {
                onError(
                    it,
                    true
                )
            } ?: onFailure(call, HttpException(response))
        }
    }

    override fun onFailure(call: Call<E>, t: Throwable) {
    }

    protected abstract fun onSuccess(response: E)

    protected fun onError(response: E, showMsg: Boolean) {
    }
}
