/*
 * One class plays two roles, chosen by kind. As an ExoPlayer Subtitle, extra holds the sorted
 * event times in microseconds, a List of Long for kind 0 or a long array otherwise. In that role
 * target holds the cues per event, as a List of cue lists or a Cue array. As a Retrofit Callback,
 * target and extra carry the receiver and helper for each kind: the LoginActivity and Gson, a
 * presenter fragment and the image File, a Function1 result handler, or a Context and
 * FeedbackRequest. Calling the other role's methods, or using a kind that doesn't match the stored
 * objects, fails with ClassCastException.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.activities.LoginActivity;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.CelebrityDetectedResponse;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.FeedbackData;
import com.dalvonor.scriptovid.ai.video.generator.audiotovideo.coverter.models.LoginUserModel;
import com.google.android.exoplayer2.util.Util;
import kotlin.jvm.internal.Intrinsics;
import util.TaskRunnable;
import com.google.android.exoplayer2.util.Assertions;
import storage.TinyDb;
import kotlin.jvm.functions.Function1;
import ads.BaseAdFragment;
import network.callbacks.ApiClient;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import app.avatar.NewsPresenterFragment;
import app.avatar.ChoosePresenterFragment;
import com.google.gson.Gson;
import feedback.FeedbackRequest;
import kotlin.text.Charsets;
import results.Failure;
import results.Success;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// kind selects the behaviour: as a subtitle, 0 is backed by lists and any other kind by arrays;
// as a callback, 0 handles login, 1 and 2 celebrity checks, 3 generic API results, others feedback.
public final class ResponseCallback implements Callback, Subtitle {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ResponseCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        switch (kind) {
            case 0: {
                List list = (List) extra;
                Long time = timeUs;
                // binarySearch returns the index of some equal element, or -(insertion point)-1
                // when there is none. ~index turns the latter back into the insertion point, which
                // is the first time greater than timeUs.
                int index = Collections.binarySearch(list, time);
                if (index < 0) {
                    index = ~index;
                } else {
                    int size = list.size();
                    // On an exact match, the loop skips every following equal time so the result
                    // is the first event strictly after timeUs. Example: with times [0, 5, 5, 9]
                    // and timeUs 5, the search may hit index 1 or 2, and the loop stops at 3 (time
                    // 9).
                    while (++index < size && ((Comparable) list.get(index)).compareTo(time) == 0) {
                    }
                }
                // -1 tells the player that no event lies after timeUs.
                return index < list.size() ? index : -1;
            }
            default: {
                long[] times = (long[]) extra;
                // binarySearchCeil with inclusive false gives the first index whose time is
                // greater than timeUs, or the array length when there is none; that case becomes
                // -1.
                int index = Util.binarySearchCeil(times, timeUs, false, false);
                return index < times.length ? index : -1;
            }
        }
    }

    @Override
    public long getEventTime(int index) {
        switch (kind) {
            case 0: {
                // The index must lie in [0, count); both bounds go to Assertions.checkArgument before
                // the element is read.
                Assertions.checkArgument(index >= 0);
                List list = (List) extra;
                Assertions.checkArgument(index < list.size());
                return (Long) list.get(index);
            }
            default: {
                Assertions.checkArgument(index >= 0);
                long[] times = (long[]) extra;
                Assertions.checkArgument(index < times.length);
                return times[index];
            }
        }
    }

    @Override
    public List getCues(long timeUs) {
        switch (kind) {
            case 0: {
                // binarySearchFloor with inclusive true finds the last event at or before timeUs,
                // and -1 means timeUs precedes every event, giving no cues. Example: times [0, 5,
                // 9] and timeUs 7 select index 1, the cues of the event at 5.
                int index = Util.binarySearchFloor((List) extra, timeUs, true, false);
                return index == -1 ? Collections.emptyList() : (List) ((List) target).get(index);
            }
            default: {
                int index = Util.binarySearchFloor((long[]) extra, timeUs, true, false);
                if (index != -1) {
                    Cue cue = ((Cue[]) target)[index];
                    // A Cue.EMPTY entry produces an empty list rather than a one-element list
                    // holding that placeholder.
                    if (cue != Cue.EMPTY) {
                        return Collections.singletonList(cue);
                    }
                }
                return Collections.emptyList();
            }
        }
    }

    @Override
    public int getEventTimeCount() {
        switch (kind) {
            case 0:
                return ((List) extra).size();
            default:
                return ((long[]) extra).length;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (kind) {
            // Login failures here, and feedback failures in the default case, end after the Kotlin
            // null checks, so the user gets no message.
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                return;
            case 1: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // Celebrity-check failures are only printed to standard output.
                String message = "throw Message" + t.getMessage();
                System.out.print((Object) message);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                String message = "throw Message" + t.getMessage();
                System.out.print((Object) message);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // The failed request and its body are logged with a null response. The handler
                // then receives a no-argument Failure, so the cause in t is not passed on.
                Request request = call.request();
                RequestBody requestBody = call.request().body();
                ApiClient.logRequest(request, requestBody, null);
                Function1 callback = (Function1) extra;
                if (t.getMessage() == null) {
                    t.toString();
                }
                callback.invoke(new Failure());
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                LoginUserModel body = (LoginUserModel) response.body();
                // Nothing is saved unless the HTTP status is 2xx and the body parsed into a
                // LoginUserModel; any other reply is ignored.
                if (response.isSuccessful() && body != null) {
                    // The session token comes from the x-auth-token response header, not the body.
                    // When present it is saved both in the activity prefs under auth_token and in
                    // the ApiConfig from apiConfig under authToken.
                    String authToken = response.headers().get("x-auth-token");
                    LoginActivity activity = (LoginActivity) target;
                    if (authToken != null) {
                        activity.getPrefs().putString("auth_token", authToken);
                        activity.apiConfig.getValue().saveString("authToken", authToken);
                    }
                    activity.apiConfig.getValue().setMagicalHat(body.getMagicalHat());
                    // The whole body is stored as JSON under loginResponse, using the Gson passed
                    // in from LoginCompleteListener.
                    activity.getPrefs().putString("loginResponse", ((Gson) extra).toJson(body));
                    LoginActivity.onLoginSuccess(activity);
                    activity.getPrefs().putBoolean("loginUser", true);
                    activity.getPrefs().putBoolean("loginUser", true);
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                CelebrityDetectedResponse detected = (CelebrityDetectedResponse) response.body();
                BaseAdFragment progressHost = (NewsPresenterFragment) target;
                // The progress indicator is hidden first, before the status code is examined, on
                // every reply path.
                progressHost.setProgressVisible(false);
                try {
                    // Status 201 continues by uploading the image file held in extra. Status 451
                    // hands the response to TaskRunnable kind 28 on the UI thread. Any other code
                    // shows the error body's description in a long toast.
                    if (response.code() == 201) {
                        NewsPresenterFragment.uploadImageFile((NewsPresenterFragment) target, (File) extra);
                    } else if (response.code() == 451) {
                        Activity activity = ((NewsPresenterFragment) target).requireActivity();
                        NewsPresenterFragment fragment = (NewsPresenterFragment) target;
                        activity.runOnUiThread(new TaskRunnable(28, response, fragment));
                    } else {
                        Gson gson = new Gson();
                        ResponseBody errorBody = response.errorBody();
                        // The error body is consumed by string(). A missing body gives null JSON,
                        // for which Gson returns null, so the toast text stays empty.
                        String json = errorBody != null ? errorBody.string() : null;
                        CelebrityDetectedResponse error = (CelebrityDetectedResponse) gson.fromJson(json, CelebrityDetectedResponse.class);
                        Context context = ((NewsPresenterFragment) target).requireContext();
                        String message = "";
                        if (error != null) {
                            String description = error.getDescription();
                            if (description != null) {
                                message = description;
                            }
                        }
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                CelebrityDetectedResponse detected = (CelebrityDetectedResponse) response.body();
                BaseAdFragment progressHost = (ChoosePresenterFragment) target;
                // Same flow as kind 1, for ChoosePresenterFragment and TaskRunnable kind 29.
                progressHost.setProgressVisible(false);
                try {
                    if (response.code() == 201) {
                        ChoosePresenterFragment.uploadFile((ChoosePresenterFragment) target, (File) extra);
                    } else if (response.code() == 451) {
                        Activity activity = ((ChoosePresenterFragment) target).requireActivity();
                        ChoosePresenterFragment fragment = (ChoosePresenterFragment) target;
                        activity.runOnUiThread(new TaskRunnable(29, response, fragment));
                    } else {
                        Gson gson = new Gson();
                        ResponseBody errorBody = response.errorBody();
                        String json = errorBody != null ? errorBody.string() : null;
                        CelebrityDetectedResponse error = (CelebrityDetectedResponse) gson.fromJson(json, CelebrityDetectedResponse.class);
                        Context context = ((ChoosePresenterFragment) target).requireContext();
                        String message = "";
                        if (error != null) {
                            String description = error.getDescription();
                            if (description != null) {
                                message = description;
                            }
                        }
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // Every reply is logged with its request and body before it is classified.
                Request request = response.raw().request();
                RequestBody requestBody = response.raw().request().body();
                ApiClient.logRequest(request, requestBody, response);
                // Success needs both a 2xx status and a non-null body. A 2xx reply with an empty
                // body, such as 204, falls through below and becomes a Failure with an empty
                // message.
                if (response.isSuccessful()) {
                    Object body = response.body();
                    if (body != null) {
                        ((Function1) extra).invoke(new Success(body));
                        return;
                    }
                }
                Function1 callback = (Function1) extra;
                Failure failure;
                // 404 gets a fixed message. Every other code uses the message field of the JSON
                // error body, or an empty string when the body is missing, is not JSON or lacks
                // that field, since getString then throws and the exception is caught.
                if (response.code() == 404) {
                    failure = new Failure("Network error : 404");
                } else {
                    String message = "";
                    String serverMessage = null;
                    try {
                        ResponseBody errorBody = response.errorBody();
                        JSONObject object;
                        if (errorBody != null) {
                            // bytes() reads the whole error body into memory, and it is decoded as
                            // UTF-8 before JSON parsing.
                            String json = new String(errorBody.bytes(), Charsets.UTF_8);
                            object = new JSONObject(json);
                        } else {
                            object = null;
                        }
                        if (object != null) {
                            serverMessage = object.getString("message");
                        }
                        if (serverMessage != null) {
                            message = serverMessage;
                        }
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                    response.message();
                    failure = new Failure(message);
                }
                callback.invoke(failure);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                FeedbackData data = (FeedbackData) response.body();
                // The thank-you toast needs a 2xx status. The feddbackgiven flag is written
                // whenever a body parsed, as a separate check.
                if (response.isSuccessful()) {
                    Toast.makeText((Context) target, "Thank you for your feedback", Toast.LENGTH_SHORT).show();
                }
                if (data != null) {
                    // The TinyDb comes from the FeedbackRequest's value field. checkNotNull throws
                    // if it is null, before anything is written.
                    TinyDb tinyDb = (TinyDb) ((FeedbackRequest) extra).value;
                    Intrinsics.checkNotNull(tinyDb);
                    tinyDb.putBoolean("feddbackgiven", true);
                }
                return;
            }
        }
    }
}
