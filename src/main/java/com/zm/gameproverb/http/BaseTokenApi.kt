/*
 * Holds one eagerly created instance, and each getApi call builds a fresh Retrofit for baseUrl and
 * returns the proxy it generates for the interface.
 */
package com.zm.gameproverb.http

import retrofit2.Retrofit

/**
 * One shared instance; getApi builds an API interface with Retrofit for the given base URL.
 */
class BaseTokenApi private constructor() {
    companion object {
        private val instance = BaseTokenApi()

        fun getInstance(): BaseTokenApi = instance
    }

    fun <T> getApi(api: Class<T>, baseUrl: String): T =
        Retrofit.Builder().baseUrl(baseUrl).build().create(api)
}
