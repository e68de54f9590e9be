package com.calvetec.newsfeedsdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvetec.newsfeedsdk.databinding.ItemAdLayoutBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemAdLayoutLargeBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemAddInterestBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemBallBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemChooseInterestBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemCoinLinksBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemCoinMarketBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemCoinOverviewBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemCommentaryBallByBallBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemCommentaryCommentBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemCommentaryOverBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemCommentaryTabBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemCricketHomeViewBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemCricketTabBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemCryptoGainersBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemCryptoPodcastsBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemCryptoSearchBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemCryptoTabBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemCryptoWatchlistBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemDescriptionBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemEmptyBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemFeedBigBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemFeedHashtagsBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemFeedInterestBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemFeedLanguageBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemFeedPostCategoryBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemFeedPostsCategoryCardBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemFeedReelsCardBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemFeedReportIssueBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemFeedVideoBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemFeedVideoHorizontalBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemFeedVideosHorizontalCardBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemHashtagsCircleBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemHashtagsPlatformBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemInterestBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemInterestsCardBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemLanguageCardBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemLanguagesBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemLiveMatchBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemLiveMatchesViewBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemLoadMoreBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemMediaImageBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemMediaPodcastBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemNewsFeedSmallBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemPastMatchBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemPlayerCommentaryBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemPlayerRankingBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemPlayerScoreBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemPopularAccountBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemPopularAccountCardBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemPreferenceBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemRatingCardBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemReelBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemRelatedNativePostBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemSearchStickyHeaderBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemSearchStickyIconBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemShareCardBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemTableTitleBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemTitleBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemTitleIconBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemUpcomingMatchBindingImpl;
import com.calvetec.newsfeedsdk.databinding.ItemVideoBigBindingImpl;
import com.calvetec.newsfeedsdk.databinding.LayoutCryptoGainersBindingImpl;
import com.calvetec.newsfeedsdk.databinding.LayoutCryptoWatchlistBindingImpl;
import com.calvetec.newsfeedsdk.databinding.RowPlayerRankingViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids from R.layout to their ViewDataBinding classes, and view tags back to
 * layout ids. Each of the 65 layouts appears in four places that must agree: a LAYOUT_ constant,
 * an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in one of the two internalGetViewDataBinding
 * methods, and a tag entry in InnerLayoutIdLookup. If a layout is added to or removed from only
 * some of them, it either goes unbound or makes binding throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids are dense and start at 1, never 0, because SparseIntArray.get returns 0 for a
   * missing key. In getDataBinder, 0 therefore means "not a layout of this mapper". The ids also
   * drive the bucket arithmetic there, so any renumbering must keep them contiguous from 1.
   */
  private static final int LAYOUT_ITEMADLAYOUT = 1;

  private static final int LAYOUT_ITEMADLAYOUTLARGE = 2;

  private static final int LAYOUT_ITEMADDINTEREST = 3;

  private static final int LAYOUT_ITEMBALL = 4;

  private static final int LAYOUT_ITEMCHOOSEINTEREST = 5;

  private static final int LAYOUT_ITEMCOINLINKS = 6;

  private static final int LAYOUT_ITEMCOINMARKET = 7;

  private static final int LAYOUT_ITEMCOINOVERVIEW = 8;

  private static final int LAYOUT_ITEMCOMMENTARYBALLBYBALL = 9;

  private static final int LAYOUT_ITEMCOMMENTARYOVER = 10;

  private static final int LAYOUT_ITEMCOMMENTARYTAB = 11;

  private static final int LAYOUT_ITEMCRICKETHOMEVIEW = 12;

  private static final int LAYOUT_ITEMCRICKETTAB = 13;

  private static final int LAYOUT_ITEMCRYPTOGAINERS = 14;

  private static final int LAYOUT_ITEMCRYPTOPODCASTS = 15;

  private static final int LAYOUT_ITEMCRYPTOSEARCH = 16;

  private static final int LAYOUT_ITEMCRYPTOTAB = 17;

  private static final int LAYOUT_ITEMCRYPTOWATCHLIST = 18;

  private static final int LAYOUT_ITEMDESCRIPTION = 19;

  private static final int LAYOUT_ITEMEMPTY = 20;

  private static final int LAYOUT_ITEMFEEDBIG = 21;

  private static final int LAYOUT_ITEMFEEDHASHTAGS = 22;

  private static final int LAYOUT_ITEMFEEDINTEREST = 23;

  private static final int LAYOUT_ITEMFEEDLANGUAGE = 24;

  private static final int LAYOUT_ITEMFEEDPOSTCATEGORY = 25;

  private static final int LAYOUT_ITEMFEEDPOSTSCATEGORYCARD = 26;

  private static final int LAYOUT_ITEMFEEDREELSCARD = 27;

  private static final int LAYOUT_ITEMFEEDREPORTISSUE = 28;

  private static final int LAYOUT_ITEMFEEDVIDEO = 29;

  private static final int LAYOUT_ITEMFEEDVIDEOHORIZONTAL = 30;

  private static final int LAYOUT_ITEMFEEDVIDEOSHORIZONTALCARD = 31;

  private static final int LAYOUT_ITEMHASHTAGSCIRCLE = 32;

  private static final int LAYOUT_ITEMHASHTAGSPLATFORM = 33;

  private static final int LAYOUT_ITEMINTEREST = 34;

  private static final int LAYOUT_ITEMINTERESTSCARD = 35;

  private static final int LAYOUT_ITEMLANGUAGECARD = 36;

  private static final int LAYOUT_ITEMLANGUAGES = 37;

  private static final int LAYOUT_ITEMLIVEMATCH = 38;

  private static final int LAYOUT_ITEMLIVEMATCHESVIEW = 39;

  private static final int LAYOUT_ITEMLOADMORE = 40;

  private static final int LAYOUT_ITEMMEDIAIMAGE = 41;

  private static final int LAYOUT_ITEMMEDIAPODCAST = 42;

  private static final int LAYOUT_ITEMNEWSFEEDSMALL = 43;

  private static final int LAYOUT_ITEMPASTMATCH = 44;

  private static final int LAYOUT_ITEMPLAYERCOMMENTARY = 45;

  private static final int LAYOUT_ITEMPLAYERRANKING = 46;

  private static final int LAYOUT_ITEMPLAYERSCORE = 47;

  private static final int LAYOUT_ITEMPOPULARACCOUNT = 48;

  private static final int LAYOUT_ITEMPOPULARACCOUNTCARD = 49;

  /**
   * Id 50 is the last one served by internalGetViewDataBinding0: (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ITEMPREFERENCE = 50;

  /**
   * Id 51 is the first one served by internalGetViewDataBinding1: (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMRATINGCARD = 51;

  private static final int LAYOUT_ITEMREEL = 52;

  private static final int LAYOUT_ITEMRELATEDNATIVEPOST = 53;

  private static final int LAYOUT_ITEMSEARCHSTICKYHEADER = 54;

  private static final int LAYOUT_ITEMSEARCHSTICKYICON = 55;

  private static final int LAYOUT_ITEMSHARECARD = 56;

  private static final int LAYOUT_ITEMTABLETITLE = 57;

  private static final int LAYOUT_ITEMTITLE = 58;

  private static final int LAYOUT_ITEMTITLEICON = 59;

  private static final int LAYOUT_ITEMUPCOMINGMATCH = 60;

  private static final int LAYOUT_ITEMVIDEOBIG = 61;

  private static final int LAYOUT_LAYOUTCRYPTOGAINERS = 62;

  private static final int LAYOUT_LAYOUTCRYPTOWATCHLIST = 63;

  /**
   * 65 (item_commentary_comment, added after the others) is both the highest id and the layout
   * count. The initial capacities of INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys use
   * the same number. Ids above 100
   * would fall into a bucket that getDataBinder has no case for.
   */
  private static final int LAYOUT_ROWPLAYERRANKINGVIEW = 64;

  private static final int LAYOUT_ITEMCOMMENTARYCOMMENT = 65;

  /**
   * Keyed by R.layout resource id, with the internal id as the value. Filled once in the static
   * block below and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(65);

  static {
    // The order of the puts does not matter. Each resource id is a distinct key, and a repeated
    // key would keep only the last value put.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad_layout, LAYOUT_ITEMADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad_layout_large, LAYOUT_ITEMADLAYOUTLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_interest, LAYOUT_ITEMADDINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ball, LAYOUT_ITEMBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_interest, LAYOUT_ITEMCHOOSEINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coin_links, LAYOUT_ITEMCOINLINKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coin_market, LAYOUT_ITEMCOINMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coin_overview, LAYOUT_ITEMCOINOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_commentary_ball_by_ball, LAYOUT_ITEMCOMMENTARYBALLBYBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_commentary_over, LAYOUT_ITEMCOMMENTARYOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_commentary_tab, LAYOUT_ITEMCOMMENTARYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cricket_home_view, LAYOUT_ITEMCRICKETHOMEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cricket_tab, LAYOUT_ITEMCRICKETTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crypto_gainers, LAYOUT_ITEMCRYPTOGAINERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crypto_podcasts, LAYOUT_ITEMCRYPTOPODCASTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crypto_search, LAYOUT_ITEMCRYPTOSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crypto_tab, LAYOUT_ITEMCRYPTOTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crypto_watchlist, LAYOUT_ITEMCRYPTOWATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_description, LAYOUT_ITEMDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty, LAYOUT_ITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_big, LAYOUT_ITEMFEEDBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_hashtags, LAYOUT_ITEMFEEDHASHTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_interest, LAYOUT_ITEMFEEDINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_language, LAYOUT_ITEMFEEDLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_post_category, LAYOUT_ITEMFEEDPOSTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_posts_category_card, LAYOUT_ITEMFEEDPOSTSCATEGORYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_reels_card, LAYOUT_ITEMFEEDREELSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_report_issue, LAYOUT_ITEMFEEDREPORTISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_video, LAYOUT_ITEMFEEDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_video_horizontal, LAYOUT_ITEMFEEDVIDEOHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_videos_horizontal_card, LAYOUT_ITEMFEEDVIDEOSHORIZONTALCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hashtags_circle, LAYOUT_ITEMHASHTAGSCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hashtags_platform, LAYOUT_ITEMHASHTAGSPLATFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interest, LAYOUT_ITEMINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interests_card, LAYOUT_ITEMINTERESTSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language_card, LAYOUT_ITEMLANGUAGECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_languages, LAYOUT_ITEMLANGUAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_match, LAYOUT_ITEMLIVEMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_matches_view, LAYOUT_ITEMLIVEMATCHESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_load_more, LAYOUT_ITEMLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media_image, LAYOUT_ITEMMEDIAIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media_podcast, LAYOUT_ITEMMEDIAPODCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_feed_small, LAYOUT_ITEMNEWSFEEDSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_past_match, LAYOUT_ITEMPASTMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_player_commentary, LAYOUT_ITEMPLAYERCOMMENTARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_player_ranking, LAYOUT_ITEMPLAYERRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_player_score, LAYOUT_ITEMPLAYERSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popular_account, LAYOUT_ITEMPOPULARACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popular_account_card, LAYOUT_ITEMPOPULARACCOUNTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preference, LAYOUT_ITEMPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rating_card, LAYOUT_ITEMRATINGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reel, LAYOUT_ITEMREEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_related_native_post, LAYOUT_ITEMRELATEDNATIVEPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_sticky_header, LAYOUT_ITEMSEARCHSTICKYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_sticky_icon, LAYOUT_ITEMSEARCHSTICKYICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_card, LAYOUT_ITEMSHARECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table_title, LAYOUT_ITEMTABLETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title, LAYOUT_ITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_icon, LAYOUT_ITEMTITLEICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upcoming_match, LAYOUT_ITEMUPCOMINGMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_big, LAYOUT_ITEMVIDEOBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_crypto_gainers, LAYOUT_LAYOUTCRYPTOGAINERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_crypto_watchlist, LAYOUT_LAYOUTCRYPTOWATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_player_ranking_view, LAYOUT_ROWPLAYERRANKINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_commentary_comment, LAYOUT_ITEMCOMMENTARYCOMMENT);
  }

  /**
   * Handles internal ids 1 to 50. Each case builds the binding only when the view's tag is exactly
   * the expected "layout/<name>_0" string. Any other tag throws IllegalArgumentException naming
   * the layout and the tag received, so a view inflated from a different layout is never bound
   * here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case LAYOUT_ITEMADLAYOUT: {
        // The constant is the receiver of equals, so a null tag compares false and reaches the
        // throw instead of raising NullPointerException. getDataBinder already rejects null tags
        // before this point.
        if ("layout/item_ad_layout_0".equals(tag)) {
          return new ItemAdLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ad_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADLAYOUTLARGE: {
        if ("layout/item_ad_layout_large_0".equals(tag)) {
          return new ItemAdLayoutLargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ad_layout_large is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDINTEREST: {
        if ("layout/item_add_interest_0".equals(tag)) {
          return new ItemAddInterestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_interest is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBALL: {
        if ("layout/item_ball_0".equals(tag)) {
          return new ItemBallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ball is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSEINTEREST: {
        if ("layout/item_choose_interest_0".equals(tag)) {
          return new ItemChooseInterestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_interest is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOINLINKS: {
        if ("layout/item_coin_links_0".equals(tag)) {
          return new ItemCoinLinksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coin_links is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOINMARKET: {
        if ("layout/item_coin_market_0".equals(tag)) {
          return new ItemCoinMarketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coin_market is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOINOVERVIEW: {
        if ("layout/item_coin_overview_0".equals(tag)) {
          return new ItemCoinOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coin_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTARYBALLBYBALL: {
        if ("layout/item_commentary_ball_by_ball_0".equals(tag)) {
          return new ItemCommentaryBallByBallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_commentary_ball_by_ball is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTARYOVER: {
        if ("layout/item_commentary_over_0".equals(tag)) {
          return new ItemCommentaryOverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_commentary_over is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTARYTAB: {
        if ("layout/item_commentary_tab_0".equals(tag)) {
          return new ItemCommentaryTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_commentary_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCRICKETHOMEVIEW: {
        if ("layout/item_cricket_home_view_0".equals(tag)) {
          return new ItemCricketHomeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cricket_home_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCRICKETTAB: {
        if ("layout/item_cricket_tab_0".equals(tag)) {
          return new ItemCricketTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cricket_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCRYPTOGAINERS: {
        if ("layout/item_crypto_gainers_0".equals(tag)) {
          return new ItemCryptoGainersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_crypto_gainers is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCRYPTOPODCASTS: {
        if ("layout/item_crypto_podcasts_0".equals(tag)) {
          return new ItemCryptoPodcastsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_crypto_podcasts is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCRYPTOSEARCH: {
        if ("layout/item_crypto_search_0".equals(tag)) {
          return new ItemCryptoSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_crypto_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCRYPTOTAB: {
        if ("layout/item_crypto_tab_0".equals(tag)) {
          return new ItemCryptoTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_crypto_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCRYPTOWATCHLIST: {
        if ("layout/item_crypto_watchlist_0".equals(tag)) {
          return new ItemCryptoWatchlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_crypto_watchlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDESCRIPTION: {
        if ("layout/item_description_0".equals(tag)) {
          return new ItemDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMPTY: {
        if ("layout/item_empty_0".equals(tag)) {
          return new ItemEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDBIG: {
        if ("layout/item_feed_big_0".equals(tag)) {
          return new ItemFeedBigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_big is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDHASHTAGS: {
        if ("layout/item_feed_hashtags_0".equals(tag)) {
          return new ItemFeedHashtagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_hashtags is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDINTEREST: {
        if ("layout/item_feed_interest_0".equals(tag)) {
          return new ItemFeedInterestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_interest is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDLANGUAGE: {
        if ("layout/item_feed_language_0".equals(tag)) {
          return new ItemFeedLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDPOSTCATEGORY: {
        if ("layout/item_feed_post_category_0".equals(tag)) {
          return new ItemFeedPostCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_post_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDPOSTSCATEGORYCARD: {
        if ("layout/item_feed_posts_category_card_0".equals(tag)) {
          return new ItemFeedPostsCategoryCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_posts_category_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDREELSCARD: {
        if ("layout/item_feed_reels_card_0".equals(tag)) {
          return new ItemFeedReelsCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_reels_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDREPORTISSUE: {
        if ("layout/item_feed_report_issue_0".equals(tag)) {
          return new ItemFeedReportIssueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_report_issue is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDVIDEO: {
        if ("layout/item_feed_video_0".equals(tag)) {
          return new ItemFeedVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDVIDEOHORIZONTAL: {
        if ("layout/item_feed_video_horizontal_0".equals(tag)) {
          return new ItemFeedVideoHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_video_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDVIDEOSHORIZONTALCARD: {
        if ("layout/item_feed_videos_horizontal_card_0".equals(tag)) {
          return new ItemFeedVideosHorizontalCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_videos_horizontal_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHASHTAGSCIRCLE: {
        if ("layout/item_hashtags_circle_0".equals(tag)) {
          return new ItemHashtagsCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hashtags_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHASHTAGSPLATFORM: {
        if ("layout/item_hashtags_platform_0".equals(tag)) {
          return new ItemHashtagsPlatformBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hashtags_platform is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINTEREST: {
        if ("layout/item_interest_0".equals(tag)) {
          return new ItemInterestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_interest is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINTERESTSCARD: {
        if ("layout/item_interests_card_0".equals(tag)) {
          return new ItemInterestsCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_interests_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLANGUAGECARD: {
        if ("layout/item_language_card_0".equals(tag)) {
          return new ItemLanguageCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_language_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLANGUAGES: {
        if ("layout/item_languages_0".equals(tag)) {
          return new ItemLanguagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_languages is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVEMATCH: {
        if ("layout/item_live_match_0".equals(tag)) {
          return new ItemLiveMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_match is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVEMATCHESVIEW: {
        if ("layout/item_live_matches_view_0".equals(tag)) {
          return new ItemLiveMatchesViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_matches_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOADMORE: {
        if ("layout/item_load_more_0".equals(tag)) {
          return new ItemLoadMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_load_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEDIAIMAGE: {
        if ("layout/item_media_image_0".equals(tag)) {
          return new ItemMediaImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_media_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEDIAPODCAST: {
        if ("layout/item_media_podcast_0".equals(tag)) {
          return new ItemMediaPodcastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_media_podcast is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWSFEEDSMALL: {
        if ("layout/item_news_feed_small_0".equals(tag)) {
          return new ItemNewsFeedSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news_feed_small is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPASTMATCH: {
        if ("layout/item_past_match_0".equals(tag)) {
          return new ItemPastMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_past_match is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAYERCOMMENTARY: {
        if ("layout/item_player_commentary_0".equals(tag)) {
          return new ItemPlayerCommentaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_player_commentary is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAYERRANKING: {
        if ("layout/item_player_ranking_0".equals(tag)) {
          return new ItemPlayerRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_player_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAYERSCORE: {
        if ("layout/item_player_score_0".equals(tag)) {
          return new ItemPlayerScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_player_score is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPULARACCOUNT: {
        if ("layout/item_popular_account_0".equals(tag)) {
          return new ItemPopularAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_popular_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPULARACCOUNTCARD: {
        if ("layout/item_popular_account_card_0".equals(tag)) {
          return new ItemPopularAccountCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_popular_account_card is invalid. Received: " + tag);
      }
      // Last case of this method. A new layout numbered 50 or lower belongs in this switch;
      // anything higher belongs in internalGetViewDataBinding1.
      case  LAYOUT_ITEMPREFERENCE: {
        if ("layout/item_preference_0".equals(tag)) {
          return new ItemPreferenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_preference is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case above. getDataBinder never passes such an id, since
    // every id from 1 to 50 has a case and higher ids go to the other method.
    return null;
  }

  /**
   * Handles internal ids 51 to 65 with the same tag rule as internalGetViewDataBinding0: an exact
   * match builds the binding, and any other tag throws.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case LAYOUT_ITEMRATINGCARD: {
        if ("layout/item_rating_card_0".equals(tag)) {
          return new ItemRatingCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rating_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREEL: {
        if ("layout/item_reel_0".equals(tag)) {
          return new ItemReelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRELATEDNATIVEPOST: {
        if ("layout/item_related_native_post_0".equals(tag)) {
          return new ItemRelatedNativePostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_related_native_post is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHSTICKYHEADER: {
        if ("layout/item_search_sticky_header_0".equals(tag)) {
          return new ItemSearchStickyHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_sticky_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHSTICKYICON: {
        if ("layout/item_search_sticky_icon_0".equals(tag)) {
          return new ItemSearchStickyIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_sticky_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHARECARD: {
        if ("layout/item_share_card_0".equals(tag)) {
          return new ItemShareCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTABLETITLE: {
        if ("layout/item_table_title_0".equals(tag)) {
          return new ItemTableTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_table_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTITLE: {
        if ("layout/item_title_0".equals(tag)) {
          return new ItemTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTITLEICON: {
        if ("layout/item_title_icon_0".equals(tag)) {
          return new ItemTitleIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_title_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUPCOMINGMATCH: {
        if ("layout/item_upcoming_match_0".equals(tag)) {
          return new ItemUpcomingMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_upcoming_match is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIDEOBIG: {
        if ("layout/item_video_big_0".equals(tag)) {
          return new ItemVideoBigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_big is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCRYPTOGAINERS: {
        if ("layout/layout_crypto_gainers_0".equals(tag)) {
          return new LayoutCryptoGainersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_crypto_gainers is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCRYPTOWATCHLIST: {
        if ("layout/layout_crypto_watchlist_0".equals(tag)) {
          return new LayoutCryptoWatchlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_crypto_watchlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPLAYERRANKINGVIEW: {
        if ("layout/row_player_ranking_view_0".equals(tag)) {
          return new RowPlayerRankingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_player_ranking_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTARYCOMMENT: {
        if ("layout/item_commentary_comment_0".equals(tag)) {
          return new ItemCommentaryCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_commentary_comment is invalid. Received: " + tag);
      }
    }
    // Reached only for an id without a case here. getDataBinder sends ids 51 to 100 to this
    // method, and of those only 51 to 65 exist.
    return null;
  }

  /**
   * Returns the binding for a view inflated from one of this mapper's layouts. A layout id missing
   * from INTERNAL_LAYOUT_ID_LOOKUP returns null, meaning this mapper does not handle it. For a
   * known layout, a view without a tag throws RuntimeException, and a tag that does not match
   * throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unknown resource id, which is why internal ids start at
    // 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of other layouts may be untagged without
      // error.
      final Object tag = view.getTag();
      // A view of a known layout without a tag cannot be matched to its binding, so this fails at
      // once rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Groups internal ids by 50, so neither switch holds more than 50 cases. For example, id 50
      // gives 49 / 50 = 0 and goes to method 0, id 51 gives 50 / 50 = 1 and goes to method 1, and
      // id 64 gives 63 / 50 = 1. A quotient of 2 or more has no case and falls through to return
      // null.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also the result for a layout id this mapper does not know.
    return null;
  }

  /**
   * Multi-root variant of getDataBinder. Only views[0] is inspected; the other views in the array
   * are not read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view variant; 0 means an unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a missing tag on the first view throws RuntimeException, as in the
      // single-view variant.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag string to its R.layout id. Returns 0 for a null tag and for any
   * tag not listed in InnerLayoutIdLookup, so callers can treat 0 as "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is checked for null before unboxing; returning it directly would throw
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name. Valid ids are 0 to 14, as registered in InnerBrLookup.
   * SparseArray.get returns null for any other id, and that null is passed through unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on; here that is only the androidx base adapters
   * mapper. A new list and a new mapper instance are created on each call, and the list is sized
   * for that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids and their names. The table lives in a nested class, so it is built when
   * sKeys is first accessed, which here means the first call to convertBrIdToString. This follows
   * Java's rule that a class is initialized on first use of its static field.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 15 matches the ids 0 to 14 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Id 0 is "_all". The remaining names take ids 1 to 14 in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "ad_unit");
      sKeys.put(2, "buildConfig");
      sKeys.put(3, "card");
      sKeys.put(4, "feedListener");
      sKeys.put(5, "feedSDK");
      sKeys.put(6, "interest");
      sKeys.put(7, "item");
      sKeys.put(8, "language");
      sKeys.put(9, "listener");
      sKeys.put(10, "onAttachedListener");
      sKeys.put(11, "onDetachedListener");
      sKeys.put(12, "position");
      sKeys.put(13, "tab");
      sKeys.put(14, "view");
    }
  }

  /**
   * Maps a tag string to its R.layout id, for use by getLayoutId. Keys must be the exact strings
   * the switch cases test, "layout/<name>_0", so that any tag resolved here is also accepted by
   * getDataBinder. Like InnerBrLookup, it is filled on first access rather than when the outer
   * class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(65);

    static {
      // One entry per layout, covering the same 65 layouts as INTERNAL_LAYOUT_ID_LOOKUP. A layout
      // missing here makes getLayoutId return 0 for its tag even though getDataBinder can still
      // bind it.
      sKeys.put("layout/item_ad_layout_0", R.layout.item_ad_layout);
      sKeys.put("layout/item_ad_layout_large_0", R.layout.item_ad_layout_large);
      sKeys.put("layout/item_add_interest_0", R.layout.item_add_interest);
      sKeys.put("layout/item_ball_0", R.layout.item_ball);
      sKeys.put("layout/item_choose_interest_0", R.layout.item_choose_interest);
      sKeys.put("layout/item_coin_links_0", R.layout.item_coin_links);
      sKeys.put("layout/item_coin_market_0", R.layout.item_coin_market);
      sKeys.put("layout/item_coin_overview_0", R.layout.item_coin_overview);
      sKeys.put("layout/item_commentary_ball_by_ball_0", R.layout.item_commentary_ball_by_ball);
      sKeys.put("layout/item_commentary_over_0", R.layout.item_commentary_over);
      sKeys.put("layout/item_commentary_tab_0", R.layout.item_commentary_tab);
      sKeys.put("layout/item_cricket_home_view_0", R.layout.item_cricket_home_view);
      sKeys.put("layout/item_cricket_tab_0", R.layout.item_cricket_tab);
      sKeys.put("layout/item_crypto_gainers_0", R.layout.item_crypto_gainers);
      sKeys.put("layout/item_crypto_podcasts_0", R.layout.item_crypto_podcasts);
      sKeys.put("layout/item_crypto_search_0", R.layout.item_crypto_search);
      sKeys.put("layout/item_crypto_tab_0", R.layout.item_crypto_tab);
      sKeys.put("layout/item_crypto_watchlist_0", R.layout.item_crypto_watchlist);
      sKeys.put("layout/item_description_0", R.layout.item_description);
      sKeys.put("layout/item_empty_0", R.layout.item_empty);
      sKeys.put("layout/item_feed_big_0", R.layout.item_feed_big);
      sKeys.put("layout/item_feed_hashtags_0", R.layout.item_feed_hashtags);
      sKeys.put("layout/item_feed_interest_0", R.layout.item_feed_interest);
      sKeys.put("layout/item_feed_language_0", R.layout.item_feed_language);
      sKeys.put("layout/item_feed_post_category_0", R.layout.item_feed_post_category);
      sKeys.put("layout/item_feed_posts_category_card_0", R.layout.item_feed_posts_category_card);
      sKeys.put("layout/item_feed_reels_card_0", R.layout.item_feed_reels_card);
      sKeys.put("layout/item_feed_report_issue_0", R.layout.item_feed_report_issue);
      sKeys.put("layout/item_feed_video_0", R.layout.item_feed_video);
      sKeys.put("layout/item_feed_video_horizontal_0", R.layout.item_feed_video_horizontal);
      sKeys.put("layout/item_feed_videos_horizontal_card_0", R.layout.item_feed_videos_horizontal_card);
      sKeys.put("layout/item_hashtags_circle_0", R.layout.item_hashtags_circle);
      sKeys.put("layout/item_hashtags_platform_0", R.layout.item_hashtags_platform);
      sKeys.put("layout/item_interest_0", R.layout.item_interest);
      sKeys.put("layout/item_interests_card_0", R.layout.item_interests_card);
      sKeys.put("layout/item_language_card_0", R.layout.item_language_card);
      sKeys.put("layout/item_languages_0", R.layout.item_languages);
      sKeys.put("layout/item_live_match_0", R.layout.item_live_match);
      sKeys.put("layout/item_live_matches_view_0", R.layout.item_live_matches_view);
      sKeys.put("layout/item_load_more_0", R.layout.item_load_more);
      sKeys.put("layout/item_media_image_0", R.layout.item_media_image);
      sKeys.put("layout/item_media_podcast_0", R.layout.item_media_podcast);
      sKeys.put("layout/item_news_feed_small_0", R.layout.item_news_feed_small);
      sKeys.put("layout/item_past_match_0", R.layout.item_past_match);
      sKeys.put("layout/item_player_commentary_0", R.layout.item_player_commentary);
      sKeys.put("layout/item_player_ranking_0", R.layout.item_player_ranking);
      sKeys.put("layout/item_player_score_0", R.layout.item_player_score);
      sKeys.put("layout/item_popular_account_0", R.layout.item_popular_account);
      sKeys.put("layout/item_popular_account_card_0", R.layout.item_popular_account_card);
      sKeys.put("layout/item_preference_0", R.layout.item_preference);
      sKeys.put("layout/item_rating_card_0", R.layout.item_rating_card);
      sKeys.put("layout/item_reel_0", R.layout.item_reel);
      sKeys.put("layout/item_related_native_post_0", R.layout.item_related_native_post);
      sKeys.put("layout/item_search_sticky_header_0", R.layout.item_search_sticky_header);
      sKeys.put("layout/item_search_sticky_icon_0", R.layout.item_search_sticky_icon);
      sKeys.put("layout/item_share_card_0", R.layout.item_share_card);
      sKeys.put("layout/item_table_title_0", R.layout.item_table_title);
      sKeys.put("layout/item_title_0", R.layout.item_title);
      sKeys.put("layout/item_title_icon_0", R.layout.item_title_icon);
      sKeys.put("layout/item_upcoming_match_0", R.layout.item_upcoming_match);
      sKeys.put("layout/item_video_big_0", R.layout.item_video_big);
      sKeys.put("layout/layout_crypto_gainers_0", R.layout.layout_crypto_gainers);
      sKeys.put("layout/layout_crypto_watchlist_0", R.layout.layout_crypto_watchlist);
      sKeys.put("layout/row_player_ranking_view_0", R.layout.row_player_ranking_view);
      sKeys.put("layout/item_commentary_comment_0", R.layout.item_commentary_comment);
    }
  }
}
