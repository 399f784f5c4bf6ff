package com.vallevo.livestreaming.model.utils;

import com.vallevo.common.utils.Constants;
import com.vallevo.common.utils.net.NetError;
import com.vallevo.common.utils.net.RetrofitErrorUtils;

import timber.log.Timber;

import javax.net.ssl.SSLHandshakeException;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

/**
 * A global implementation of Retrofit's {@link ErrorHandler}.
 */
public class RetrofitErrorHandler implements ErrorHandler {

  /**
   * Handle RetrofitErrors that have occurred.
   *
   * @param cause The RetrofitError for the current request.
   * @return a {@link NetError} describing the error, or null if cause is null.
   */
  @Override
  public Throwable handleError(RetrofitError cause) {

    // Returns null for a null cause. Callers must handle a null Throwable.
    NetError error = null;

    if (cause == null) {
      error = null;
    } else if (cause.getCause() != null && cause.getCause() instanceof SSLHandshakeException) {
      error = new NetError();
      error.setErrcode(Constants.NetErrorCode.SSL_HANDSHAKE_FAILED);
      if (cause.getResponse() != null) {
        error.setRequest(cause.getResponse().getUrl());
        error.setErrmsg(cause.getResponse().getReason());
      }
    } else {
      // Only non-SSL errors are logged, and they are converted to NetError by the shared utility.
      Timber.d("handleError(): " + cause);
      error = RetrofitErrorUtils.toNetError(cause);
    }
    return error;
  }
}
