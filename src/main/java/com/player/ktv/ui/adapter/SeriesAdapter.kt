/*
 * Shows series rows in a RecyclerView, each with a name, a label and a logo that Glide loads, and
 * passes taps back to the caller as row positions. The adapter holds the list it was given and
 * reads it on every bind and count, so the caller owns that list and must notify the adapter after
 * changing it. Each holder makes itself the click listener of its row when it is created.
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
import com.player.ktv.data.model.SeriesPojo

import java.util.ArrayList

class SeriesAdapter constructor(seriesList: ArrayList<SeriesPojo>, listener: OnItemClickListener) :
    RecyclerView.Adapter<SeriesAdapter.SeriesHolder>() {

    private val seriesList: ArrayList<SeriesPojo>
    private val listener: OnItemClickListener

    inner class SeriesHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val seriesTitle: TextView = itemView.findViewById(R.id.series_item_title)
        val seriesLabel: TextView = itemView.findViewById(R.id.series_item_label)
        val seriesImage: ImageView = itemView.findViewById(R.id.series_item_image)

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * The position is read when the tap happens rather than saved at bind time, so a row that
         * has moved reports its current index. NO_POSITION appears while a row is being removed or
         * before layout finishes, and such taps are dropped.
         */
        override fun onClick(v: View?) {
            val pos: Int = adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                listener.onItemClick(pos)
            }
        }
    }

    init {
        this.seriesList = seriesList
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeriesHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.series_item, parent, false)
        return SeriesHolder(itemView)
    }

    override fun onBindViewHolder(holder: SeriesHolder, position: Int) {
        val current: SeriesPojo = seriesList[position]
        holder.seriesTitle.text = current.seriesName
        holder.seriesLabel.text = current.seriesLabel
        // The loading image shows until the logo arrives, and the no-image drawable replaces it if
        // the load fails.
        Glide.with(holder.seriesImage.context)
            .load(current.seriesLogoUrl)
            .placeholder(R.drawable.gif_loading_icon)
            .error(R.drawable.img_no_image)
            .into(holder.seriesImage)

    }

    override fun getItemCount(): Int {
        return seriesList.size
    }

    /**
     * The position is an index into the list passed to the constructor, so the receiver looks the
     * item up in that same list.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
