/*
 * Routes one-argument callbacks to one of several behaviours, chosen by the integer kind given at
 * construction, with target as the object that behaviour acts on. invoke(Object) casts its
 * argument for that kind. Throwables cancel a CancellationTokenSource, API results go to
 * handleResult, a token string is saved in LoginActivity preferences, and kinds 9 to 11 build
 * strings from target. handleResult reacts only to Success results: it fills fragment adapters
 * with filtered lists, toggles empty-state views, or stores and shows a hat count. Kind and target
 * must agree, since each branch casts target to one type and a mismatch throws ClassCastException.
 */
package app.coroutine;

import android.view.View;

import app.avatar.HomeFragment;
import app.avatar.NewsFragment;
import app.avatar.NewsVideosFragment;
import app.avatar.PresenterFragment;
import app.avatar.ProfileFragment;
import app.avatar.VideoFragment;
import app.callbacks.ShareBitmapTarget;
import ads.BaseAdFragment;
import ads.ItemBinder;
import results.ApiResult;
import results.Loading;
import results.Success;
import app.databinding.GeneratedVideoListBaseBinding;
import app.databinding.ProfileBaseBinding;
import app.databinding.RecyclerWithEmptyBaseBinding;
import app.databinding.StickerTabBinding;
import app.databinding.TabbedLayoutBinding;
import config.ApiConfig;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.DownloadVideoGenerateActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.LoginActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.AvatarsVideoResponse;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.PresenterResponse;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.UserAvatarsList;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.UserByIdResponse;

import java.io.IOException;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.bumptech.glide.Glide;

/**
 * Extends Lambda with arity 1 and implements Function1, so an instance can be passed wherever a
 * one-argument Kotlin function is expected; every branch returns kotlin.Unit except kinds 9, 10
 * and 11, which return strings.
 */
