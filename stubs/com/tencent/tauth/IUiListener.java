// Stand-in for the QQ Connect SDK's IUiListener (outside SDK, no registry serves it).
package com.tencent.tauth;

/**
 * Told the result of a QQ Connect call; onComplete gets a JSONObject.
 */
public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError e);

	void onCancel();
}
