// Stand-in for the OpenTok Android SDK's OpentokError (com.opentok.android), which no registry serves. The numbers
// of the error codes are this stand-in's own.
package com.opentok.android;

public class OpentokError {

  public enum Domain {
    SessionErrorDomain,
    PublisherErrorDomain
  }

  public enum ErrorCode {
    ConnectionDropped(1),
    ConnectionRefused(2),
    SessionDisconnected(3),
    CameraFailed(4);

    private final int errorCode;

    ErrorCode(int errorCode) {
      this.errorCode = errorCode;
    }

    public int getErrorCode() {
      return errorCode;
    }
  }

  private final Domain errorDomain;
  private final ErrorCode errorCode;
  private final String message;

  public OpentokError(Domain errorDomain, ErrorCode errorCode, String message) {
    this.errorDomain = errorDomain;
    this.errorCode = errorCode;
    this.message = message;
  }

  public Domain getErrorDomain() {
    return errorDomain;
  }

  public ErrorCode getErrorCode() {
    return errorCode;
  }

  public String getMessage() {
    return message;
  }
}
