/*
 * Exposes wallpapers as a paged stream fetched from the API, ten per page, loading more within
 * three items of the end, cached for the view model's lifetime.
 */
package com.renrorel.exp_anim.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.renrorel.exp_anim.model.Wallpaper
import com.renrorel.exp_anim.network.MyApi
import com.renrorel.exp_anim.ui.adapters.WallpapersDataSource

import kotlinx.coroutines.flow.Flow

class WallpapersViewModel(private val api: MyApi) : ViewModel() {

    val wallpapers: Flow<PagingData<Wallpaper>> = Pager(
        PagingConfig(
            pageSize = 10,
            prefetchDistance = 3
        )
    ) {
        // The factory builds a new source on each refresh, because Paging cannot reuse an
        // invalidated source.
        WallpapersDataSource(api)
    }.flow.cachedIn(viewModelScope)
}
