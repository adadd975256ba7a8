/*
 * Implements one Kotlin one-argument function type whose behaviour is picked by an integer fixed
 * at construction, shared through eight preset instances. invoke switches on that integer: some
 * branches return their argument unchanged or narrowed to a coroutine dispatcher type, one returns
 * an empty list, and index 3 turns a successful presenter list into a Bundle sent over EventBus.
 * The instances hold no other state.
 */
package app.sessions;

import events.EventBus;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.SavedStateHandlesVM;

import kotlin.collections.CollectionsKt;

import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.PresenterResponse;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Lambda;

import results.ApiResult;
import results.Loading;
import results.Success;

import kotlin.Unit;

public final class MultiLambda extends Lambda implements Function1 {
    public static final MultiLambda contextAction = new MultiLambda(0);
    public static final MultiLambda entryFormatter = new MultiLambda(1);
    public static final MultiLambda initializerFactory = new MultiLambda(2);
    public static final MultiLambda presenterImageSender = new MultiLambda(3);
    public static final MultiLambda lineIdentity = new MultiLambda(4);
    public static final MultiLambda dispatcherFilter = new MultiLambda(5);
    public static final MultiLambda executorDispatcherFilter = new MultiLambda(6);
    public static final MultiLambda identity = new MultiLambda(7);
    /**
     * Chooses the branch in invoke; indices 1 and 2, and any value not handled by a case, fall to
     * the default branch.
     */
    public final int caseIndex;

    @Override
    public final Object invoke(Object value) {
        String text;
        Object imageUrl;
        switch (this.caseIndex) {
            case 0 -> {
                // Throws if the Context is null, then ignores it and returns an empty list.
                Intrinsics.checkNotNullParameter((Context)value, "");
                return kotlin.collections.CollectionsKt.emptyList();
            }
            case 3 -> {
                // The cast runs before the null check, so an argument that is not an ApiResult
                // fails with ClassCastException.
                Intrinsics.checkNotNullParameter((ApiResult)value, "");
                if (value instanceof Loading) {
                    return Unit.INSTANCE;
                } else if (value instanceof Success) {
                    PresenterResponse.PresenterResponseItem placeholder = new PresenterResponse.PresenterResponseItem("-1", false, "", "", "", "", "", "");
                    // The data is cast to ArrayList, and the insert below changes the list held by
                    // the Success itself rather than a copy.
                    List<PresenterResponse.PresenterResponseItem> items = (ArrayList)((Success)value).data;
                    List<PresenterResponse.PresenterResponseItem> presenters = null;
                    if (items != null) {
                        items.add(0, placeholder);
                    }

                    if (items != null) {
                        // Keep only the entries that are not AI presenters.
                        List<PresenterResponse.PresenterResponseItem> filtered = new ArrayList<>();
                        Iterator<PresenterResponse.PresenterResponseItem> iterator = items.iterator();
                        while (iterator.hasNext()) {
                            PresenterResponse.PresenterResponseItem item = iterator.next();
                            // An entry is kept only when its flag equals false.
                            if (Intrinsics.areEqual(item.getAiPresenter(), false)) {
                                filtered.add(item);
                            }
                        }
                        presenters = CollectionsKt.toList(filtered);
                    }
                    // Only the add tile is left: there is no presenter to select.
                    if (presenters != null && presenters.size() < 2) {
                        return Unit.INSTANCE;
                    }

                    Bundle bundle = new Bundle();
                    text = settings.ServerSettings.media();
                    String imageId = null;
                    if (presenters != null) {
                        // Index 1 is read because index 0 holds the inserted placeholder whenever
                        // the filter keeps it.
                        PresenterResponse.PresenterResponseItem selected = (PresenterResponse.PresenterResponseItem)presenters.get(1);
                        if (selected != null) {
                            imageUrl = selected.getImageURL();
                        } else {
                            imageUrl = null;
                        }
                    } else {
                        imageUrl = null;
                    }

                    // Concatenating a null imageUrl yields the literal text "null" after the media
                    // prefix. For example, null data gives media() + "null" here and a null
                    // "imageId".
                    bundle.putString("imageClickNew", text + imageUrl);
                    text = imageId;
                    if (presenters != null) {
                        PresenterResponse.PresenterResponseItem selectedForId = (PresenterResponse.PresenterResponseItem)presenters.get(1);
                        text = imageId;
                        if (selectedForId != null) {
                            text = selectedForId.get_id();
                        }
                    }

                    bundle.putString("imageId", text);
                    bundle.putBoolean("presenter", true);
                    // Listeners receive the image, the id and the presenter flag together in one
                    // Bundle.
                    EventBus.send(bundle);
                    return Unit.INSTANCE;
                } else {
                    // ApiResult values that are neither Loading nor Success are ignored.
                    return Unit.INSTANCE;
                }
            }
            case 4 -> {
                // Rejects a null line, then returns the same string.
                Intrinsics.checkNotNullParameter((String)value, "line");
                return value;
            }
            case 5 -> {
                CoroutineDispatcher dispatcher;
                // Returns the argument only when it is a CoroutineDispatcher, otherwise null,
                // acting as a filter for mapNotNull-style callers.
                if (value instanceof CoroutineDispatcher) {
                    dispatcher = (CoroutineDispatcher)value;
                } else {
                    dispatcher = null;
                }

                return dispatcher;
            }
            case 6 -> {
                ExecutorCoroutineDispatcher executorDispatcher;
                // Same narrowing as case 5, but for the executor-backed dispatcher subtype.
                if (value instanceof ExecutorCoroutineDispatcher) {
                    executorDispatcher = (ExecutorCoroutineDispatcher)value;
                } else {
                    executorDispatcher = null;
                }

                return executorDispatcher;
            }
            case 7 -> {
                return value;
            }
            default -> {
                // A non-Throwable argument makes this cast throw; otherwise the result is always
                // null.
                Throwable throwable = (Throwable)value;
                return null;
            }
        }
    }

    public MultiLambda(int caseIndex) {
        // Declares an arity of 1 to the Kotlin Lambda base, matching Function1.
        super(1);
        this.caseIndex = caseIndex;
    }
}
