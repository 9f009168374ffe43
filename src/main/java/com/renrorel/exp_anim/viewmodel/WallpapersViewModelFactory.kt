/*
 * Builds WallpapersViewModel with the given MyApi; a requested class that WallpapersViewModel
 * cannot be assigned to fails the require with IllegalArgumentException.
 */
package com.renrorel.exp_anim.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renrorel.exp_anim.network.MyApi

class WallpapersViewModelFactory(private val api: MyApi) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(WallpapersViewModel::class.java)) { "Unknown ViewModel $modelClass" }
        return WallpapersViewModel(api) as T
    }
}
