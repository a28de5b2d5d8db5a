/*
 * Runs HTTP GET requests on a shared background pool for paths under the base address held in
 * string resources, and hands the body or the failure back on the main thread so callbacks may
 * touch views. get resolves the address, read fetches and decodes the body, and the result goes
 * through a Handler bound to the main looper. openPage and openUrl instead hand an address to
 * whichever app handles ACTION_VIEW.
 */
package com.sydavik.shoppingguide.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.dataoke.shoppingguide.app467679.R;

import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 接口请求：在后台线程请求 api_base_url 下的地址，结果回到主线程
 */
public class ApiClient {
    /**
     * A cached pool starts a new thread when none is idle and reuses idle ones, so concurrent
     * requests never queue behind each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper when the class loads, so results land on the main thread whichever
     * thread first touches this class.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Callback {
        /**
         * onSuccess may throw JSONException while parsing; get catches it and reports it through
         * onFailure instead.
         */
        void onSuccess(String body) throws JSONException;

        void onFailure(Exception e);
    }

    public static String url(Context context, String path) {
        // The path is appended as is, with no separator added, so it must fit how the base string
        // ends.
        return context.getString(R.string.api_base_url) + path;
    }

    /** 用 ACTION_VIEW 打开网页 */
    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** 打开接口服务器上的页面 page/NAME */
    public static void openPage(Context context, String name) {
        openUrl(context, url(context, "page/" + name));
    }

    public static void get(Context context, String path, final Callback callback) {
        // The address is resolved on the calling thread, so the Context is used only here and
        // never on the pool thread.
        final String address = url(context, path);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final String body = read(address);
                    // The body is read on the pool thread and then posted, so onSuccess always
                    // runs on the main thread.
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                callback.onSuccess(body);
                            } catch (JSONException e) {
                                callback.onFailure(e);
                            }
                        }
                    });
                } catch (final IOException e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }
            }
        });
    }

    private static String read(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // Allows five seconds to connect and ten seconds for each wait on a read; going over
        // either raises an IOException subclass.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try {
            // Only exactly 200 passes: a 204 or a 404 becomes an IOException whose message is, for
            // example, HTTP 404.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1 at the end of the stream, so the
            // whole body is held in memory.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decodes the bytes as UTF-8 regardless of any charset the response declares.
            return out.toString("UTF-8");
        } finally {
            // Runs whether the read succeeds or throws, releasing the connection either way.
            connection.disconnect();
        }
    }
}