public final class ResultHandler extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * Fixed at construction and checked by every method. Kinds 1 and 3 to 8 reach handleResult,
     * kinds 0, 12 and 13 reach invoke(Throwable), and any value outside 0 to 13 falls to the
     * IOException branch.
     */
    public final int kind;
    /**
     * Object each branch works on, cast to what that branch expects: LoginActivity for kind 2, a
     * collection for 9, a String for 10, a CharSequence for 11, a CancellationTokenSource for the
     * throwable kinds, and an activity or fragment for the result kinds.
     */
    public final Object target;

    @Override
    public final Object invoke(Object p1) {
        // Shared return value for every branch that yields no result of its own.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0:
                // The argument is cast to Throwable but not used further, because
                // invoke(Throwable) only cancels the token source held in target.
                invoke((Throwable) p1);
                return unit;
            case 1:
                handleResult((ApiResult) p1);
                return unit;
            case 2:
                {
                    final String token = (String) p1;
                    ((LoginActivity) target).getPrefs().putString("FCMTOKEN_KEY", token);
                    return unit;
                }
            case 3:
                handleResult((ApiResult) p1);
                return unit;
            case 4:
                handleResult((ApiResult) p1);
                return unit;
            case 5:
                handleResult((ApiResult) p1);
                return unit;
            case 6:
                handleResult((ApiResult) p1);
                return unit;
            case 7:
                handleResult((ApiResult) p1);
                return unit;
            case 8:
                handleResult((ApiResult) p1);
                return unit;
            case 9:
                // Renders one element of the target collection as text. An element that is the
                // collection itself, by reference, prints as "(this Collection)" instead of
                // recursing. Every other element goes through String.valueOf, so null becomes
                // "null".
                return p1 == (kotlin.collections.AbstractCollection) target ? "(this Collection)" : String.valueOf(p1);
            case 10:
                {
                    final String line = (String) p1;
                    Intrinsics.checkNotNullParameter(line, "line");
                    // Prefixes the line with the target string; for target "  " and line "a" the
                    // result is "  a".
                    return (String) target + line;
                }
            case 11:
                {
                    final kotlin.ranges.IntRange range = (kotlin.ranges.IntRange) p1;
                    Intrinsics.checkNotNullParameter(range, "it");
                    // Returns the part of target covered by the inclusive range; for target
                    // "hello" and range 1..3 the result is "ell".
                    return kotlin.text.StringsKt.substring((CharSequence) target, range);
                }
            case 12:
                invoke((Throwable) p1);
                return unit;
            case 13:
                invoke((Throwable) p1);
                return unit;
            default:
                {
                    // Fallback for every other kind: it only asserts that the argument is non-null
                    // and returns Unit, and a null argument throws from the Kotlin null check.
                    Intrinsics.checkNotNullParameter((IOException) p1, "it");
                    return unit;
                }
        }
    }

    /**
     * Branches on kind again. Kind 8 and any unlisted value reach the default branch, which
     * expects a ProfileFragment target. Every branch ignores results that are not Success.
     */
    public final void handleResult(ApiResult result) {
        // Hat count stored when the response, or its magical hat value, is null.
        Integer hatCount = 0;
        ArrayList list = null;
        Object owner = target;
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullParameter(result, "it");
                if (!(result instanceof Loading) && result instanceof Success) {
                    DownloadVideoGenerateActivity activity = (DownloadVideoGenerateActivity) owner;
                    // The share link is the media base from ServerSettings followed by the
                    // response's url.
                    StringBuilder builder = new StringBuilder(settings.ServerSettings.media());
                    AvatarsVideoResponse response = (AvatarsVideoResponse) result.data;
                    final String shareUrl = builder.append(response != null ? response.getUrl() : null).toString();
                    final String imageUrl = settings.ServerSettings.media() + activity.imageId;
                    // Loads the image for activity.imageId as a bitmap, with ShareBitmapTarget
                    // registered as the listener and given the share link; submit() starts the
                    // load without binding it to a view.
                    Glide.with(activity).asBitmap().load(imageUrl).listener(new ShareBitmapTarget(activity, shareUrl, 1)).submit();
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(result, "it");
                if (!(result instanceof Loading) && result instanceof Success) {
                    Iterable items = (ArrayList) result.data;
                    if (items != null) {
                        list = new ArrayList<>();
                        for (Object item : items) {
                            // Keeps only items passing the Intrinsics.areEqual check of getAiPresenter()
                            // against Boolean.TRUE; null data leaves the adapter unchanged.
                            if (Intrinsics.areEqual(((PresenterResponse.PresenterResponseItem) item).getAiPresenter(), Boolean.TRUE)) {
                                list.add(item);
                            }
                        }
                    }
                    // If every item fails the filter, an empty list is still passed to the
                    // adapter.
                    if (list != null) {
                        ItemBinder adapter = ((PresenterFragment) owner).presenterAdapter;
                        if (adapter != null) {
                            adapter.setItems(list);
                        }
                    }
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(result, "it");
                if (!(result instanceof Loading) && result instanceof Success) {
                    ArrayList items = (ArrayList) result.data;
                    // Only a non-null empty list shows the no-data view. Null data goes to the
                    // else branch, which hides that view and leaves the adapter untouched because
                    // list stays null.
                    if (items != null && items.isEmpty()) {
                        View noDataLayout = ((GeneratedVideoListBaseBinding) ((NewsVideosFragment) owner).getBinding()).noDataLayout;
                        Intrinsics.checkNotNullExpressionValue(noDataLayout, "binding.layoutNoDataFound");
                        noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        if (items != null) {
                            list = new ArrayList<>();
                            for (Object item : items) {
                                // Keeps items whose generation type equals "NEWS"; for items typed
                                // NEWS, VIDEO, NEWS the adapter gets the two NEWS items. areEqual
                                // handles null, so an item with a null type is dropped.
                                if (Intrinsics.areEqual(((UserAvatarsList.UserAvatarsListItem) item).getGenerationType(), "NEWS")) {
                                    list.add(item);
                                }
                            }
                        }
                        NewsVideosFragment fragment = (NewsVideosFragment) owner;
                        View noDataLayout = ((GeneratedVideoListBaseBinding) fragment.getBinding()).noDataLayout;
                        Intrinsics.checkNotNullExpressionValue(noDataLayout, "binding.layoutNoDataFound");
                        noDataLayout.setVisibility(View.GONE);
                        if (list != null) {
                            // The adapter field may be null, and the check skips the update
                            // instead of throwing.
                            ItemBinder adapter = fragment.imageAdapter;
                            if (adapter != null) {
                                adapter.setItems(list);
                            }
                        }
                    }
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(result, "it");
                if (!(result instanceof Loading) && result instanceof Success) {
                    ArrayList items = (ArrayList) result.data;
                    // Same flow as the news list, but on VideoFragment's empty layout and adapter.
                    if (items != null && items.isEmpty()) {
                        View emptyLayout = ((RecyclerWithEmptyBaseBinding) ((VideoFragment) owner).getBinding()).emptyLayout;
                        Intrinsics.checkNotNullExpressionValue(emptyLayout, "binding.layoutNoDataFound");
                        emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        if (items != null) {
                            list = new ArrayList<>();
                            for (Object item : items) {
                                // Keeps only items whose generation type is "VIDEO", the
                                // counterpart of the NEWS filter above.
                                if (Intrinsics.areEqual(((UserAvatarsList.UserAvatarsListItem) item).getGenerationType(), "VIDEO")) {
                                    list.add(item);
                                }
                            }
                        }
                        VideoFragment fragment = (VideoFragment) owner;
                        View emptyLayout = ((RecyclerWithEmptyBaseBinding) fragment.getBinding()).emptyLayout;
                        Intrinsics.checkNotNullExpressionValue(emptyLayout, "binding.layoutNoDataFound");
                        emptyLayout.setVisibility(View.GONE);
                        if (list != null) {
                            ItemBinder adapter = fragment.videoAdapter;
                            if (adapter != null) {
                                adapter.setItems(list);
                            }
                        }
                    }
                }
                return;
            case 6:
                Intrinsics.checkNotNullParameter(result, "it");
                if (!(result instanceof Loading) && result instanceof Success) {
                    // HomeFragment is used through BaseAdFragment, which supplies getState and
                    // getBinding.
                    BaseAdFragment fragment = (HomeFragment) owner;
                    ApiConfig state = fragment.getState();
                    UserByIdResponse response = (UserByIdResponse) result.data;
                    if (response != null) {
                        Integer magicalHat = response.getMagicalHat();
                        if (magicalHat != null) {
                            hatCount = magicalHat;
                        }
                    }
                    // A response with magical hat 5 stores 5; a null response or a null value
                    // stores 0.
                    state.setMagicalHat(hatCount);
                    TabbedLayoutBinding binding = (TabbedLayoutBinding) fragment.getBinding();
                    Integer storedCount = fragment.getState().getCredits();
                    // The label shows the state's credits value, or 0 when that is null.
                    String text = String.valueOf(storedCount != null ? storedCount.intValue() : 0);
                    binding.hatCountView.setText(text);
                }
                return;
            case 7:
                Intrinsics.checkNotNullParameter(result, "it");
                if (!(result instanceof Loading) && result instanceof Success) {
                    // Same update as the home branch, but NewsFragment's binding is a
                    // StickerTabBinding.
                    BaseAdFragment fragment = (NewsFragment) owner;
                    ApiConfig state = fragment.getState();
                    UserByIdResponse response = (UserByIdResponse) result.data;
                    if (response != null) {
                        Integer magicalHat = response.getMagicalHat();
                        if (magicalHat != null) {
                            hatCount = magicalHat;
                        }
                    }
                    state.setMagicalHat(hatCount);
                    StickerTabBinding binding = (StickerTabBinding) fragment.getBinding();
                    Integer storedCount = fragment.getState().getCredits();
                    String text = String.valueOf(storedCount != null ? storedCount.intValue() : 0);
                    binding.hatCountView.setText(text);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(result, "it");
                if (!(result instanceof Loading) && result instanceof Success) {
                    // Reached by kind 8 and by any kind not listed above, so target must be a
                    // ProfileFragment here.
                    BaseAdFragment fragment = (ProfileFragment) owner;
                    ApiConfig state = fragment.getState();
                    UserByIdResponse response = (UserByIdResponse) result.data;
                    if (response != null) {
                        Integer magicalHat = response.getMagicalHat();
                        if (magicalHat != null) {
                            hatCount = magicalHat;
                        }
                    }
                    state.setMagicalHat(hatCount);
                    ProfileBaseBinding binding = (ProfileBaseBinding) fragment.getBinding();
                    Integer storedCount = fragment.getState().getCredits();
                    String text = String.valueOf(storedCount != null ? storedCount.intValue() : 0);
                    // The profile binding names its label magicalHatCount rather than
                    // hatCountView.
                    binding.magicalHatCount.setText(text);
                }
                return;
        }
    }

    /**
     * Cancels the token source in target whatever the throwable is. The switch has only a default
     * branch, so every kind that reaches this method acts the same.
     */
    public final void invoke(Throwable it) {
        switch (kind) {
            default:
                ((CancellationTokenSource) target).cancel();
                return;
        }
    }

    public ResultHandler(Object target, int kind) {
        // Passes arity 1 to Lambda, matching the single parameter of invoke.
        super(1);
        this.kind = kind;
        this.target = target;
    }
}
