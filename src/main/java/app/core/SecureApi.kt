package app.core

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * A backend path called with its parameters; the "Garrilix-Encryption" header carries the
 * encryption type the caller asked for. The reply comes back as raw text.
 */
interface SecureApi {
    @FormUrlEncoded
    @POST
    fun post(@Url path: String, @Header("Garrilix-Encryption") encrypt: String, @FieldMap params: Map<String, String>): Call<String>

    @GET
    fun get(@Url path: String, @Header("Garrilix-Encryption") encrypt: String, @QueryMap params: Map<String, String>): Call<String>
}
