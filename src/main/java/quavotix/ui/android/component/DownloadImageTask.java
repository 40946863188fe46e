/*
 * Background loader that shows a placeholder drawable at once, downloads and decodes a bitmap from
 * a URL off the UI thread, and on success puts it into the given ImageView.
 */
package quavotix.ui.android.component;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import quavotix.ui.android.R;

public class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
    private final ImageView bmImage;

    /**
     * The placeholder is set here, so it shows even before execute is called.
     */
    public DownloadImageTask(ImageView bmImage) {
    	if(bmImage == null){throw new IllegalArgumentException("bmImage");}
    	
    	this.bmImage = bmImage;
        bmImage.setImageResource(R.drawable.unknown);
    }

    /**
     * Only the first URL is used. Any failure in opening, decoding or closing is logged and
     * returns null, and a stream that cannot be decoded also gives null.
     */
    protected Bitmap doInBackground(String... urls) {
        String urldisplay = urls[0];
        Bitmap tempIcon = null;
        try {
            InputStream in = new URL(urldisplay).openStream();
            try {
                tempIcon = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            Log.e(this.getClass().getSimpleName(), String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
        return tempIcon;
    }

    /**
     * A failed download leaves the placeholder in place.
     */
    protected void onPostExecute(Bitmap result) {
        if (result != null) {
            bmImage.setImageBitmap(result);
        }
    }
}
