/*
 * Defines the error codes the web API client reports, in three groups: standard HTTP statuses,
 * client-internal failures and camera API errors. Each constant pairs a numeric code with a
 * readable explanation. valueOf(int) maps a raw code back to its constant, and toString renders
 * both parts for logs or messages.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.playmemories.mobile.common.log.AdbAssert;

public enum EnumErrorCode {

   // 標準 HTTP のエラー・コード
   UnknownErrorCode(-1, "Unknown error"),
   Unauthorized(401, "Unauthorized"),
   Forbidden(403, "Forbidden"),
   NotFound(404, "Not Found"),
   NotAcceptable(406, "Not Acceptable"),
   RequestEntityTooLarge(413, "Request Entity Too Large"),
   RequestUriTooLong(414, "Request URI Too Long"),
   InternalServerError(500, "Internal Server Error"),
   NotImplemented(501, "Not Implemented"),
   ServiceUnavailable(503, "Service Unavailable"),

   // Client 内部のエラー・コード
   OK(0, "OK"),
   Any(1, "Any"),
   Timeout(2, "Timeout"),
   IllegalArgument(3, "Illegal Argument"),
   IllegalDataFormat(4, "Illegal Data Format"),
   IllegalRequest(5, "Illegal Request"),
   IllegalResponse(6, "Illegal Response"),
   IllegalState(7, "Illegal State"),
   IllegalType(8, "Illegal Type"),
   IndexOutOfBounds(9, "Index Out Of Bounds"),
   NoSuchElement(10, "No Such Element"),
   NoSuchField(11, "no Such Field"),
   NoSuchMethod(12, "No Such Method"),
   NullPointer(13, "Null Pointer"),
   UnsupportedVersion(14, "Unsupported Version"),
   UnsupportedOperation(15, "Unsupported Operation"),
   TransportError(16, "Transport Error"),
   ClientInternalError(17, "Client Internal Error"),
   ResponseTimeout(18, "Response Timeout"),

   // Camera API のエラー・コード
   ShootingFail(40400, "Failed to photograph."),
   CameraNotReady(40401, "Camera is not ready."),
   AlreadyRunningPollingApi(40402, "Already running polling API."),
   StillCaturingNotFinished(40403, "Capturing has not finished."),
   CameraApiIsNotPrepared(40404, "Camera API is not prepared."),
   SomeContentCouldNotBeDeleted(41003, "Some content could not be deleted."),
   notifySyncStatusFail(42600, "Client application is not paired width a server device."),
   actPairingFailed(42601, "Server device is not under pairing mode."),
   UnsupportedMagicWord(100001, "Magic word not supported");

   /**
    * The lookup key for valueOf. Codes must stay unique, because the first match in declaration
    * order is returned.
    */
   public final int mCode;
   public final String mExplanation;

   EnumErrorCode(int code, String explanation) {
      mCode = code;
      mExplanation = explanation;
   }

   @Override
   public final String toString() {
      // For example, NotFound renders as "Not Found (404)".
      return mExplanation + " (" + mCode + ")";
   }

   // 整数値からの EnumErrorCode の取得
   public static EnumErrorCode valueOf(int code) {
      // Scans every constant in declaration order, so the cost grows with the number of constants.
      for (EnumErrorCode ec : values()) {
         if (ec.mCode == code) {
            return ec;
         }
      }
      // サポートしていないエラー・コードの場合
      AdbAssert.shouldNeverReachHere();
      // Reached only for an unmatched code, and only if the assertion hook returns. For example,
      // valueOf(999) yields UnknownErrorCode rather than null.
      return UnknownErrorCode;
   }
}
