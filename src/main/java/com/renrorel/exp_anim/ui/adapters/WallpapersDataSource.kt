/*
 * Supplies pages of wallpapers from MyApi to the Paging library. Each request asks for 45 items,
 * and the first load starts at key 0 when no key is given. Any exception thrown by the call is
 * returned as LoadResult.Error, so the pager gets the failure instead of the app crashing.
 */
package com.renrorel.exp_anim.ui.adapters

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.renrorel.exp_anim.model.Wallpaper
import com.renrorel.exp_anim.network.MyApi
import com.renrorel.exp_anim.utils.CommVars

class WallpapersDataSource(private val api: MyApi) : PagingSource<Int, Wallpaper>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Wallpaper> {
        val page = params.key ?: 0
        return try {

            // This page size of 45 must match the divisor used in nextKey below, or the last page
            // is computed wrongly.
            val response = api.getPagedWallpaper(
                CommVars.API_KEY,
                45,
                page)

            // Page 0 has no previous key. Paging continues while page < totalResults / 45 (integer
            // division). For example, 400 results give pages 0 through 8.
            LoadResult.Page(
                data = response.photosList,
                prevKey = if (page > 0) page - 1 else null,
                nextKey = if (page < response.totalResults / 45) page + 1 else null
            )

        }catch (t: Exception) {
            LoadResult.Error(t)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Wallpaper>): Int? {
        TODO("Not yet implemented")
    }
}
