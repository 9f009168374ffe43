/*
 * Fetches one page of curated wallpapers on the IO dispatcher with a blocking HttpURLConnection,
 * and parses the JSON body with Gson into a WallpaperResponse; the connection is closed in finally
 * whether parsing succeeds or throws.
 */
package com.renrorel.exp_anim.network

import com.google.gson.Gson
import com.renrorel.exp_anim.model.WallpaperResponse
import com.renrorel.exp_anim.utils.CommVars
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyApi {

    suspend fun getPagedWallpaper(apiKey: String, perPage: Int, page: Int): WallpaperResponse =
        withContext(Dispatchers.IO) {
            // The base address must end with a slash; e.g. perPage 15 and page 2 append
            // curated?per_page=15&page=2.
            val connection = URL("${CommVars.API_BASE_URL}curated?per_page=$perPage&page=$page")
                .openConnection() as HttpURLConnection
            connection.setRequestProperty("Authorization", apiKey)
            try {
                // Reading responseCode sends the request; any status other than 200 becomes an
                // IOException carrying the code and message.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    throw IOException("HTTP ${connection.responseCode} ${connection.responseMessage}")
                }
                connection.inputStream.bufferedReader().use {
                    Gson().fromJson(it, WallpaperResponse::class.java)
                }
            } finally {
                connection.disconnect()
            }
        }
}
