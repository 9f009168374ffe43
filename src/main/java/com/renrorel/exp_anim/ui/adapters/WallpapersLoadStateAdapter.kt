/*
 * Shows the loading row for a paged list, driven by the Paging load state: a progress bar while
 * loading, and an error message with a retry button on error. The adapter inflates one
 * ItemLoadingStateBinding per holder and passes it the retry callback from its constructor. Each
 * bind sets all three views from the current LoadState.
 */
package com.renrorel.exp_anim.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renrorel.exp_anim.databinding.ItemLoadingStateBinding
import com.renrorel.exp_anim.utils.visible

/**
 * retry comes from whoever owns the paged list. It is handed to every view holder and runs when
 * the retry button is tapped.
 */
class WallpapersLoadStateAdapter(
            private val retry: () -> Unit
        ) : LoadStateAdapter<WallpapersLoadStateAdapter.WallpaperLoadStateViewHolder>() {

    override fun onBindViewHolder(holder: WallpaperLoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(
                parent: ViewGroup,
                loadState: LoadState
            ): WallpaperLoadStateViewHolder {
        // attachToParent is false because RecyclerView attaches the holder's view itself.
        return WallpaperLoadStateViewHolder(ItemLoadingStateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),retry)
    }

    inner class WallpaperLoadStateViewHolder(private val binding:ItemLoadingStateBinding,
                                             private val retry: () -> Unit)
                :RecyclerView.ViewHolder(binding.root){
         /**
          * Runs on each state change. Every bind sets the visibility of all three views again, so
          * a reused holder keeps no spinner or error from an earlier state. For NotLoading,
          * visible gets false for all three views.
          */
         fun bind(loadState:LoadState){
                val isError = loadState is LoadState.Error
               if(isError){
                   // isError is true only for LoadState.Error. For other states the old text
                   // stays, but the next lines hide it.
                   binding.textViewError.text=loadState.error.localizedMessage
               }
            binding.progressbar.visible(loadState is LoadState.Loading)
            binding.buttonRetry.visible(isError)
            binding.textViewError.visible(isError)
            // The listener is set again on each bind. It can only be tapped in the error state,
            // since the button is hidden otherwise.
            binding.buttonRetry.setOnClickListener {
                   retry.invoke()
            }
        }


    }

}
