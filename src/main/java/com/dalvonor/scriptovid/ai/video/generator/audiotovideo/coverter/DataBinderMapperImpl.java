/*
 * Lets Android data binding turn an inflated layout's root view into its generated binding object,
 * for the 28 layouts listed here. layoutIdMap turns a resource id into a local key from 1 to 28.
 * getDataBinder switches on that key, checks the root view's tag and builds the matching binding
 * class. tagToLayoutId runs the other way, from root tag string to resource id, and backs
 * getLayoutId. Both tables are filled once in static initializers and only read afterwards,
 * layouts not listed fall through to null or 0, and collectDependencies adds the data binding
 * library's base adapters mapper.
 */
package com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import util.WindowUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.AppstoreBinding;
import app.databinding.CircleAvatarBinding;
import app.databinding.CreditsBinding;
import app.databinding.DialogImageBinding;
import app.databinding.FragmentAudioBinding;
import app.databinding.GeneratedVideoListBinding;
import app.databinding.GenerateVideoBinding;
import app.databinding.HomeTabBinding;
import app.databinding.MainBinding;
import app.databinding.OnboardingBinding;
import app.databinding.PlayerLayoutBinding;
import app.databinding.PremiumBinding;
import app.databinding.PresenterBinding;
import app.databinding.PresenterListBinding;
import app.databinding.AiPresenterListBinding;
import app.databinding.ProfileBinding;
import app.databinding.ProgressBinding;
import app.databinding.RecyclerWithEmptyBinding;
import app.databinding.RootOnlyBinding;
import app.databinding.ScriptFormBinding;
import app.databinding.SettingsBinding;
import app.databinding.SingleTextBinding;
import app.databinding.StickerHomeBinding;
import app.databinding.SubmitDialogBinding;
import app.databinding.ThumbnailAvatarBinding;
import app.databinding.UserNameBinding;
import app.databinding.VideoGenerateBinding;
import app.databinding.LoaderDialogBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for an absent key, so 0 is kept free to mean "not one of these
   * layouts" and the local keys start at 1; the 28 is only the starting capacity.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(28);

  static {
    // These local keys must match the case labels in getDataBinder(); changing one side without the other
    // returns the wrong binding class or throws.
    layoutIdMap.put(R.layout.activity_app_store, 1);
    // Keys must stay unique: if a second layout were also given key 2, getDataBinder would send it
    // to case 2, compare its root tag with "layout/activity_download_video_0" and throw.
    layoutIdMap.put(R.layout.activity_download_video, 2);
    layoutIdMap.put(R.layout.activity_in_app_purchases, 3);
    layoutIdMap.put(R.layout.activity_main, 4);
    layoutIdMap.put(R.layout.activity_setting, 5);
    layoutIdMap.put(R.layout.activity_show_playstore_image, 6);
    layoutIdMap.put(R.layout.activity_test, 7);
    layoutIdMap.put(R.layout.activity_user_guide, 8);
    layoutIdMap.put(R.layout.custom_spinner, 9);
    layoutIdMap.put(R.layout.dialog_generate, 10);
    layoutIdMap.put(R.layout.dialog_guide_video, 11);
    layoutIdMap.put(R.layout.dialog_no_internet, 12);
    layoutIdMap.put(R.layout.dialog_please_signin, 13);
    layoutIdMap.put(R.layout.fragment_ai_presenter, 14);
    layoutIdMap.put(R.layout.fragment_audio, 15);
    layoutIdMap.put(R.layout.fragment_home, 16);
    layoutIdMap.put(R.layout.fragment_news, 17);
    layoutIdMap.put(R.layout.fragment_news_presenter, 18);
    layoutIdMap.put(R.layout.fragment_news_script, 19);
    layoutIdMap.put(R.layout.fragment_newss, 20);
    layoutIdMap.put(R.layout.fragment_presenter, 21);
    layoutIdMap.put(R.layout.fragment_profile, 22);
    layoutIdMap.put(R.layout.fragment_script, 23);
    layoutIdMap.put(R.layout.fragment_video, 24);
    layoutIdMap.put(R.layout.item_generated_video, 25);
    layoutIdMap.put(R.layout.item_presenter, 26);
    layoutIdMap.put(R.layout.progrss_bar_view, 27);
    layoutIdMap.put(R.layout.voice_item, 28);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The one dependency is the base adapters mapper shipped with the data binding library, and
    // the list is sized for exactly that entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Expects a root view inflated from one of the listed layouts through data binding, since its
   * tag is what the cases test; the component argument is not used.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id outside this table gives 0 and skips straight to the null return, so no tag
    // check happens for layouts this mapper doesn't own.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so any listed layout whose root carries no tag fails
      // with this RuntimeException instead of the per-layout IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only its own layout's "_0" root tag: R.layout.fragment_home maps to
        // key 16, and a root tagged "layout/fragment_home_0" yields a new HomeTabBinding, while
        // any other tag throws IllegalArgumentException naming the layout.
        case  1: {
          if ("layout/activity_app_store_0".equals(tag)) {
            return new AppstoreBinding(view);
          }
          // The message carries the tag object that actually arrived, so the mismatched tag can be
          // read from the exception.
          throw new IllegalArgumentException(WindowUtils.concat("The tag for activity_app_store is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/activity_download_video_0".equals(tag)) {
            // Binding class names don't follow the layout names here (activity_download_video
            // builds VideoGenerateBinding), so when adding or renaming a layout, pair it by this
            // switch, not by name.
            return new VideoGenerateBinding(view);
          }
          throw new IllegalArgumentException(WindowUtils.concat("The tag for activity_download_video is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/activity_in_app_purchases_0".equals(tag)) {
            return new PremiumBinding(view);
          }
          throw new IllegalArgumentException(WindowUtils.concat("The tag for activity_in_app_purchases is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainBinding(view);
          }
          throw new IllegalArgumentException(WindowUtils.concat("The tag for activity_main is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new SettingsBinding(view);
          }
          throw new IllegalArgumentException(WindowUtils.concat("The tag for activity_setting is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/activity_show_playstore_image_0".equals(tag)) {
            return new OnboardingBinding(view);
          }
          throw new IllegalArgumentException(WindowUtils.concat("The tag for activity_show_playstore_image is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/activity_test_0".equals(tag)) {
            return new RootOnlyBinding(view);
          }
          throw new IllegalArgumentException(WindowUtils.concat("The tag for activity_test is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/activity_user_guide_0".equals(tag)) {
            return new PlayerLayoutBinding(view);
          }
          throw new IllegalArgumentException(WindowUtils.concat("The tag for activity_user_guide is invalid. Received: ", tag));
        }
        case  9: {
          if ("layout/custom_spinner_0".equals(tag)) {
            return new SingleTextBinding(view);
          }
          throw new IllegalArgumentException(WindowUtils.concat("The tag for custom_spinner is invalid. Received: ", tag));
        }
        case  10: {
          if ("layout/dialog_generate_0".equals(tag)) {
            return new CreditsBinding(view);
          }
          throw new IllegalArgumentException(WindowUtils.concat("The tag for dialog_generate is invalid. Received: ", tag));
        }
        case  11: {
          if ("layout/dialog_guide_video_0".equals(tag)) {
            return new DialogImageBinding(view);
          }
          throw new IllegalArgumentException(WindowUtils.concat("The tag for dialog_guide_video is invalid. Received: ", tag));
        }
        case  12: {
          if ("layout/dialog_no_internet_0".equals(tag)) {
            return new LoaderDialogBinding(view);
          }
          throw new IllegalArgumentException(WindowUtils.concat("The tag for dialog_no_internet is invalid. Received: ", tag));
        }
        case  13: {
          if ("layout/dialog_please_signin_0".equals(tag)) {
            return new SubmitDialogBinding(view);
          }
          throw new IllegalArgumentException(WindowUtils.concat("The tag for dialog_please_signin is invalid. Received: ", tag));
        }
        case  14: {
          if ("layout/fragment_ai_presenter_0".equals(tag)) {
            return new AiPresenterListBinding(view);
          }
          throw new IllegalArgumentException(WindowUtils.concat("The tag for fragment_ai_presenter is invalid. Received: ", tag));
        }
        case  15: {
          if ("layout/fragment_audio_0".equals(tag)) {
            return new FragmentAudioBinding(view);
          }
          throw new IllegalArgumentException(WindowUtils.concat("The tag for fragment_audio is invalid. Received: ", tag));
        }
        case  16: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeTabBinding(view);
          }
          throw new IllegalArgumentException(WindowUtils.concat("The tag for fragment_home is invalid. Received: ", tag));
        }
        case  17: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new StickerHomeBinding(view);
          }
          throw new IllegalArgumentException(WindowUtils.concat("The tag for fragment_news is invalid. Received: ", tag));
        }
        case  18: {
          if ("layout/fragment_news_presenter_0".equals(tag)) {
            return new PresenterBinding(view);
          }
          throw new IllegalArgumentException(WindowUtils.concat("The tag for fragment_news_presenter is invalid. Received: ", tag));
        }
        case  19: {
          if ("layout/fragment_news_script_0".equals(tag)) {
            return new GenerateVideoBinding(view);
          }
          throw new IllegalArgumentException(WindowUtils.concat("The tag for fragment_news_script is invalid. Received: ", tag));
        }
        case  20: {
          if ("layout/fragment_newss_0".equals(tag)) {
            return new GeneratedVideoListBinding(view);
          }
          throw new IllegalArgumentException(WindowUtils.concat("The tag for fragment_newss is invalid. Received: ", tag));
        }
        case  21: {
          if ("layout/fragment_presenter_0".equals(tag)) {
            return new PresenterListBinding(view);
          }
          throw new IllegalArgumentException(WindowUtils.concat("The tag for fragment_presenter is invalid. Received: ", tag));
        }
        case  22: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new ProfileBinding(view);
          }
          throw new IllegalArgumentException(WindowUtils.concat("The tag for fragment_profile is invalid. Received: ", tag));
        }
        case  23: {
          if ("layout/fragment_script_0".equals(tag)) {
            return new ScriptFormBinding(view);
          }
          throw new IllegalArgumentException(WindowUtils.concat("The tag for fragment_script is invalid. Received: ", tag));
        }
        case  24: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new RecyclerWithEmptyBinding(view);
          }
          throw new IllegalArgumentException(WindowUtils.concat("The tag for fragment_video is invalid. Received: ", tag));
        }
        case  25: {
          if ("layout/item_generated_video_0".equals(tag)) {
            return new ThumbnailAvatarBinding(view);
          }
          throw new IllegalArgumentException(WindowUtils.concat("The tag for item_generated_video is invalid. Received: ", tag));
        }
        case  26: {
          if ("layout/item_presenter_0".equals(tag)) {
            return new CircleAvatarBinding(view);
          }
          throw new IllegalArgumentException(WindowUtils.concat("The tag for item_presenter is invalid. Received: ", tag));
        }
        case  27: {
          if ("layout/progrss_bar_view_0".equals(tag)) {
            return new ProgressBinding(view);
          }
          throw new IllegalArgumentException(WindowUtils.concat("The tag for progrss_bar_view is invalid. Received: ", tag));
        }
        case  28: {
          if ("layout/voice_item_0".equals(tag)) {
            return new UserNameBinding(view);
          }
          throw new IllegalArgumentException(WindowUtils.concat("The tag for voice_item is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for ids absent from layoutIdMap, telling the caller this mapper has no binding
    // for the layout.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length test comes first, so an empty array never reaches views[0]. For a listed layout
    // the first view still needs a tag, and whatever the input, this overload then returns null,
    // so no listed layout gets a binding from several root views.
    if(views.length != 0 && layoutIdMap.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  // The layout id for each root tag "layout/<name>_0", as DataBindingUtil.bind(View) asks.
  public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(28);

  static {
    // Must list the same layouts as layoutIdMap; a layout present only in the other table can
    // still be bound by getDataBinder, but getLayoutId returns 0 for its tag.
    tagToLayoutId.put("layout/activity_app_store_0", R.layout.activity_app_store);
    tagToLayoutId.put("layout/activity_download_video_0", R.layout.activity_download_video);
    tagToLayoutId.put("layout/activity_in_app_purchases_0", R.layout.activity_in_app_purchases);
    tagToLayoutId.put("layout/activity_main_0", R.layout.activity_main);
    tagToLayoutId.put("layout/activity_setting_0", R.layout.activity_setting);
    tagToLayoutId.put("layout/activity_show_playstore_image_0", R.layout.activity_show_playstore_image);
    tagToLayoutId.put("layout/activity_test_0", R.layout.activity_test);
    tagToLayoutId.put("layout/activity_user_guide_0", R.layout.activity_user_guide);
    tagToLayoutId.put("layout/custom_spinner_0", R.layout.custom_spinner);
    tagToLayoutId.put("layout/dialog_generate_0", R.layout.dialog_generate);
    tagToLayoutId.put("layout/dialog_guide_video_0", R.layout.dialog_guide_video);
    tagToLayoutId.put("layout/dialog_no_internet_0", R.layout.dialog_no_internet);
    tagToLayoutId.put("layout/dialog_please_signin_0", R.layout.dialog_please_signin);
    tagToLayoutId.put("layout/fragment_ai_presenter_0", R.layout.fragment_ai_presenter);
    tagToLayoutId.put("layout/fragment_audio_0", R.layout.fragment_audio);
    tagToLayoutId.put("layout/fragment_home_0", R.layout.fragment_home);
    tagToLayoutId.put("layout/fragment_news_0", R.layout.fragment_news);
    tagToLayoutId.put("layout/fragment_news_presenter_0", R.layout.fragment_news_presenter);
    tagToLayoutId.put("layout/fragment_news_script_0", R.layout.fragment_news_script);
    tagToLayoutId.put("layout/fragment_newss_0", R.layout.fragment_newss);
    tagToLayoutId.put("layout/fragment_presenter_0", R.layout.fragment_presenter);
    tagToLayoutId.put("layout/fragment_profile_0", R.layout.fragment_profile);
    tagToLayoutId.put("layout/fragment_script_0", R.layout.fragment_script);
    tagToLayoutId.put("layout/fragment_video_0", R.layout.fragment_video);
    tagToLayoutId.put("layout/item_generated_video_0", R.layout.item_generated_video);
    tagToLayoutId.put("layout/item_presenter_0", R.layout.item_presenter);
    tagToLayoutId.put("layout/progrss_bar_view_0", R.layout.progrss_bar_view);
    tagToLayoutId.put("layout/voice_item_0", R.layout.voice_item);
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag skips the lookup; "layout/voice_item_0" gives R.layout.voice_item, while a tag
    // such as "layout/voice_item_1" is absent.
    Integer layoutId = tag == null ? null : tagToLayoutId.get(tag);
    // Unboxing happens only after the null check, so an unknown tag returns 0 instead of throwing
    // NullPointerException.
    return layoutId == null ? 0 : layoutId;
  }

  // The app's layouts declare no variables; 0 is the id data binding reserves for "all".
  @Override
  public final String convertBrIdToString(int localId) {
    // Every id other than 0 has no name here and yields null.
    return localId == 0 ? "_all" : null;
  }
}
