// Stand-in for the QQ Connect SDK's UiError (outside SDK, no registry serves it).
package com.tencent.tauth;

/**
 * A QQ Connect error.
 */
public class UiError {
	public String errorDetail;

	public UiError(String errorDetail) {
		this.errorDetail = errorDetail;
	}
}
