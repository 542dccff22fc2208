/*
 * Singleton that holds one Volley ImageLoader. The loader fetches images through AppController's
 * shared request queue and keeps the decoded bitmaps in a small in-memory cache keyed by URL.
 */
package welmeza.jmi.com.welmeza.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class CustomVolleyRequest {
    private static CustomVolleyRequest customVolleyRequest;
    private ImageLoader imageLoader;

    private CustomVolleyRequest() {
        // The images go through the app's one request queue.
        imageLoader = new ImageLoader(AppController.getInstance().getRequestQueue(), new ImageLoader.ImageCache() {
            // With sizeOf not overridden, the LruCache counts entries, not bytes. At most 20
            // bitmaps stay, and adding a 21st evicts the one used least recently.
            private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);

            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    /**
     * Synchronized, so concurrent first calls create only one instance. Construction reads
     * AppController.getInstance(), so the Application's onCreate must already have run.
     */
    public static synchronized CustomVolleyRequest getInstance(Context context) {
        if (customVolleyRequest == null) {
            customVolleyRequest = new CustomVolleyRequest();
        }
        return customVolleyRequest;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
