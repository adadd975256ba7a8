package network.callbacks;

import api.ApiService;

import app.callbacks.ResponseCallback;

import functions.Function1;

import http.MediaTypes;
import http.Request;
import http.RequestBody;
import http.ResponseBody;

import intrinsics.Intrinsics;

import json.Gson;

import results.Loading;

import retrofit2.Call;
import retrofit2.Response;

import streams.Buffer;

import java.io.IOException;

public final class ApiClient {

  public final ApiService api;

  public ApiClient(ApiService api) {
    this.api = api;
  }

  /**
   * Any argument may be null and its part is then skipped, except the body line, which logs
   * "null". Exceptions raised while logging are caught and logged here.
   */
  public static void logRequest(Request request,
      RequestBody requestBody, Response response) {
    try {
      String requestString;
      String headerString;
      if (request != null) {
        requestString = request.method + "-"
            + new Gson().toJson(request.url.toUrl().toString());
        Intrinsics.log("API Request : " + requestString);
        headerString = "API Header : "
            + new Gson().toJson(request.headers.toMap());
        Intrinsics.log(headerString);
      }

      String bodyString;
      if (requestBody != null) {
        try {
          Buffer buffer = new Buffer();
          // If writing the body fails, "did not work" is logged in its place.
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
      Intrinsics.log("API Request Body : " + bodyString);

      if (response != null) {
        Object responseBody = response.body();
        if (responseBody != null) {
          Intrinsics.log("API Response : "
              + new Gson().toJson(responseBody));
        }
      }

      if (response != null) {
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
          Intrinsics.log("API Response : "
              + new Gson().toJson(errorBody));
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      String errMsg = e.getLocalizedMessage();
      Intrinsics.log(errMsg == null ? "Network error null" : errMsg);
    }
  }

  /**
   * Reports loading, then performs the call and forwards the mapped result to [onResult].
   */
  public final void execute(Call call, CallbackLambda onResult) {
    // Loading is reported before enqueue, so the callback sees it even when call is null and
    // nothing follows.
    onResult.invoke(new Loading());
    if (call != null) {
      // Retrofit's enqueue runs the call asynchronously; results reach onResult later.
      call.enqueue(new ResponseCallback(3, this, onResult));
    }
  }

  public final void fetchCurrentUser(
      Function1 onResult) {
    Call call = api.currentUser();
    CallbackLambda callbackLambda = new CallbackLambda(
        11, onResult);
    this.execute(call, callbackLambda);
  }

  public final void fetchByKey(String key,
      Function1 onResult) {
    Call call = api.fetch(key);
    CallbackLambda callbackLambda = new CallbackLambda(
        13, onResult);
    execute(call, callbackLambda);
  }

  public final void fetchWithBody(MediaTypes body,
      Function1 onResult) {
    Call call = api.body(body);
    CallbackLambda callbackLambda = new CallbackLambda(
        17, onResult);
    execute(call, callbackLambda);
  }
}
