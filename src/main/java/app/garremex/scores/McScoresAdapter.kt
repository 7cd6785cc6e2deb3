/*
 * Turns the shared PlayerSummary list into three kinds of match rows: a first-throw row, a
 * per-visit dart score row, and the leg summary row drawn by BaseScoresAdapter. onCreateViewHolder
 * picks a layout by the item's viewType, and onBindViewHolder dispatches on the same number,
 * casting holder and item to the matching types. In a dart score row, the side that threw gets the
 * larger white main score, its icon, throw text and dart scores, while the other side's texts are
 * cleared and its icon hidden. The centre label switches between a colon and a leg-won message.
 */
package app.garremex.scores

import android.content.Context
import android.text.Html
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.data.model.PlayerSummary.DartScoreItem
import app.data.model.PlayerSummary.FirstThrowItem
import app.viewholders.BaseViewHolder
import app.viewholders.ScoreboardViewHolder
import app.viewholders.SummaryViewHolder
import tv.pdc.app.R

internal class McScoresAdapter(
    private val context: Context
) : BaseScoresAdapter(context) {

    // View types: 1 = first throw, 2 = dart score, 3 = leg score details.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val root: View
        // Types 1 and 2 share the dart layout and holder type. Any other type gets an empty
        // layout, which onBindViewHolder also hides.
        return when (viewType) {
            1 -> {
                root = LayoutInflater.from(parent.context).inflate(R.layout.view_mc_scores_dart_item, parent, false)
                ScoreboardViewHolder(root)
            }
            2 -> {
                root = LayoutInflater.from(parent.context).inflate(R.layout.view_mc_scores_dart_item, parent, false)
                ScoreboardViewHolder(root)
            }
            3 -> {
                root = LayoutInflater.from(parent.context).inflate(R.layout.view_mc_scores_leg_score_details_item, parent, false)
                SummaryViewHolder(root)
            }
            else -> {
                root = LayoutInflater.from(parent.context).inflate(R.layout.view_empty_item, parent, false)
                ScoreboardViewHolder(root)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Set before dispatch because every bind helper reads the item back from the holder. The
        // casts below rely on onCreateViewHolder having built the matching holder for the same
        // view type.
        holder.item = items[position]

        when (holder.itemViewType) {
            1 -> bindFirstThrow(holder as ScoreboardViewHolder)
            2 -> bindScoreItem(holder as ScoreboardViewHolder)
            3 -> bindLegScore(holder as SummaryViewHolder)
            else -> {
                holder.rootView.visibility = View.GONE
            }
        }
    }

    /**
     * The side that throws first gets the blue-tinted oche icon and the other icon is cleared. Any
     * side other than "home" counts as away. Both main scores are reset to white at 20sp, so sizes
     * left by a recycled dart row do not carry over.
     */
    private fun bindFirstThrow(holder: ScoreboardViewHolder) {
        val item = holder.item as FirstThrowItem

        val isHome = item.side == "home"

        if (isHome) {
            setIconWithTint(holder.homeIcon, R.drawable.ic_iconoche, blueColor)
            setIconWithTint(holder.awayIcon, null, null)
        } else {
            setIconWithTint(holder.awayIcon, R.drawable.ic_iconoche, blueColor)
            setIconWithTint(holder.homeIcon, null, null)
        }

        holder.homeMainScore.setTextColor(whiteColor)
        holder.homeMainScore.setTextSize(COMPLEX_UNIT_SP, 20.0f)

        holder.awayMainScore.setTextColor(whiteColor)
        holder.awayMainScore.setTextSize(COMPLEX_UNIT_SP, 20.0f)

        holder.homeMainScore.text = item.homeText
        holder.awayMainScore.text = item.awayText
    }

    /**
     * The centre label and the side styling are set on every bind, because a holder may be reused
     * for a different item.
     */
    private fun bindScoreItem(holder: ScoreboardViewHolder) {
        val item = holder.item as DartScoreItem

        setScoreText(item.awayMainScore, holder.awayMainScore)
        setScoreText(item.homeMainScore, holder.homeMainScore)

        if (item.isLegWon) {
            bindLegWon(holder)
        } else {
            bindColon(holder)
        }

        if (isHomeSide(item)) {
            bindHomeSide(item, holder)
        } else {
            bindAwaySide(item, holder)
        }
    }

    private fun isHomeSide(item: DartScoreItem) = item.side == "home"

    /**
     * Shown between scores while the leg is still in play: a black colon at 28sp.
     */
    private fun bindColon(holder: ScoreboardViewHolder) {
        holder.centerLabel.text = context.getString(R.string.colon)
        holder.centerLabel.setTextColor(blackColor)
        holder.centerLabel.setTextSize(COMPLEX_UNIT_SP, 28.0f)
    }

    private fun bindLegWon(holder: ScoreboardViewHolder) {
        // The string resource holds HTML markup, which fromHtml turns into styled text.
        holder.centerLabel.text = Html.fromHtml(context.getString(R.string.mc_centre_leg_won))
        holder.centerLabel.setTextColor(whiteColor)
        holder.centerLabel.setTextSize(COMPLEX_UNIT_SP, 14.0f)
    }

    /**
     * The thrower's main score is drawn at 20sp in white and the other at 16sp in grey. The other
     * side's total and dart texts are emptied, and its icon is made INVISIBLE, which keeps its
     * space so the columns do not shift.
     */
    private fun bindHomeSide(item: DartScoreItem, holder: ScoreboardViewHolder) {
        bindThrowResult(item, holder.homeIcon, holder.homeTotalScore)
        setScoreText(item.score, holder.homeScores)

        holder.homeMainScore.setTextColor(whiteColor)
        holder.awayMainScore.setTextColor(greyColor)

        holder.homeMainScore.setTextSize(COMPLEX_UNIT_SP, 20.0f)
        holder.awayMainScore.setTextSize(COMPLEX_UNIT_SP, 16.0f)

        holder.awayTotalScore.text = ""
        holder.awayScores.text = ""

        holder.awayIcon.visibility = View.INVISIBLE
        holder.homeIcon.visibility = View.VISIBLE
    }

    /**
     * Mirrors bindHomeSide with the two sides swapped.
     */
    private fun bindAwaySide(item: DartScoreItem, holder: ScoreboardViewHolder) {
        bindThrowResult(item, holder.awayIcon, holder.awayTotalScore)
        setScoreText(item.score, holder.awayScores)

        holder.homeMainScore.setTextColor(greyColor)
        holder.awayMainScore.setTextColor(whiteColor)

        holder.homeMainScore.setTextSize(COMPLEX_UNIT_SP, 16.0f)
        holder.awayMainScore.setTextSize(COMPLEX_UNIT_SP, 20.0f)

        holder.homeTotalScore.text = ""
        holder.homeScores.text = ""

        holder.awayIcon.visibility = View.VISIBLE
        holder.homeIcon.visibility = View.INVISIBLE
    }

    /**
     * With no throwInfo, nothing here is updated. Bust is checked before 180, so an item marked as
     * both shows as a bust.
     */
    private fun bindThrowResult(item: DartScoreItem, iconView: ImageView, totalTextView: TextView) {
        if (item.throwInfo == null) {
            return
        }
        when {
            item.isBust -> bindBust(iconView, totalTextView)
            item.isOneEighty -> bindOneEighty(item, iconView, totalTextView)
            else -> bindInPlayDart(item, totalTextView, iconView)
        }
    }

    /**
     * An ordinary visit shows the blue in-play dart icon with the player's name in blue.
     */
    private fun bindInPlayDart(item: DartScoreItem, totalTextView: TextView, iconView: ImageView) {
        setIconWithTint(iconView, R.drawable.ic_inplaydart_blu, null)
        totalTextView.text = item.playerName
        totalTextView.setTextColor(blueColor)
    }

    /**
     * A bust shows the bust icon with the bust string in red instead of a name.
     */
    private fun bindBust(iconView: ImageView, totalTextView: TextView) {
        setIconWithTint(iconView, R.drawable.ic_bust, null)
        totalTextView.text = context.getString(R.string.bust)
        totalTextView.setTextColor(redColor)
    }

    /**
     * A 180 shows its icon with the player's name in yellow.
     */
    private fun bindOneEighty(item: DartScoreItem, iconView: ImageView, totalTextView: TextView) {
        setIconWithTint(iconView, R.drawable.ic_180, null)
        totalTextView.text = item.playerName
        totalTextView.setTextColor(yellowColor)
    }
}
