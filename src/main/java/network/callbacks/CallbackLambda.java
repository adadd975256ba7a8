package network.callbacks;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import results.ApiResult;

/**
 * Wraps a callback. Kinds 0 to 17 forward an {@link ApiResult} to it; any
 * other kind maps a {@link Throwable} through it.
 */
public final class CallbackLambda
extends Lambda
implements Function1 {

  public final int kind;

  public final Function1 callback;

  /**
   * Forwards the result to the wrapped callback.
   */
  public final void dispatch(ApiResult result) {
    callback.invoke(result);
  }

  @Override
  public final Object invoke(Object o) {
    // The kind alone decides the argument type: kinds 0 to 17 cast it to ApiResult, any other kind
    // to Throwable, and a mismatch fails that cast.
    switch (kind) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
        dispatch((ApiResult) o);
        return Unit.INSTANCE;
      default: {
        Throwable error = (Throwable) o;
        Object mappedResult;
        try {
          // The callback must return a Throwable; anything it throws is caught below and makes the
          // result null.
          Throwable mapped = (Throwable) callback.invoke(error);
          mappedResult = mapped;
          // Only keep the mapped error when it still carries the original message
          if (!Intrinsics.areEqual(error.getMessage(), mapped.getMessage())
              && !Intrinsics.areEqual(mapped.getMessage(), error.toString())) {
            mappedResult = null;
          }
        } catch (Throwable failure) {
          mappedResult = null;
        }
        // Both a caught failure and a mismatched message give null.
        return mappedResult;
      }
    }
  }

  public CallbackLambda(int kind, Function1 callback) {
    super(1);
    this.kind = kind;
    this.callback = callback;
  }
}
