/*
 * Shows a list of MoviePojo entries as movie_item tiles, each with its title and a poster loaded
 * through Glide, and passes each tile tap to onActionItemClick as the tile's adapter position.
 */
package com.player.ktv.ui.adapter.movies

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.player.ktv.R
import com.player.ktv.data.model.MoviePojo

class ActionMoviesAdapter(private val moviesList : ArrayList<MoviePojo>,
                          private val listener : OnItemClickListener)
    : RecyclerView.Adapter<ActionMoviesAdapter.ActionMoviesHolder>() {

    inner class ActionMoviesHolder(itemView : View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val movieTitle : TextView = itemView.findViewById(R.id.movie_item_title)
        val movieImage : ImageView = itemView.findViewById(R.id.movie_item_image)

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * A tile being removed reports NO_POSITION, and that tap is ignored; any other position is
         * an index into moviesList.
         */
        override fun onClick(p0: View?) {
            val position : Int? = adapterPosition

            if (position != RecyclerView.NO_POSITION){
                listener.onActionItemClick(position!!)
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionMoviesHolder {
        // Inflated without attaching, because RecyclerView adds the tile to the list itself.
        val matchesItem : View = LayoutInflater.from(parent.context).inflate(R.layout.movie_item, parent, false)
        return ActionMoviesHolder(matchesItem)
    }

    override fun getItemCount(): Int {
        return moviesList.size
    }

    override fun onBindViewHolder(holder: ActionMoviesHolder, position: Int) {
        val currentItem : MoviePojo = moviesList[position]
        holder.movieTitle.text = currentItem.movieName

        // The request uses the image view's context; the loading gif shows until the poster
        // arrives and img_no_image shows if the load fails.
        Glide.with(holder.movieImage.context)
            .load(currentItem.movieLogoUrl)
            .placeholder(R.drawable.gif_loading_icon)
            .error(R.drawable.img_no_image)
            .into(holder.movieImage)
    }

    /**
     * Called with the index of the tapped tile in moviesList.
     */
    interface OnItemClickListener{
        fun onActionItemClick(position: Int)
    }
}
