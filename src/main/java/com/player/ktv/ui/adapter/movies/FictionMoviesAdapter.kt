/*
 * Fills movie_item cards with the name and poster of each MoviePojo in moviesList and passes taps
 * on as positions. View lookups and the click handler are set up once per holder in its init
 * block. onBindViewHolder only reassigns the content for whichever item the holder now shows.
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

class FictionMoviesAdapter(
    private val moviesList: ArrayList<MoviePojo>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<FictionMoviesAdapter.FictionMoviesHolder>() {

    interface OnItemClickListener {
        fun onFictionItemClick(position: Int)
    }

    inner class FictionMoviesHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val movieTitle: TextView = itemView.findViewById(R.id.movie_item_title)
        val movieImage: ImageView = itemView.findViewById(R.id.movie_item_image)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // The index is taken when the tap happens rather than stored at bind time, so it stays
            // right after items move. A NO_POSITION result means the holder has no current item,
            // and the tap is dropped.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener.onFictionItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FictionMoviesHolder {
        val inflater = LayoutInflater.from(parent.context)
        return FictionMoviesHolder(inflater.inflate(R.layout.movie_item, parent, false))
    }

    override fun onBindViewHolder(holder: FictionMoviesHolder, position: Int) {
        val item = moviesList[position]
        holder.movieTitle.text = item.movieName

        // The loading animation shows until Glide finishes, and img_no_image replaces it on
        // failure. Reusing the ImageView cancels the request it had before, so an old poster never
        // lands late.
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
