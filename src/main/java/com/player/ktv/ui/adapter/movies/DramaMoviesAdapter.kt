/*
 * Renders MoviePojo entries as cards showing a title and a poster, and reports taps to a listener
 * by position. Each holder finds its two views and installs its click handler once, when it is
 * created. Binding then only copies the name and starts a Glide poster load, so reused holders
 * stay cheap.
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

import java.util.ArrayList

class DramaMoviesAdapter(
    private val moviesList: ArrayList<MoviePojo>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<DramaMoviesAdapter.DramaMoviesHolder>() {

    interface OnItemClickListener {
        fun onDramaItemClick(position: Int)
    }

    inner class DramaMoviesHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val movieTitle: TextView = itemView.findViewById(R.id.movie_item_title)
        val movieImage: ImageView = itemView.findViewById(R.id.movie_item_image)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // The position is read at tap time so it matches the current order of items.
            // NO_POSITION means the holder is detached or waiting for layout, and such a tap is
            // ignored.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener.onDramaItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DramaMoviesHolder {
        val inflater = LayoutInflater.from(parent.context)
        return DramaMoviesHolder(inflater.inflate(R.layout.movie_item, parent, false))
    }

    override fun onBindViewHolder(holder: DramaMoviesHolder, position: Int) {
        val item = moviesList[position]
        holder.movieTitle.text = item.movieName

        // Glide drops any pending request on a recycled ImageView, so a poster from an earlier row
        // cannot land on this one. The error image covers failed loads.
        Glide.with(holder.movieImage.context)
            .load(item.movieLogoUrl)
            .placeholder(R.drawable.gif_loading_icon)
            .error(R.drawable.img_no_image)
            .into(holder.movieImage)
    }

    override fun getItemCount(): Int {
        return moviesList.size
    }
}
