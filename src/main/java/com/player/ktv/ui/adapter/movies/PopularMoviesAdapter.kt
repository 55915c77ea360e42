/*
 * Backs a list of popular movies with the trending card layout instead of movie_item, showing each
 * name and poster and reporting taps by index to the listener. Holders look up their views and set
 * their click handler once. Binding only fills in those views.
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

class PopularMoviesAdapter(
    private val moviesList: ArrayList<MoviePojo>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<PopularMoviesAdapter.PopularMoviesHolder>() {

    interface OnItemClickListener {
        fun onPopularItemClick(position: Int)
    }

    inner class PopularMoviesHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        /**
         * These ids belong to trending_movie_item. If the inflated layout lacks them, the non-null
         * properties make holder creation throw.
         */
        val movieTitle: TextView = itemView.findViewById(R.id.trend_movie_item_title)
        val movieImage: ImageView = itemView.findViewById(R.id.trend_movie_item_image)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // The tap position is read at the moment of the tap. Taps that give NO_POSITION, from
            // detached holders, are dropped rather than passed on.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener.onPopularItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularMoviesHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PopularMoviesHolder(inflater.inflate(R.layout.trending_movie_item, parent, false))
    }

    override fun onBindViewHolder(holder: PopularMoviesHolder, position: Int) {
        val item = moviesList[position]
        holder.movieTitle.text = item.movieName

        // A recycled ImageView has its earlier Glide load cancelled before this one starts. The
        // error image covers a failed URL.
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
