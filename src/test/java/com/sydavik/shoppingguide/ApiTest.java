/*
 * Base class for Robolectric tests that drive real screens against a local HTTP server fed from a
 * data file. Each test gets a freshly started server before it runs and a stopped one after it.
 * The helpers let a test pump the main looper until background requests finish, read the text
 * shown in a list's items, and simulate a pull-down gesture.
 */
package com.sydavik.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app467679.R;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/** Runs each test with the stand-in API server on the app's default address. */
@RunWith(RobolectricTestRunner.class)
public abstract class ApiTest {
    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        // The data path is relative to the working directory the tests run in.
        startServer(Paths.get("stubs/server/data.txt"));
    }

    /**
     * Subclasses can call this with another data file to serve different answers. It overwrites
     * the field, so a running server should be stopped first.
     */
    protected void startServer(Path data) throws IOException {
        server = ApiServer.start(18080, data);
    }

    @After
    public void stopServer() {
        // The null check makes stopping idempotent: a test can stop the server to simulate an
        // outage, and the @After call then does nothing.
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * Brings back the default data on the same port, so requests retried after this succeed.
     */
    protected void restartServer() throws IOException {
        stopServer();
        startServer();
    }

    /** Runs the main looper until the condition holds: the server answers on other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // Allows ten seconds of wall-clock time before the wait fails.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs the main-looper tasks due within the next 20 ms, which is where ApiClient posts
            // its results, so their effects become visible to the condition.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                // The short real sleep gives the server and pool threads time to make progress
                // between checks.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the list shows count goods. */
    protected static void waitForGoods(RecyclerView list, int count) {
        // Tests for equality, not at least: if the list grows past count before a check sees it,
        // the wait times out.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    /** The text of the view with the id in each item the list's adapter shows. */
    protected static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each item gets a fresh holder of view type 0, bound on its own, so this reads every
            // position whether or not it is on screen. Items of another view type would still be
            // bound into the type-0 layout.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            texts.add(((TextView) holder.itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    protected static List<String> titles(RecyclerView list) {
        return texts(list, R.id.tv_goods_title);
    }

    /** A finger pulls the view down. */
    protected static void pullDown(View view) {
        // Sends down at y 50, one move to y 400, and up there, 10 ms apart: a single 350 px
        // downward drag at x 100, long enough to pass the touch slop as the refresh tests need.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 400, 0));
    }
}
