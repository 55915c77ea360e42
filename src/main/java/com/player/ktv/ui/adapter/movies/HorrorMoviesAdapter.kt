/*
 * Presents MoviePojo items as title-and-image cards and tells the given listener which position
 * was tapped. Holders are built once from movie_item and reused. Each bind looks up moviesList by
 * position, sets the title, and hands the poster URL to Glide. getItemCount must match that list
 * so bound positions stay in range.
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

class HorrorMoviesAdapter(
    private val moviesList: ArrayList<MoviePojo>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<HorrorMoviesAdapter.HorrorMoviesHolder>() {

    interface OnItemClickListener {
        fun onHorrorItemClick(position: Int)
    }

    inner class HorrorMoviesHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val movieTitle: TextView = itemView.findViewById(R.id.movie_item_title)
        val movieImage: ImageView = itemView.findViewById(R.id.movie_item_image)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Because only the index reaches the listener, the receiver has to read the same list
            // to find the movie. A holder without an adapter position reports NO_POSITION, and
            // that tap is not forwarded.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener.onHorrorItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorrorMoviesHolder {
        val inflater = LayoutInflater.from(parent.context)
        return HorrorMoviesHolder(inflater.inflate(R.layout.movie_item, parent, false))
    }

    override fun onBindViewHolder(holder: HorrorMoviesHolder, position: Int) {
        val item = moviesList[position]
        holder.movieTitle.text = item.movieName

        // Starting a new Glide load on a recycled ImageView clears its previous request first.
        // While the load runs the loading image is shown, and img_no_image is shown if the load
        // fails.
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
