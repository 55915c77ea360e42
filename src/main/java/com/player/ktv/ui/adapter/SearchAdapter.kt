/*
 * Shows channels in a RecyclerView and filters them by name through the Filterable interface.
 * setData keeps two lists: the displayed list, which is the caller's own list object, and a
 * private copy of all channels. Filtering reads only the copy and then rewrites the displayed list
 * and refreshes every row. Until setData is called both lists are empty, so the adapter shows
 * nothing and filtering yields nothing.
 */
package com.player.ktv.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.player.ktv.R
import com.player.ktv.data.model.ChannelPojo
import java.util.Locale

class SearchAdapter(private val listener: OnItemClickListener) : RecyclerView.Adapter<SearchAdapter.SearchHolder>(), Filterable {

    /**
     * Holds what the rows show; click positions index into this list as it is after the latest
     * filter.
     */
    private var channelsList = ArrayList<ChannelPojo>()
    private var channelsListFull = ArrayList<ChannelPojo>()

    // single click listener
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.channel_item, parent, false)
        return SearchHolder(v)
    }

    fun setData(channelsList: ArrayList<ChannelPojo>) {
        // The caller's list object itself is kept, so publishResults later clears and refills that
        // same list; setData does not notify, so rows change only after a later notify call or
        // filter.
        this.channelsList = channelsList
        // separate copy so filtering does not shrink the full list
        this.channelsListFull = ArrayList(channelsList)
    }

    override fun onBindViewHolder(holder: SearchHolder, position: Int) {
        val currentChannel = channelsList[position]
        holder.channelTitle.text = currentChannel.channelName
        Glide.with(holder.channelImage.context)
            .load(currentChannel.channelLogoUrl)
            .placeholder(R.drawable.gif_loading_icon)
            .error(R.drawable.img_no_image)
            .into(holder.channelImage)
    }

    override fun getItemCount() = channelsList.size

    inner class SearchHolder(itemView: View)
        : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val channelTitle: TextView = itemView.findViewById(R.id.channel_item_title)
        val channelImage: ImageView = itemView.findViewById(R.id.channel_item_image)
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(position)
            }
        }
    }

    override fun getFilter(): Filter {
        // Each call builds a new Filter object.
        return channelFilter()
    }

    private fun channelFilter(): Filter {
        return object : Filter() {
            /**
             * Per the Filter API this runs on a worker thread, so it only reads channelsListFull
             * and builds a new list; matching is a case-insensitive substring test on trimmed
             * text, e.g. " Sport " becomes "sport" and matches "Sports One". A null or empty
             * constraint returns all channels, and a constraint of only spaces trims to "", which
             * every name contains.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filteredList = ArrayList<ChannelPojo>()

                if (constraint == null || constraint.isEmpty()) {
                    filteredList.addAll(channelsListFull)
                } else {
                    val filterPattern = constraint.toString().lowercase(Locale.ROOT).trim()
                    for (channel in channelsListFull) {
                        if (channel.channelName.lowercase(Locale.ROOT).trim().contains(filterPattern)) {
                            filteredList.add(channel)
                        }
                    }
                }

                val results = FilterResults()
                results.values = filteredList
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                channelsList.clear()
                // The cast holds because performFiltering always stores an ArrayList<ChannelPojo>;
                // this runs on the UI thread.
                channelsList.addAll(results.values as ArrayList<ChannelPojo>)
                // The filtered rows can differ at any position, so the whole list is refreshed.
                notifyDataSetChanged()
            }
        }
    }
}
