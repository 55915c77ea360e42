/*
 * Shows each MoviePojo from the supplied list as a card with its name and poster, and forwards
 * taps to the listener as positions. Holders bind their views and click handler once at creation.
 * Binding only updates content, and Glide fetches the poster from movieLogoUrl in the background.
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

class NewMoviesAdapter(
    private val moviesList: ArrayList<MoviePojo>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<NewMoviesAdapter.NewMoviesHolder>() {

    interface OnItemClickListener {
        fun onNewItemClick(position: Int)
    }

    inner class NewMoviesHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val movieTitle: TextView = itemView.findViewById(R.id.movie_item_title)
        val movieImage: ImageView = itemView.findViewById(R.id.movie_item_image)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val position = adapterPosition
            // Reading adapterPosition at tap time keeps the index valid after inserts or removals.
            // While the holder is detached or a layout is pending, the value is NO_POSITION and
            // the tap is ignored.
            if (position != RecyclerView.NO_POSITION) {
                listener.onNewItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewMoviesHolder {
        val inflater = LayoutInflater.from(parent.context)
        return NewMoviesHolder(inflater.inflate(R.layout.movie_item, parent, false))
    }

    override fun onBindViewHolder(holder: NewMoviesHolder, position: Int) {
        val item = moviesList[position]
        holder.movieTitle.text = item.movieName

        // Glide replaces whatever request this recycled ImageView held, so a stale poster can't
        // show on this card. The loading drawable stays up until the load ends, and the error
        // drawable appears if the load fails.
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
