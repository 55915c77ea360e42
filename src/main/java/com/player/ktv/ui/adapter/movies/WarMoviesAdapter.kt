/*
 * Binds a list of movies to cards built from movie_item, each with a title and a Glide-loaded
 * poster, and passes a tapped card's position to onWarItemClick. The adapter keeps the caller's
 * list by reference, so the count and each bind show whatever the list holds at that moment.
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

class WarMoviesAdapter(private val moviesList: ArrayList<MoviePojo>, private val listener: OnItemClickListener) :
    RecyclerView.Adapter<WarMoviesAdapter.WarMoviesHolder>() {
    interface OnItemClickListener {
        fun onWarItemClick(position: Int)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): WarMoviesHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.movie_item, parent, false)
        return WarMoviesHolder(view)
    }

    override fun onBindViewHolder(holder: WarMoviesHolder, position: Int) {
        val pojo = moviesList[position]
        holder.movieTitle.text = pojo.movieName
        // Glide ties the request to the image view's context, and loading into a recycled view
        // replaces its earlier request, so a fast scroll does not show a stale poster.
        Glide.with(holder.movieImage.context)
            .load(pojo.movieLogoUrl)  // URL
            .placeholder(R.drawable.gif_loading_icon)  // Default  placeholder
            .error(R.drawable.img_no_image)  // Image to show if there's an error
            .into(holder.movieImage)
    }

    override fun getItemCount(): Int {
        return moviesList.size
    }

    inner class WarMoviesHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val movieTitle: TextView = itemView.findViewById(R.id.movie_item_title)
        val movieImage: ImageView = itemView.findViewById(R.id.movie_item_image)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // The position is read at click time, not bind time, so it stays correct after items
            // shift; NO_POSITION means the holder has no current position.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener.onWarItemClick(position)
            }
        }

    }

}
