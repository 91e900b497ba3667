/*
 * Resolves data binding requests for this module's layouts. A layout resource id becomes a dense
 * internal number from 1 to 55, the root view's tag picks which concrete binding class applies,
 * and that binding is constructed over the view. getDataBinder reads INTERNAL_LAYOUT_ID_LOOKUP,
 * insists on a tag, and hands off to one of two helper switches chosen by blocks of fifty internal
 * numbers. getLayoutId runs the other way, from a tag string back to a resource id, and
 * convertBrIdToString maps binding property ids to names. Every table is static and filled once,
 * so instances share all state; unknown input yields null or 0 rather than an error.
 */
package pl.draribex.foapp.view.mobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.draribex.foapp.view.mobile.databinding.AboutScreenFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.AdultContentDialogBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.CardGenericMediaTvscreenPosterBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.CardGenericMediaWhidescreenBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.CardIndexCharBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.CardItemClipBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.CardItemEpisodeBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.CardPageBannerFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.CardSeasonBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.CatalogScreenFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.CategorySelectorItemBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.DetailsAdvertRowBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.DetailsClipsRowBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.DetailsRecommendationsRowBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.DetailsScreenFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.DetailsScreenFragmentBindingLargeImpl;
import pl.draribex.foapp.view.mobile.databinding.DetailsSeasonsWithEpisodesRowBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.EpisodePlaybackItemBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.ErrorDialogBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.FavoritesScreenFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.HorizontalProgressItemBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.LoginScreenFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.MainActivityBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.MenuItemHeaderBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.MenuItemStaticBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.MyAccountUserFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.MyAccountUserFragmentBindingLargeImpl;
import pl.draribex.foapp.view.mobile.databinding.OnboardingCaptchaFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.OnboardingEmailVerificationStepFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.OnboardingPasswordStepFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.OnboardingPhoneVerificationStepFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.OnboardingProcessFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.OnboardingRegistrationStepFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.OnboardingUserSetupStepFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.PlaybackOttFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.PlaybackSeasonsEpisodesBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.PlaybackStartFromBookmarkBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.RateInfoContainerBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.RateInfoContainerBindingLargeImpl;
import pl.draribex.foapp.view.mobile.databinding.RelatedLinkItemBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SearchScreenFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SeasonItemTabBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SectionAlphabetIndexedBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SectionBannerPagerBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SectionBannerRandomBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SectionCollectionBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SectionColumnsBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SectionLeaderboardBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SectionNotImplementedBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SectionOneLineBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SectionScreenFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SectionTwoLinesBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SendRatingDialogBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SettingsHeaderBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SettingsLanguageItemBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SettingsLanguageScreenFragmentBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SettingsListItemBindingImpl;
import pl.draribex.foapp.view.mobile.databinding.SettingsScreenFragmentBindingImpl;

