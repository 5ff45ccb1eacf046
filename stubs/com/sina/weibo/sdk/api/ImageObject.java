// Stand-in for the Sina Weibo SDK's ImageObject (outside SDK, no registry serves it).
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

/**
 * Image content of a Weibo message; it keeps the bitmap it is given.
 */
public class ImageObject extends BaseMediaObject {
	Bitmap image;

	public void setImageObject(Bitmap bitmap) {
		image = bitmap;
	}

	@Override
	public String toString() {
		return image == null ? "image=none" : "image=" + image.getWidth() + "x" + image.getHeight();
	}
}
