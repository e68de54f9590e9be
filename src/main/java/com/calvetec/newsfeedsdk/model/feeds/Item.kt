package com.calvetec.newsfeedsdk.model.feeds

import android.view.View
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.calvetec.newsfeedsdk.R
import com.calvetec.newsfeedsdk.model.PlayerItem
import com.calvetec.newsfeedsdk.model.Thumbnail
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import de.hdodenhof.circleimageview.CircleImageView

/**
 * One item of a feed card: a post, a tab, a cricket match, a player or a coin, depending on the
 * card type. Fields a card type does not use stay null.
 */
data class Item(
    // post
    @Expose @SerializedName("id") var id: String? = null,
    @Expose @SerializedName("post_id") var postId: String? = null,
    @Expose @SerializedName("link") var link: String? = null,
    @Expose @SerializedName("platform") var platform: String? = null,
    @Expose @SerializedName("published_on") var publishedOn: String? = null,
    @Expose @SerializedName("publisher_name") var publisherName: String? = null,
    @Expose @SerializedName("publisher_profile_pic") var publisherProfilePic: String? = null,
    @Expose @SerializedName("publisher_id") var publisherId: String? = null,
    @Expose @SerializedName("reactions_count") var reactionsCount: ReactionsCount? = null,
    @Expose @SerializedName("app_comments") var appComments: Int? = null,
    @Expose @SerializedName("interest") var interest: String? = null,
    @Expose @SerializedName("thumbnails") var thumbnails: Thumbnail? = null,
    @Expose @SerializedName("is_video") var isVideo: Boolean? = null,
    @Expose @SerializedName("is_reacted") var isReacted: String? = null,
    @Expose @SerializedName("is_following_publisher") var isFollowingPublisher: Boolean? = null,
    @Expose @SerializedName("content") var content: Content? = null,
    // tab
    @Expose @SerializedName("key_id") var key_id: String? = null,
    @Expose @SerializedName("value") var value: String? = null,
    var selected: Boolean = false,
    // cricket match
    @Expose @SerializedName("matchfile") var matchfile: String? = null,
    @Expose @SerializedName("seriesname") var seriesname: String? = null,
    @Expose @SerializedName("teama") var teama: String? = null,
    @Expose @SerializedName("teamb") var teamb: String? = null,
    @Expose @SerializedName("teama_Id") var teama_Id: String? = null,
    @Expose @SerializedName("teamb_Id") var teamb_Id: String? = null,
    @Expose @SerializedName("teama_image") var teama_image: String? = null,
    @Expose @SerializedName("teamb_image") var teamb_image: String? = null,
    @Expose @SerializedName("matchdate_ist") var matchdate_ist: String? = null,
    @Expose @SerializedName("equation") var equation: String? = null,
    @Expose @SerializedName("inn_score_1") var inn_score_1: String? = null,
    @Expose @SerializedName("inn_score_2") var inn_score_2: String? = null,
    @Expose @SerializedName("inn_score_3") var inn_score_3: String? = null,
    @Expose @SerializedName("inn_score_4") var inn_score_4: String? = null,
    // rankings and tables
    @Expose @SerializedName("players") var players: ArrayList<PlayerItem>? = null,
    @Expose @SerializedName("cells") var cells: List<String>? = null,
    // account
    @Expose @SerializedName("fullname") var fullname: String? = null,
    @Expose @SerializedName("profile_pic") var profilePic: String? = null,
    // coin
    @Expose @SerializedName("coin_name") var coinName: String? = null,
    @Expose @SerializedName("coin_symbol") var coinSymbol: String? = null,
    @Expose @SerializedName("image") var image: String? = null,
    @Expose @SerializedName("current_price") var currentPrice: Double? = null,
    @Expose @SerializedName("price_change_percentage_24h") var priceChangePercentage24h: Double? = null,
    @Expose @SerializedName("links") var links: Links? = null
) {
    // Per-kind reaction totals. A kind absent from the response stays 0 because Gson uses the
    // no-argument constructor Kotlin emits when every parameter has a default.
    data class ReactionsCount(
        @Expose @SerializedName("like_count") var likeCount: Int = 0,
        @Expose @SerializedName("angry_count") var angryCount: Int = 0,
        @Expose @SerializedName("laugh_count") var laughCount: Int = 0,
        @Expose @SerializedName("love_count") var loveCount: Int = 0,
        @Expose @SerializedName("sad_count") var sadCount: Int = 0,
        @Expose @SerializedName("wow_count") var wowCount: Int = 0
    )

    /**
     * A coin's web links.
     */
    data class Links(
        @Expose @SerializedName("homepage") var homepage: String? = null,
        @Expose @SerializedName("explorer") var explorer: String? = null
    )

    // Binding adapters the generated bindings call for item fields.
    companion object {
        @JvmStatic
        fun setImage(view: ImageView, url: String?) {
            // A team flag. The flag icon shows while loading and again when the URL is null or
            // fails.
            Glide.with(view.context).load(url).placeholder(R.drawable.ic_flag).error(R.drawable.ic_flag).into(view)
        }

        /**
         * Loads a profile picture; when it fails, the view with the given id shows the name's
         * initial instead (if it is a text view).
         */
        @JvmStatic
        fun setImage(view: ImageView, url: String?, name: String?, @IdRes id: Int) {
            // The initial's text view is looked up among surrounding views, not inside view.
            val initial = Card.findNear<View>(view, id)
            // The initial fallback needs a CircleImageView, an AppCompatTextView at id and a
            // non-empty name. Otherwise the user icon shows while loading and on failure.
            if (view is CircleImageView && initial is AppCompatTextView && !name.isNullOrEmpty()) {
                Card.loadPublisherImage(view, url, initial, name)
            } else {
                Glide.with(view.context).load(url).placeholder(R.drawable.ic_user).error(R.drawable.ic_user).into(view)
            }
        }

        @JvmStatic
        fun setVisibility(view: View, visible: Boolean) {
            // GONE releases the view's space, so the views after it move up.
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun tabVisibility(view: View, selected: Boolean) {
            // INVISIBLE keeps the view's space, so tabs do not shift when the selection moves.
            view.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        }
    }
}
