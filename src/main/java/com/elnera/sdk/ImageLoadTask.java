/*
 * Downloads an image from the first URL string given to execute and shows it in the ImageView
 * passed at construction. doInBackground calls downloadBitmap on a worker thread, and
 * onPostExecute hands the result to showBitmap on the UI thread.
 */
package com.elnera.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {
	
	ImageView imageView;
	
    public ImageLoadTask(ImageView imageView) {
		this.imageView = imageView;
	}

    protected Bitmap downloadBitmap(String... uri) {    
        String url = uri[0];
        // Any failure, whether a bad URL, I/O or decoding, is printed and leaves this null.
        // showBitmap then sets no image on the view.
        Bitmap bitmap = null;
        try {
            URL u = new URL(url);
            InputStream in = u.openStream();
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }   

    protected void showBitmap(Bitmap bitmap) {  
        imageView.setImageBitmap(bitmap);
    }   

    @Override
    protected Bitmap doInBackground(String... params) {
        return this.downloadBitmap(params);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        this.showBitmap(bitmap);
    }
}
