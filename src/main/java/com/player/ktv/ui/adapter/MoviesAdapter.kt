/*
 * Binds movie records to RecyclerView rows showing a title and a Glide-loaded image, and forwards
 * row taps to a listener as adapter positions.
 */
package com.player.ktv.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.player.ktv.R
import com.player.ktv.data.model.MoviePojo

/**
 * moviesList is read by index on each bind and count, so changes the caller makes to it need a
 * notify call on this adapter.
 */
class MoviesAdapter(private val moviesList: ArrayList<MoviePojo>,
                    private val listener: OnItemClickListener): RecyclerView.Adapter<MoviesAdapter.MoviesHolder>() {

    // single click listener
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    inner class MoviesHolder(itemView: View)
        : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val movieTitle: TextView = itemView.findViewById(R.id.movie_item_title)
        val movieImage: ImageView = itemView.findViewById(R.id.movie_item_image)
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Read at tap time; NO_POSITION taps, from rows being removed or not yet laid out
            // after a data change, are ignored.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoviesHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.movie_item, parent, false)
        return MoviesHolder(v)
    }

    override fun onBindViewHolder(holder: MoviesHolder, position: Int) {
        val currentItem = moviesList[position]
        holder.movieTitle.text = currentItem.movieName
        // Loading into a reused ImageView replaces its earlier request, so a recycled row never
        // keeps the previous movie's image; img_no_image shows when the load fails.
        Glide.with(holder.movieImage.context)
            .load(currentItem.movieLogoUrl)
            .placeholder(R.drawable.gif_loading_icon)
            .error(R.drawable.img_no_image)
            .into(holder.movieImage) // to set image url
    }

    override fun getItemCount() = moviesList.size
}
