// Stand-in for xUtils3's ImageManager (org.xutils.image): downloads or reads, decodes and delivers images.
package org.xutils.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import org.xutils.common.Callback;
import org.xutils.http.HttpManager;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.WeakHashMap;

public class ImageManager {
    /**
     * This stub keeps only this in-memory cache, so images are fetched again once the process
     * ends. xUtils3 also keeps downloaded images in a disk cache.
     */
    private final LruCache<String, Bitmap> cache =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount() / 1024 + 1;
                }
            };
    /** The url each view waits for, so a recycled row keeps only its latest image (main thread). */
    private final Map<ImageView, String> wanted = new WeakHashMap<>();

    private interface Result {
        void onBitmap(Bitmap bitmap);

        void onError(Throwable ex);
    }

    /** Shows the image in the view; a null or empty url sets nothing. */
    public void bind(final ImageView view, final String url, ImageOptions options) {
        if (options == null) {
            options = ImageOptions.DEFAULT;
        }
        if (options.getImageScaleType() != null) {
            view.setScaleType(options.getImageScaleType());
        }
        if (url == null || url.isEmpty()) {
            wanted.remove(view);
            return;
        }
        wanted.put(view, url);
        load(url, options, new Result() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                if (url.equals(wanted.get(view))) {
                    wanted.remove(view);
                    view.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onError(Throwable ex) {
                if (url.equals(wanted.get(view))) {
                    wanted.remove(view);
                }
            }
        });
    }

    /**
     * Returns nothing, whereas xUtils3's loadDrawable returns a Callback.Cancelable. This stub
     * never calls onCancelled.
     */
    public void loadDrawable(String url, ImageOptions options, final Callback.CommonCallback<Drawable> callback) {
        load(url, options == null ? ImageOptions.DEFAULT : options, new Result() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                try {
                    callback.onSuccess(new BitmapDrawable(Resources.getSystem(), bitmap));
                } catch (Throwable ex) {
                    callback.onError(ex, true);
                }
                callback.onFinished();
            }

            @Override
            public void onError(Throwable ex) {
                callback.onError(ex, false);
                callback.onFinished();
            }
        });
    }

    /** Delivers on the main thread; from the cache at once. */
    private void load(final String url, final ImageOptions options, final Result result) {
        final String key = url + (options.isCircular() ? "#circular" : "");
        final Handler main = new Handler(Looper.getMainLooper());
        Bitmap cached = url == null ? null : cache.get(key);
        if (cached != null) {
            result.onBitmap(cached);
            return;
        }
        HttpManager.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (url == null || url.isEmpty()) {
                        throw new IOException("empty image url");
                    }
                    byte[] data = read(url);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (bitmap == null) {
                        throw new IOException("cannot decode image: " + url);
                    }
                    if (options.isCircular()) {
                        bitmap = circle(bitmap);
                    }
                    cache.put(key, bitmap);
                    final Bitmap done = bitmap;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            result.onBitmap(done);
                        }
                    });
                } catch (final Exception ex) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            result.onError(ex);
                        }
                    });
                }
            }
        });
    }

    /** A url with a scheme is fetched, anything else is read as a local file path. */
    private static byte[] read(String url) throws IOException {
        InputStream in;
        HttpURLConnection http = null;
        if (url.contains("://")) {
            URLConnection conn = new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (conn instanceof HttpURLConnection) {
                http = (HttpURLConnection) conn;
                int code = http.getResponseCode();
                if (code >= 300) {
                    http.disconnect();
                    throw new IOException("HTTP " + code + ": " + url);
                }
            }
            in = conn.getInputStream();
        } else {
            in = new FileInputStream(url);
        }
        try {
            return HttpManager.readAll(in);
        } finally {
            in.close();
            if (http != null) {
                http.disconnect();
            }
        }
    }

    /** The centre square of the bitmap, cut round. */
    private static Bitmap circle(Bitmap src) {
        int size = Math.min(src.getWidth(), src.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix shift = new Matrix();
        shift.setTranslate(-(src.getWidth() - size) / 2f, -(src.getHeight() - size) / 2f);
        shader.setLocalMatrix(shift);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return out;
    }
}
