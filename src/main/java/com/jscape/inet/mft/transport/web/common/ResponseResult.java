package com.jscape.inet.mft.transport.web.common;

/**
 * The outcome of an account action. A caller that forwards to a page hands it over in the request
 * attribute responseResult, and the page shows its message in the result banner.
 */
public class ResponseResult {

  private final boolean success;
  private final String message;

  public ResponseResult(final boolean success, final String message) {
    this.success = success;
    this.message = message;
  }

  public boolean isSuccess() {
    return success;
  }

  public String getMessage() {
    return message;
  }
}
