/* Stand-in for the InMobi ads SDK (not rebuilt): lets the project's code run; callbacks come later on the main looper. */
package com.inmobi.ads;

public class InMobiAdRequestStatus {

	public enum StatusCode {
		SDK_NOT_INITIALISED
	}

	private final StatusCode mStatusCode;
	private final String mMessage;

	public InMobiAdRequestStatus(StatusCode statusCode, String message) {
		mStatusCode = statusCode;
		mMessage = message;
	}

	public StatusCode getStatusCode() {
		return mStatusCode;
	}

	public String getMessage() {
		return mMessage;
	}

	static InMobiAdRequestStatus notInitialised() {
		return new InMobiAdRequestStatus(StatusCode.SDK_NOT_INITIALISED, "InMobiSdk.init got no account id");
	}
}