/**
 * Each layout served here needs four entries that agree: an internal constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the helper whose block of fifty holds that constant, and
 * one tag string per layout variant in InnerLayoutIdLookup. Missing the put makes getDataBinder
 * return null, missing the case makes the helper return null, and missing the tag entry makes
 * getLayoutId return 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run from 1 to 55 without gaps, in the alphabetical order of the layout names.
   * 0 is never assigned because SparseIntArray.get returns 0 for an absent key, and getDataBinder
   * reads 0 as a layout this mapper does not know.
   */
  private static final int LAYOUT_ABOUTSCREENFRAGMENT = 1;

  private static final int LAYOUT_ADULTCONTENTDIALOG = 2;

  private static final int LAYOUT_CARDGENERICMEDIATVSCREENPOSTER = 3;

  private static final int LAYOUT_CARDGENERICMEDIAWHIDESCREEN = 4;

  private static final int LAYOUT_CARDINDEXCHAR = 5;

  private static final int LAYOUT_CARDITEMCLIP = 6;

  private static final int LAYOUT_CARDITEMEPISODE = 7;

  private static final int LAYOUT_CARDPAGEBANNERFRAGMENT = 8;

  private static final int LAYOUT_CARDSEASON = 9;

  private static final int LAYOUT_CATALOGSCREENFRAGMENT = 10;

  private static final int LAYOUT_CATEGORYSELECTORITEM = 11;

  private static final int LAYOUT_DETAILSADVERTROW = 12;

  private static final int LAYOUT_DETAILSCLIPSROW = 13;

  private static final int LAYOUT_DETAILSRECOMMENDATIONSROW = 14;

  private static final int LAYOUT_DETAILSSCREENFRAGMENT = 15;

  private static final int LAYOUT_DETAILSSEASONSWITHEPISODESROW = 16;

  private static final int LAYOUT_EPISODEPLAYBACKITEM = 17;

  private static final int LAYOUT_ERRORDIALOG = 18;

  private static final int LAYOUT_FAVORITESSCREENFRAGMENT = 19;

  private static final int LAYOUT_HORIZONTALPROGRESSITEM = 20;

  private static final int LAYOUT_LOGINSCREENFRAGMENT = 21;

  private static final int LAYOUT_MAINACTIVITY = 22;

  private static final int LAYOUT_MENUITEMHEADER = 23;

  private static final int LAYOUT_MENUITEMSTATIC = 24;

  private static final int LAYOUT_MYACCOUNTUSERFRAGMENT = 25;

  private static final int LAYOUT_ONBOARDINGCAPTCHAFRAGMENT = 26;

  private static final int LAYOUT_ONBOARDINGEMAILVERIFICATIONSTEPFRAGMENT = 27;

  private static final int LAYOUT_ONBOARDINGPASSWORDSTEPFRAGMENT = 28;

  private static final int LAYOUT_ONBOARDINGPHONEVERIFICATIONSTEPFRAGMENT = 29;

  private static final int LAYOUT_ONBOARDINGPROCESSFRAGMENT = 30;

  private static final int LAYOUT_ONBOARDINGREGISTRATIONSTEPFRAGMENT = 31;

  private static final int LAYOUT_ONBOARDINGUSERSETUPSTEPFRAGMENT = 32;

  private static final int LAYOUT_PLAYBACKOTTFRAGMENT = 33;

  private static final int LAYOUT_PLAYBACKSEASONSEPISODES = 34;

  private static final int LAYOUT_PLAYBACKSTARTFROMBOOKMARK = 35;

  private static final int LAYOUT_RATEINFOCONTAINER = 36;

  private static final int LAYOUT_RELATEDLINKITEM = 37;

  private static final int LAYOUT_SEARCHSCREENFRAGMENT = 38;

  private static final int LAYOUT_SEASONITEMTAB = 39;

  private static final int LAYOUT_SECTIONALPHABETINDEXED = 40;

  private static final int LAYOUT_SECTIONBANNERPAGER = 41;

  private static final int LAYOUT_SECTIONBANNERRANDOM = 42;

  private static final int LAYOUT_SECTIONCOLLECTION = 43;

  private static final int LAYOUT_SECTIONCOLUMNS = 44;

  private static final int LAYOUT_SECTIONLEADERBOARD = 45;

  private static final int LAYOUT_SECTIONNOTIMPLEMENTED = 46;

  private static final int LAYOUT_SECTIONONELINE = 47;

  private static final int LAYOUT_SECTIONSCREENFRAGMENT = 48;

  private static final int LAYOUT_SECTIONTWOLINES = 49;

  /**
   * 50 is the last number served by internalGetViewDataBinding0, since (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_SENDRATINGDIALOG = 50;

  /**
   * 51 is the first number served by internalGetViewDataBinding1, since (51 - 1) / 50 = 1. Moving
   * a constant across this boundary means moving its case to the other helper too.
   */
  private static final int LAYOUT_SETTINGSHEADER = 51;

  private static final int LAYOUT_SETTINGSLANGUAGEITEM = 52;

  private static final int LAYOUT_SETTINGSLANGUAGESCREENFRAGMENT = 53;

  private static final int LAYOUT_SETTINGSLISTITEM = 54;

  /**
   * Highest number in use, and (55 - 1) / 50 = 1 still reaches the second helper. An internal
   * number of 101 would give methodIndex 2, which has no case in getDataBinder and so ends in
   * null.
   */
  private static final int LAYOUT_SETTINGSSCREENFRAGMENT = 55;

  /**
   * Keyed by R.layout resource id and valued by internal number. The capacity of 55 matches the
   * puts below, one per layout. Large-screen variants share their base layout's resource id, so
   * they need no entry of their own.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // The static block runs once, when the class is initialized, so the table is complete before
    // any getDataBinder call reads it. If a resource id were put twice, only the later value would
    // remain.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_screen_fragment, LAYOUT_ABOUTSCREENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adult_content_dialog, LAYOUT_ADULTCONTENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_generic_media_tvscreen_poster, LAYOUT_CARDGENERICMEDIATVSCREENPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_generic_media_whidescreen, LAYOUT_CARDGENERICMEDIAWHIDESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_index_char, LAYOUT_CARDINDEXCHAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_item_clip, LAYOUT_CARDITEMCLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_item_episode, LAYOUT_CARDITEMEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_page_banner_fragment, LAYOUT_CARDPAGEBANNERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_season, LAYOUT_CARDSEASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catalog_screen_fragment, LAYOUT_CATALOGSCREENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_selector_item, LAYOUT_CATEGORYSELECTORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.details_advert_row, LAYOUT_DETAILSADVERTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.details_clips_row, LAYOUT_DETAILSCLIPSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.details_recommendations_row, LAYOUT_DETAILSRECOMMENDATIONSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.details_screen_fragment, LAYOUT_DETAILSSCREENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.details_seasons_with_episodes_row, LAYOUT_DETAILSSEASONSWITHEPISODESROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.episode_playback_item, LAYOUT_EPISODEPLAYBACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_dialog, LAYOUT_ERRORDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favorites_screen_fragment, LAYOUT_FAVORITESSCREENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_progress_item, LAYOUT_HORIZONTALPROGRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_screen_fragment, LAYOUT_LOGINSCREENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_item_header, LAYOUT_MENUITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_item_static, LAYOUT_MENUITEMSTATIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_account_user_fragment, LAYOUT_MYACCOUNTUSERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_captcha_fragment, LAYOUT_ONBOARDINGCAPTCHAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_email_verification_step_fragment, LAYOUT_ONBOARDINGEMAILVERIFICATIONSTEPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_password_step_fragment, LAYOUT_ONBOARDINGPASSWORDSTEPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_phone_verification_step_fragment, LAYOUT_ONBOARDINGPHONEVERIFICATIONSTEPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_process_fragment, LAYOUT_ONBOARDINGPROCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_registration_step_fragment, LAYOUT_ONBOARDINGREGISTRATIONSTEPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_user_setup_step_fragment, LAYOUT_ONBOARDINGUSERSETUPSTEPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playback_ott_fragment, LAYOUT_PLAYBACKOTTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playback_seasons_episodes, LAYOUT_PLAYBACKSEASONSEPISODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playback_start_from_bookmark, LAYOUT_PLAYBACKSTARTFROMBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_info_container, LAYOUT_RATEINFOCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.related_link_item, LAYOUT_RELATEDLINKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_screen_fragment, LAYOUT_SEARCHSCREENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.season_item_tab, LAYOUT_SEASONITEMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_alphabet_indexed, LAYOUT_SECTIONALPHABETINDEXED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_banner_pager, LAYOUT_SECTIONBANNERPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_banner_random, LAYOUT_SECTIONBANNERRANDOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_collection, LAYOUT_SECTIONCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_columns, LAYOUT_SECTIONCOLUMNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_leaderboard, LAYOUT_SECTIONLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_not_implemented, LAYOUT_SECTIONNOTIMPLEMENTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_one_line, LAYOUT_SECTIONONELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_screen_fragment, LAYOUT_SECTIONSCREENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_two_lines, LAYOUT_SECTIONTWOLINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.send_rating_dialog, LAYOUT_SENDRATINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_header, LAYOUT_SETTINGSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_language_item, LAYOUT_SETTINGSLANGUAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_language_screen_fragment, LAYOUT_SETTINGSLANGUAGESCREENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_list_item, LAYOUT_SETTINGSLISTITEM);
    // Last put; from here on the table is only read, and it holds exactly one entry per constant
    // above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_screen_fragment, LAYOUT_SETTINGSSCREENFRAGMENT);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. In each case the tag must equal the exact
   * string "layout/<name>_0", or a layout-large form where one exists. Because equals is called on
   * the literal, a tag of another type or text never matches, including a non-String object. A
   * failed match throws IllegalArgumentException naming the layout.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // An internalId outside 1 to 50 matches no case here and falls through to the final return
    // null.
    switch(internalId) {
      case  LAYOUT_ABOUTSCREENFRAGMENT: {
        // A match constructs a new binding object over the given view and component on every call;
        // nothing is cached in this mapper.
        if ("layout/about_screen_fragment_0".equals(tag)) {
          return new AboutScreenFragmentBindingImpl(component, view);
        }
        // The message appends the received tag, so the exception shows what the view actually
        // carried rather than only what was expected.
        throw new IllegalArgumentException("The tag for about_screen_fragment is invalid. Received: " + tag);
      }
      // Same pattern as every single-variant layout: one exact tag string builds the binding, and
      // anything else throws.
      case  LAYOUT_ADULTCONTENTDIALOG: {
        if ("layout/adult_content_dialog_0".equals(tag)) {
          return new AdultContentDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adult_content_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDGENERICMEDIATVSCREENPOSTER: {
        if ("layout/card_generic_media_tvscreen_poster_0".equals(tag)) {
          return new CardGenericMediaTvscreenPosterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_generic_media_tvscreen_poster is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDGENERICMEDIAWHIDESCREEN: {
        if ("layout/card_generic_media_whidescreen_0".equals(tag)) {
          return new CardGenericMediaWhidescreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_generic_media_whidescreen is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDINDEXCHAR: {
        if ("layout/card_index_char_0".equals(tag)) {
          return new CardIndexCharBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_index_char is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDITEMCLIP: {
        if ("layout/card_item_clip_0".equals(tag)) {
          return new CardItemClipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_item_clip is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDITEMEPISODE: {
        if ("layout/card_item_episode_0".equals(tag)) {
          return new CardItemEpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_item_episode is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDPAGEBANNERFRAGMENT: {
        if ("layout/card_page_banner_fragment_0".equals(tag)) {
          return new CardPageBannerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_page_banner_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDSEASON: {
        if ("layout/card_season_0".equals(tag)) {
          return new CardSeasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_season is invalid. Received: " + tag);
      }
      case  LAYOUT_CATALOGSCREENFRAGMENT: {
        if ("layout/catalog_screen_fragment_0".equals(tag)) {
          return new CatalogScreenFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for catalog_screen_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORYSELECTORITEM: {
        if ("layout/category_selector_item_0".equals(tag)) {
          return new CategorySelectorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_selector_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILSADVERTROW: {
        if ("layout/details_advert_row_0".equals(tag)) {
          return new DetailsAdvertRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for details_advert_row is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILSCLIPSROW: {
        if ("layout/details_clips_row_0".equals(tag)) {
          return new DetailsClipsRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for details_clips_row is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILSRECOMMENDATIONSROW: {
        if ("layout/details_recommendations_row_0".equals(tag)) {
          return new DetailsRecommendationsRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for details_recommendations_row is invalid. Received: " + tag);
      }
      // details_screen_fragment has a default and a large-screen variant under one resource id and
      // one internal number (15). The tag decides which binding class is built.
      case  LAYOUT_DETAILSSCREENFRAGMENT: {
        if ("layout/details_screen_fragment_0".equals(tag)) {
          return new DetailsScreenFragmentBindingImpl(component, view);
        }
        // A view carrying the layout-large tag gets DetailsScreenFragmentBindingLargeImpl. The two
        // tag strings differ, so testing the default first does not change the outcome.
        if ("layout-large/details_screen_fragment_0".equals(tag)) {
          return new DetailsScreenFragmentBindingLargeImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for details_screen_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILSSEASONSWITHEPISODESROW: {
        if ("layout/details_seasons_with_episodes_row_0".equals(tag)) {
          return new DetailsSeasonsWithEpisodesRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for details_seasons_with_episodes_row is invalid. Received: " + tag);
      }
      case  LAYOUT_EPISODEPLAYBACKITEM: {
        if ("layout/episode_playback_item_0".equals(tag)) {
          return new EpisodePlaybackItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for episode_playback_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ERRORDIALOG: {
        if ("layout/error_dialog_0".equals(tag)) {
          return new ErrorDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for error_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FAVORITESSCREENFRAGMENT: {
        if ("layout/favorites_screen_fragment_0".equals(tag)) {
          return new FavoritesScreenFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorites_screen_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HORIZONTALPROGRESSITEM: {
        if ("layout/horizontal_progress_item_0".equals(tag)) {
          return new HorizontalProgressItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for horizontal_progress_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINSCREENFRAGMENT: {
        if ("layout/login_screen_fragment_0".equals(tag)) {
          return new LoginScreenFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_screen_fragment is invalid. Received: " + tag);
      }
      // main_activity is dispatched the same way as the fragment and item layouts; the mapper
      // treats an activity root no differently.
      case  LAYOUT_MAINACTIVITY: {
        if ("layout/main_activity_0".equals(tag)) {
          return new MainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUITEMHEADER: {
        if ("layout/menu_item_header_0".equals(tag)) {
          return new MenuItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_item_header is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUITEMSTATIC: {
        if ("layout/menu_item_static_0".equals(tag)) {
          return new MenuItemStaticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_item_static is invalid. Received: " + tag);
      }
      // Here the large variant is tested first, unlike details_screen_fragment. Either order gives
      // the same result because at most one of the two strings can equal the tag.
      case  LAYOUT_MYACCOUNTUSERFRAGMENT: {
        if ("layout-large/my_account_user_fragment_0".equals(tag)) {
          return new MyAccountUserFragmentBindingLargeImpl(component, view);
        }
        // A view with the default tag fails the large test and is built as
        // MyAccountUserFragmentBindingImpl instead.
        if ("layout/my_account_user_fragment_0".equals(tag)) {
          return new MyAccountUserFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_account_user_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGCAPTCHAFRAGMENT: {
        if ("layout/onboarding_captcha_fragment_0".equals(tag)) {
          return new OnboardingCaptchaFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_captcha_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGEMAILVERIFICATIONSTEPFRAGMENT: {
        if ("layout/onboarding_email_verification_step_fragment_0".equals(tag)) {
          return new OnboardingEmailVerificationStepFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_email_verification_step_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGPASSWORDSTEPFRAGMENT: {
        if ("layout/onboarding_password_step_fragment_0".equals(tag)) {
          return new OnboardingPasswordStepFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_password_step_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGPHONEVERIFICATIONSTEPFRAGMENT: {
        if ("layout/onboarding_phone_verification_step_fragment_0".equals(tag)) {
          return new OnboardingPhoneVerificationStepFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_phone_verification_step_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGPROCESSFRAGMENT: {
        if ("layout/onboarding_process_fragment_0".equals(tag)) {
          return new OnboardingProcessFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_process_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGREGISTRATIONSTEPFRAGMENT: {
        if ("layout/onboarding_registration_step_fragment_0".equals(tag)) {
          return new OnboardingRegistrationStepFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_registration_step_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGUSERSETUPSTEPFRAGMENT: {
        if ("layout/onboarding_user_setup_step_fragment_0".equals(tag)) {
          return new OnboardingUserSetupStepFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_user_setup_step_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYBACKOTTFRAGMENT: {
        if ("layout/playback_ott_fragment_0".equals(tag)) {
          return new PlaybackOttFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playback_ott_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYBACKSEASONSEPISODES: {
        if ("layout/playback_seasons_episodes_0".equals(tag)) {
          return new PlaybackSeasonsEpisodesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playback_seasons_episodes is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYBACKSTARTFROMBOOKMARK: {
        if ("layout/playback_start_from_bookmark_0".equals(tag)) {
          return new PlaybackStartFromBookmarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playback_start_from_bookmark is invalid. Received: " + tag);
      }
      // rate_info_container likewise checks its large variant before the default. Any tag other
      // than these two strings reaches the throw below.
      case  LAYOUT_RATEINFOCONTAINER: {
        if ("layout-large/rate_info_container_0".equals(tag)) {
          return new RateInfoContainerBindingLargeImpl(component, view);
        }
        // Falls back to the default binding class once the large-screen tag has not matched.
        if ("layout/rate_info_container_0".equals(tag)) {
          return new RateInfoContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rate_info_container is invalid. Received: " + tag);
      }
      case  LAYOUT_RELATEDLINKITEM: {
        if ("layout/related_link_item_0".equals(tag)) {
          return new RelatedLinkItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for related_link_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHSCREENFRAGMENT: {
        if ("layout/search_screen_fragment_0".equals(tag)) {
          return new SearchScreenFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_screen_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEASONITEMTAB: {
        if ("layout/season_item_tab_0".equals(tag)) {
          return new SeasonItemTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for season_item_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONALPHABETINDEXED: {
        if ("layout/section_alphabet_indexed_0".equals(tag)) {
          return new SectionAlphabetIndexedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for section_alphabet_indexed is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONBANNERPAGER: {
        if ("layout/section_banner_pager_0".equals(tag)) {
          return new SectionBannerPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for section_banner_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONBANNERRANDOM: {
        if ("layout/section_banner_random_0".equals(tag)) {
          return new SectionBannerRandomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for section_banner_random is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONCOLLECTION: {
        if ("layout/section_collection_0".equals(tag)) {
          return new SectionCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for section_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONCOLUMNS: {
        if ("layout/section_columns_0".equals(tag)) {
          return new SectionColumnsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for section_columns is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONLEADERBOARD: {
        if ("layout/section_leaderboard_0".equals(tag)) {
          return new SectionLeaderboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for section_leaderboard is invalid. Received: " + tag);
      }
      // section_not_implemented is resolved like any other layout: its exact tag builds its
      // binding.
      case  LAYOUT_SECTIONNOTIMPLEMENTED: {
        if ("layout/section_not_implemented_0".equals(tag)) {
          return new SectionNotImplementedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for section_not_implemented is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONONELINE: {
        if ("layout/section_one_line_0".equals(tag)) {
          return new SectionOneLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for section_one_line is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONSCREENFRAGMENT: {
        if ("layout/section_screen_fragment_0".equals(tag)) {
          return new SectionScreenFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for section_screen_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONTWOLINES: {
        if ("layout/section_two_lines_0".equals(tag)) {
          return new SectionTwoLinesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for section_two_lines is invalid. Received: " + tag);
      }
      case  LAYOUT_SENDRATINGDIALOG: {
        if ("layout/send_rating_dialog_0".equals(tag)) {
          return new SendRatingDialogBindingImpl(component, view);
        }
        // Last case of the first helper, internal number 50; the settings layouts after it sit in
        // the next block.
        throw new IllegalArgumentException("The tag for send_rating_dialog is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId outside 1 to 50. getDataBinder does not send such a number
    // here, because every number from 1 to 50 has a case above.
    return null;
  }

  /**
   * Same tag check and construction as the first helper, applied to internal numbers 51 to 55.
   * Each of these settings layouts has only a default variant.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Internal number 51 arrives here because (51 - 1) / 50 = 1.
      case  LAYOUT_SETTINGSHEADER: {
        if ("layout/settings_header_0".equals(tag)) {
          return new SettingsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSLANGUAGEITEM: {
        if ("layout/settings_language_item_0".equals(tag)) {
          return new SettingsLanguageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_language_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSLANGUAGESCREENFRAGMENT: {
        if ("layout/settings_language_screen_fragment_0".equals(tag)) {
          return new SettingsLanguageScreenFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_language_screen_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSLISTITEM: {
        if ("layout/settings_list_item_0".equals(tag)) {
          return new SettingsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_list_item is invalid. Received: " + tag);
      }
      // 55 is the last internal number, and this is the last case any helper handles.
      case  LAYOUT_SETTINGSSCREENFRAGMENT: {
        if ("layout/settings_screen_fragment_0".equals(tag)) {
          return new SettingsScreenFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_screen_fragment is invalid. Received: " + tag);
      }
    }
    // Reached for any number outside 51 to 55.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a resource id that was never put, and the next test turns
    // that into a null result.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A tag is required for every layout this mapper knows, because without it no variant can be
      // chosen. The error is raised here, before any helper runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in blocks of 50 per helper method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: internal number 22 gives (22 - 1) / 50 = 0 and goes to the first helper,
      // while 53 gives (53 - 1) / 50 = 1 and goes to the second. No other methodIndex can arise
      // while numbers stop at 55.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null for a layout id absent from the table, meaning this mapper has no binding for it.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout it must be non-null, otherwise a
      // RuntimeException is thrown.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload never returns a binding; none of
    // this module's layouts is resolved from a view array.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Both "layout/details_screen_fragment_0" and "layout-large/details_screen_fragment_0" give
    // the same resource id, so the variant is lost in this direction. getDataBinder recovers it
    // from the view's tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives a null Integer. It is turned into 0 here, because unboxing it directly
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The base adapters mapper from the data binding library comes first; the remaining three
    // belong to other application packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new pl.draribex.foapp.apputils.DataBinderMapperImpl());
    result.add(new pl.draribex.lib.redgalaxyplayer.DataBinderMapperImpl());
    result.add(new pl.draribex.ixdador.ads_freewheel.DataBinderMapperImpl());
    return result;
  }

  /**
   * Property ids are dense from 0 to 11, and the SparseArray is sized for exactly those twelve
   * entries. Id 0, "_all", is the data binding entry that stands for every property at once. Being
   * a nested class, this table is filled on the first convertBrIdToString call, not when the outer
   * class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bgImgUri");
      sKeys.put(2, "bookmarkTimeSec");
      sKeys.put(3, "data");
      sKeys.put(4, "email");
      sKeys.put(5, "f");
      sKeys.put(6, "item");
      sKeys.put(7, "phoneNumber");
      sKeys.put(8, "season");
      sKeys.put(9, "selectedChar");
      sKeys.put(10, "viewModel");
      sKeys.put(11, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Capacity 58 equals the number of tag strings: 55 default tags plus three large-screen tags,
     * for details_screen_fragment, my_account_user_fragment and rate_info_container. The map is
     * filled on the first getLayoutId call with a non-null tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(58);

    static {
      // Keys must be exactly the strings the helpers compare against the view tag. If the two
      // tables disagree, getLayoutId and getDataBinder will treat the same view differently.
      sKeys.put("layout/about_screen_fragment_0", R.layout.about_screen_fragment);
      sKeys.put("layout/adult_content_dialog_0", R.layout.adult_content_dialog);
      sKeys.put("layout/card_generic_media_tvscreen_poster_0", R.layout.card_generic_media_tvscreen_poster);
      sKeys.put("layout/card_generic_media_whidescreen_0", R.layout.card_generic_media_whidescreen);
      sKeys.put("layout/card_index_char_0", R.layout.card_index_char);
      sKeys.put("layout/card_item_clip_0", R.layout.card_item_clip);
      sKeys.put("layout/card_item_episode_0", R.layout.card_item_episode);
      sKeys.put("layout/card_page_banner_fragment_0", R.layout.card_page_banner_fragment);
      sKeys.put("layout/card_season_0", R.layout.card_season);
      sKeys.put("layout/catalog_screen_fragment_0", R.layout.catalog_screen_fragment);
      sKeys.put("layout/category_selector_item_0", R.layout.category_selector_item);
      sKeys.put("layout/details_advert_row_0", R.layout.details_advert_row);
      sKeys.put("layout/details_clips_row_0", R.layout.details_clips_row);
      sKeys.put("layout/details_recommendations_row_0", R.layout.details_recommendations_row);
      sKeys.put("layout/details_screen_fragment_0", R.layout.details_screen_fragment);
      // Second key for one resource id: the large-screen tag maps back to the shared layout, so
      // two keys here carry the same value.
      sKeys.put("layout-large/details_screen_fragment_0", R.layout.details_screen_fragment);
      sKeys.put("layout/details_seasons_with_episodes_row_0", R.layout.details_seasons_with_episodes_row);
      sKeys.put("layout/episode_playback_item_0", R.layout.episode_playback_item);
      sKeys.put("layout/error_dialog_0", R.layout.error_dialog);
      sKeys.put("layout/favorites_screen_fragment_0", R.layout.favorites_screen_fragment);
      sKeys.put("layout/horizontal_progress_item_0", R.layout.horizontal_progress_item);
      sKeys.put("layout/login_screen_fragment_0", R.layout.login_screen_fragment);
      sKeys.put("layout/main_activity_0", R.layout.main_activity);
      sKeys.put("layout/menu_item_header_0", R.layout.menu_item_header);
      sKeys.put("layout/menu_item_static_0", R.layout.menu_item_static);
      // The large-screen tag is put before the default one. Since these are distinct keys, the put
      // order has no effect on lookups.
      sKeys.put("layout-large/my_account_user_fragment_0", R.layout.my_account_user_fragment);
      sKeys.put("layout/my_account_user_fragment_0", R.layout.my_account_user_fragment);
      sKeys.put("layout/onboarding_captcha_fragment_0", R.layout.onboarding_captcha_fragment);
      sKeys.put("layout/onboarding_email_verification_step_fragment_0", R.layout.onboarding_email_verification_step_fragment);
      sKeys.put("layout/onboarding_password_step_fragment_0", R.layout.onboarding_password_step_fragment);
      sKeys.put("layout/onboarding_phone_verification_step_fragment_0", R.layout.onboarding_phone_verification_step_fragment);
      sKeys.put("layout/onboarding_process_fragment_0", R.layout.onboarding_process_fragment);
      sKeys.put("layout/onboarding_registration_step_fragment_0", R.layout.onboarding_registration_step_fragment);
      sKeys.put("layout/onboarding_user_setup_step_fragment_0", R.layout.onboarding_user_setup_step_fragment);
      sKeys.put("layout/playback_ott_fragment_0", R.layout.playback_ott_fragment);
      sKeys.put("layout/playback_seasons_episodes_0", R.layout.playback_seasons_episodes);
      sKeys.put("layout/playback_start_from_bookmark_0", R.layout.playback_start_from_bookmark);
      // Third and last large-screen key; with it, every layout that has a large case in a helper
      // also resolves from both of its tags.
      sKeys.put("layout-large/rate_info_container_0", R.layout.rate_info_container);
      sKeys.put("layout/rate_info_container_0", R.layout.rate_info_container);
      sKeys.put("layout/related_link_item_0", R.layout.related_link_item);
      sKeys.put("layout/search_screen_fragment_0", R.layout.search_screen_fragment);
      sKeys.put("layout/season_item_tab_0", R.layout.season_item_tab);
      sKeys.put("layout/section_alphabet_indexed_0", R.layout.section_alphabet_indexed);
      sKeys.put("layout/section_banner_pager_0", R.layout.section_banner_pager);
      sKeys.put("layout/section_banner_random_0", R.layout.section_banner_random);
      sKeys.put("layout/section_collection_0", R.layout.section_collection);
      sKeys.put("layout/section_columns_0", R.layout.section_columns);
      sKeys.put("layout/section_leaderboard_0", R.layout.section_leaderboard);
      sKeys.put("layout/section_not_implemented_0", R.layout.section_not_implemented);
      sKeys.put("layout/section_one_line_0", R.layout.section_one_line);
      sKeys.put("layout/section_screen_fragment_0", R.layout.section_screen_fragment);
      sKeys.put("layout/section_two_lines_0", R.layout.section_two_lines);
      sKeys.put("layout/send_rating_dialog_0", R.layout.send_rating_dialog);
      // The settings tags close the map. Their layouts use internal numbers 51 to 55 and are built
      // by the second helper, but this map does not depend on that split.
      sKeys.put("layout/settings_header_0", R.layout.settings_header);
      sKeys.put("layout/settings_language_item_0", R.layout.settings_language_item);
      sKeys.put("layout/settings_language_screen_fragment_0", R.layout.settings_language_screen_fragment);
      sKeys.put("layout/settings_list_item_0", R.layout.settings_list_item);
      sKeys.put("layout/settings_screen_fragment_0", R.layout.settings_screen_fragment);
    }
  }
}
