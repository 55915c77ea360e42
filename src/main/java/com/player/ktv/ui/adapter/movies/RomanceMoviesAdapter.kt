/*
 * Shows movies as cards with a title and a Glide-loaded poster, and reports taps by list position.
 * The RecyclerView creates holders from movie_item and binds each position from moviesList. Each
 * holder is its own card's click listener and passes the tapped position to onRomanceItemClick.
 * The list is held by reference and read on every count and bind, so whoever changes it must
 * notify the adapter.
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

class RomanceMoviesAdapter(
    private val moviesList: ArrayList<MoviePojo>,
    private val listener: OnItemClickListener
) :
    RecyclerView.Adapter<RomanceMoviesAdapter.RomanceMoviesHolder>() {
    /**
     * Implemented by the host; the position indexes the same list that was handed to this adapter.
     */
    interface OnItemClickListener {
        fun onRomanceItemClick(position: Int)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RomanceMoviesHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.movie_item, parent, false)
        return RomanceMoviesHolder(view)
    }

    override fun onBindViewHolder(holder: RomanceMoviesHolder, position: Int) {
        val pojo = moviesList[position]
        holder.movieTitle.text = pojo.movieName
        Glide.with(holder.movieImage.context)
            .load(pojo.movieLogoUrl)  // URL
            .placeholder(R.drawable.gif_loading_icon)  // Default  placeholder
            .error(R.drawable.img_no_image)  // Image to show if there's an error
            .into(holder.movieImage)
    }

    override fun getItemCount(): Int {
        return moviesList.size
    }

    inner class RomanceMoviesHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val movieTitle: TextView = itemView.findViewById(R.id.movie_item_title)
        val movieImage: ImageView = itemView.findViewById(R.id.movie_item_image)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // adapterPosition is NO_POSITION while the item is being removed or a layout is
            // pending; such taps are dropped rather than sent with an invalid index.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener.onRomanceItemClick(position)
            }
        }

    }

}
