/*
 * Wraps an ApiService so that each request first reports a Loading state to its callback and is
 * then queued to run asynchronously. fetchPresenters, getUser and uploadImage each get a Call from
 * the service, wrap the caller's function in a CallbackLambda, and pass both to execute, which
 * enqueues a ResponseCallback. logRequest is a separate static helper that writes a request and
 * its response to the debug log.
 */
package network.callbacks;

import service.ApiService;

import app.callbacks.ResponseCallback;

import kotlin.jvm.functions.Function1;

import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import android.util.Log;

import com.google.gson.Gson;

import results.Loading;

import retrofit2.Call;
import retrofit2.Response;

import okio.Buffer;

import java.io.IOException;

public final class ApiClient {

  public final ApiService api;

  public ApiClient(ApiService api) {
    this.api = api;
  }

  private static void log(String message) {
    Log.d("ApiClient", message);
  }

  public static void logRequest(Request request,
      RequestBody requestBody, Response response) {
    try {
      String requestString;
      String headerString;
      if (request != null) {
        requestString = request.method() + "-"
            + new Gson().toJson(request.url().url().toString());
        log("API Request : " + requestString);
        headerString = "API Header : "
            + new Gson().toJson(request.headers().toMultimap());
        log(headerString);
      }

      String bodyString;
      if (requestBody != null) {
        try {
          Buffer buffer = new Buffer();
          // Copies the body into an in-memory buffer so it can be read as UTF-8 text; if this
          // fails, a placeholder is logged instead.
          requestBody.writeTo(buffer);
          bodyString = buffer.readUtf8();
        }
        catch (IOException e) {
          e.printStackTrace();
          bodyString = "did not work";
        }
      } else {
        bodyString = null;
      }
      log("API Request Body : " + bodyString);

      if (response != null) {
        Object responseBody = response.body();
        if (responseBody != null) {
          log("API Response : "
              + new Gson().toJson(responseBody));
        }
      }

      if (response != null) {
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
          log("API Response : "
              + errorBody.source().getBuffer().clone().readUtf8());
        }
      }
    }
    catch (Exception e) {
      // Any failure while logging is only printed, never rethrown.
      e.printStackTrace();
      String errMsg = e.getLocalizedMessage();
      log(errMsg == null ? "Network error null" : errMsg);
    }
  }

  /**
   * Reports loading, then performs the call and forwards the mapped result to [onResult].
   */
  public final void execute(Call call, CallbackLambda onResult) {
    // Loading is sent before the null check, so a null call yields only that one result.
    onResult.invoke(new Loading());
    if (call != null) {
      call.enqueue(new ResponseCallback(3, this, onResult));
    }
  }

  public final void fetchPresenters(
      Function1 onResult) {
    Call call = api.getPresenters();
    // Kind 11 falls in the 0 to 17 range, so the wrapper forwards each ApiResult to onResult
    // unchanged.
    CallbackLambda callbackLambda = new CallbackLambda(
        11, onResult);
    this.execute(call, callbackLambda);
  }

  public final void getUser(String key,
      Function1 onResult) {
    Call call = api.getUser(key);
    CallbackLambda callbackLambda = new CallbackLambda(
        13, onResult);
    execute(call, callbackLambda);
  }

  public final void uploadImage(MultipartBody body,
      Function1 onResult) {
    Call call = api.uploadImage(body);
    CallbackLambda callbackLambda = new CallbackLambda(
        17, onResult);
    execute(call, callbackLambda);
  }
}
