/*
 * Opens the named asset from the application's assets, decodes it to a Bitmap and sets it as the
 * button's background. Any exception, such as a missing asset, is printed and leaves the button as
 * it was.
 */
package com.elnera.sdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageButton;

import java.io.InputStream;

/**
 * Gives an ImageButton a background image read from the host application's assets.
 */
public class showImageButton {

	public void setButtonBackgroundFromAsset(Context context, ImageButton button, String assetName) {
		try {
			InputStream inputStream = context.getResources().getAssets().open(assetName);
			Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
			// decodeStream returns null for bytes it cannot decode, and then the background is
			// left unchanged.
			if (bitmap != null)
				button.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
