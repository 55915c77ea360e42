/*
 * Turns a list of MatchPojo entries into rows of the match_item layout, one row per element, and
 * passes each row tap to an OnItemClickListener as the row's adapter position. Each row shows both
 * team names and logos, the start time, and a status label that is always set to the ended text
 * and background. Logos are loaded through Glide with a loading placeholder and a fallback image.
 * The champion, commenter and channel lines show only when they have text, and the extra-details
 * block and separator hide when all three are empty.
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

class YesterdayMatchesAdapter(private val matchesList : ArrayList<MatchPojo>,
                              private val listener : OnItemClickListener)
    : RecyclerView.Adapter<YesterdayMatchesAdapter.MatchesHolder>() {

    /**
     * Views are looked up once per holder, and every field is nullable, so a layout without one of
     * these ids leaves that field null and binding skips it through safe calls.
     */
    inner class MatchesHolder(itemView : View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val teamOneName : TextView? = itemView.findViewById(R.id.team_one_name)
        val teamTwoName : TextView? = itemView.findViewById(R.id.team_two_name)
        val teamOneLogo : ImageView? = itemView.findViewById(R.id.team_one_logo)
        val teamTwoLogo : ImageView? = itemView.findViewById(R.id.team_two_logo)
        val matchTime : TextView? = itemView.findViewById(R.id.match_time)
        val matchStatues : TextView? = itemView.findViewById(R.id.match_statues)
        val matchCommenter : TextView? = itemView.findViewById(R.id.match_commenter)
        val matchChannel : TextView? = itemView.findViewById(R.id.match_channel)
        val matchChampion : TextView? = itemView.findViewById(R.id.match_champion)
        val matchSep : View? = itemView.findViewById(R.id.match_separator_view)
        val matchExtraDetails : LinearLayout? = itemView.findViewById(R.id.match_extra_details_layout)

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * Only the index is passed on, so the listener has to look the match up in the same list
         * this adapter was built with.
         */
        override fun onClick(p0: View?) {
            val position : Int? = adapterPosition
            // A row being removed or not yet laid out reports NO_POSITION, and a tap on it is
            // dropped.
            if (position != RecyclerView.NO_POSITION){
                position?.let { listener.onYesterdayItemClick(it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchesHolder {
        // attachToRoot is false because RecyclerView attaches the row itself after binding.
        val matchItem : View = LayoutInflater.from(parent.context).inflate(R.layout.match_item, parent, false)
        return MatchesHolder(matchItem)
    }

    override fun getItemCount(): Int {
        return matchesList.size
    }

    override fun onBindViewHolder(holder: MatchesHolder, position: Int) {
        val currentItem : MatchPojo = matchesList[position]
        holder.teamOneName?.text = currentItem.matchFirstTeamName
        holder.teamTwoName?.text = currentItem.matchSecondTeamName
        // Glide is bound to the row view, so a recycled row's new load replaces its old one; the
        // loading placeholder shows until the image arrives and logo_match shows if the load
        // fails.
        holder.teamOneLogo?.let {
            Glide.with(holder.itemView)
                .load(currentItem.matchFirstTeamLogo)
                .error(R.drawable.logo_match)
                .placeholder(R.drawable.gif_loading_icon)
                .into(it)
        }
        holder.teamTwoLogo?.let {
            Glide.with(holder.itemView)
                .load(currentItem.matchSecondTeamLogo)
                .error(R.drawable.logo_match)
                .placeholder(R.drawable.gif_loading_icon)
                .into(it)
        }

        holder.matchCommenter?.text = currentItem.matchCommenter
        holder.matchChampion?.text = currentItem.matchChampion
        holder.matchChannel?.text = currentItem.matchChannel

        // The status text and background do not depend on the bound match; every row gets the
        // ended label.
        holder.matchStatues?.text = holder.matchStatues?.context?.getString(R.string.match_ended)
        holder.matchStatues?.background = holder.matchStatues?.resources?.getDrawable(R.drawable.ended_background)

        holder.matchTime?.text = currentItem.matchStartTime

        // A recycled row may have hidden these for an earlier match, so they are shown again first.
        holder.matchChampion?.visibility = View.VISIBLE
        holder.matchCommenter?.visibility = View.VISIBLE
        holder.matchChannel?.visibility = View.VISIBLE
        holder.matchExtraDetails?.visibility = View.VISIBLE
        holder.matchSep?.visibility = View.VISIBLE
        // These checks read back the text just set on the views, so a null or empty field in the
        // match gives empty text and hides its line, and a view missing from the layout also
        // counts as empty.
        if (holder.matchChampion?.text.isNullOrEmpty()){
            holder.matchChampion?.visibility = View.GONE
        }
        if (holder.matchCommenter?.text.isNullOrEmpty()){
            holder.matchCommenter?.visibility = View.GONE
        }
        if (holder.matchChannel?.text.isNullOrEmpty()){
            holder.matchChannel?.visibility = View.GONE
        }
        // With champion "Cup" and commenter and channel empty, only the champion line, the block
        // and the separator stay visible; with all three empty, the block and separator are hidden
        // as well.
        if (holder.matchChannel?.text.isNullOrEmpty() &&
            holder.matchCommenter?.text.isNullOrEmpty() &&
            holder.matchChampion?.text.isNullOrEmpty()){
            holder.matchExtraDetails?.visibility = View.GONE
            holder.matchChampion?.visibility = View.GONE
            holder.matchCommenter?.visibility = View.GONE
            holder.matchChannel?.visibility = View.GONE
            holder.matchSep?.visibility = View.GONE
        }
    }

    /**
     * Receives the adapter position of the tapped row rather than the MatchPojo itself.
     */
    interface OnItemClickListener{
        fun onYesterdayItemClick(position: Int)
    }
}
