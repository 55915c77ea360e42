/*
 * Fills match rows with team names, logos, start time, a status and an optional details section,
 * and passes taps back as row positions. Every view lookup is nullable, and binding uses safe
 * calls, so a row whose layout lacks an id simply skips that field. Each bind sets the status to
 * the not-started text and background whatever the match holds. It then decides which of champion,
 * commenter and channel to show, and hides the whole details section when all three are empty.
 */
package com.player.ktv.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.player.ktv.R
import com.player.ktv.data.model.MatchPojo

import java.util.ArrayList

class TomorrowMatchesAdapter constructor(matchesList: ArrayList<MatchPojo>, listener: OnItemClickListener) :
    RecyclerView.Adapter<TomorrowMatchesAdapter.MatchesHolder>(){

    private val matchesList: ArrayList<MatchPojo>
    private val listener: OnItemClickListener

    inner class MatchesHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        /**
         * findViewById returns null when the id is not in the inflated layout, so each reference
         * is kept nullable and never asserted.
         */
        val teamOneName: TextView? = itemView.findViewById(R.id.team_one_name)
        val teamTwoName: TextView? = itemView.findViewById(R.id.team_two_name)
        val teamOneLogo: ImageView? = itemView.findViewById(R.id.team_one_logo)
        val teamTwoLogo: ImageView? = itemView.findViewById(R.id.team_two_logo)
        val matchTime: TextView? = itemView.findViewById(R.id.match_time)
        val matchStatues: TextView? = itemView.findViewById(R.id.match_statues)
        val matchCommenter: TextView? = itemView.findViewById(R.id.match_commenter)
        val matchChannel: TextView? = itemView.findViewById(R.id.match_channel)
        val matchChampion: TextView? = itemView.findViewById(R.id.match_champion)
        val matchSep: View? = itemView.findViewById(R.id.match_separator_view)
        val matchExtraDetails: LinearLayout? = itemView.findViewById(R.id.match_extra_details_layout)

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * The index is read at tap time and ignored while it is NO_POSITION, such as during a
         * removal animation.
         */
        override fun onClick(v: View?) {
            val pos: Int = adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                listener.onTomorrowItemClick(pos)
            }
        }

    }

    init {
        this.matchesList = matchesList
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchesHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.match_item, parent, false)
        return MatchesHolder(itemView)
    }

    override fun onBindViewHolder(holder: MatchesHolder, position: Int) {
        val current: MatchPojo = matchesList[position]
        holder.teamOneName?.text = current.matchFirstTeamName
        holder.teamTwoName?.text = current.matchSecondTeamName

        // The null check lets the compiler smart-cast the val to a non-null ImageView for into.
        // Passing the row view to Glide ties the request to whatever hosts that view.
        if (holder.teamOneLogo != null) {

            Glide.with(holder.itemView)
                .load(current.matchFirstTeamLogo)
                .error(R.drawable.logo_match)
                .placeholder(R.drawable.gif_loading_icon)
                .into(holder.teamOneLogo)
        }

        if (holder.teamTwoLogo != null) {

            Glide.with(holder.itemView)
                .load(current.matchSecondTeamLogo)
                .error(R.drawable.logo_match)
                .placeholder(R.drawable.gif_loading_icon)
                .into(holder.teamTwoLogo)
        }

        holder.matchCommenter?.text = current.matchCommenter
        holder.matchChampion?.text = current.matchChampion
        holder.matchChannel?.text = current.matchChannel

        // Nothing from current is read here, so every row shows the same not-started status and
        // background.
        holder.matchStatues?.text = holder.matchStatues?.context?.getString(R.string.match_not_started)
        holder.matchStatues?.background = holder.matchStatues?.resources?.getDrawable(R.drawable.not_started_background)

        holder.matchTime?.text = current.matchStartTime

        // A recycled row may have hidden these for an earlier match, so they are shown again first.
        holder.matchChampion?.visibility = View.VISIBLE
        holder.matchCommenter?.visibility = View.VISIBLE
        holder.matchChannel?.visibility = View.VISIBLE
        holder.matchExtraDetails?.visibility = View.VISIBLE
        holder.matchSep?.visibility = View.VISIBLE
        // Each check reads the text that was just assigned, so a null or empty field hides its own
        // view. For example, champion "Cup", commenter "" and channel null leave only the champion
        // visible, while the details layout and separator stay shown.
        if (holder.matchChampion?.text.isNullOrEmpty())
            holder.matchChampion?.visibility = View.GONE

        if(holder.matchCommenter?.text.isNullOrEmpty())
            holder.matchCommenter?.visibility = View.GONE

        if(holder.matchChannel?.text.isNullOrEmpty())
            holder.matchChannel?.visibility = View.GONE

        // nothing extra to show: hide the whole details section
        if(holder.matchChannel?.text.isNullOrEmpty()) {
            if(holder.matchCommenter?.text.isNullOrEmpty()){
                if(holder.matchChampion?.text.isNullOrEmpty()) {
                    holder.matchExtraDetails?.visibility = View.GONE
                    holder.matchChampion?.visibility = View.GONE
                    holder.matchCommenter?.visibility = View.GONE
                    holder.matchChannel?.visibility = View.GONE
                    holder.matchSep?.visibility = View.GONE
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return matchesList.size
    }

    /**
     * The index refers to the list given to the constructor, and the callback name lets one
     * receiver tell these taps apart from other adapters' callbacks.
     */
    interface OnItemClickListener {
        fun onTomorrowItemClick(position: Int)
    }
}
