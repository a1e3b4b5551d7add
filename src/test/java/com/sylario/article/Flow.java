/*
 * Test helpers shared by the Robolectric tests. They provide a loop that steps the paused main
 * looper until a condition holds, lookups of the next started activity, and direct reads of the
 * bundled database. They also force layout of list rows and provide a JUnit rule that runs the
 * backend server around each test.
 */
package com.sylario.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Test helper: drives the main looper while background work (HTTP to the backend stand-in) runs,
 * and follows the activities the app starts.
 */
public final class Flow {
    private Flow() {
    }

    /** Runs the main looper, advancing its clock 50 ms a step, at least once and until the condition holds. */
    public static void until(BooleanSupplier condition) {
        // The 20 s limit is wall-clock time, not looper time, so a condition that never holds
        // fails the test instead of hanging it.
        long end = System.currentTimeMillis() + 20_000;
        do {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The short real sleep gives background threads time to post their results before
                // the next step.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (!condition.getAsBoolean());
    }

    /** The next activity the app starts, once it has started one. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        // A one-element array carries the intent out of the lambda; getNextStartedActivity removes
        // the entry it returns, so each started activity is returned once.
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for the app to start an activity of the given class, and brings it up. */
    public static <T extends Activity> T follow(Class<T> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The first column of a query on the shipped data.db, read directly (not through the app). */
    public static List<String> query(String sql, String... args) {
        // The path is relative, so tests must run with the module directory as the working
        // directory.
        Cursor c = SQLiteDatabase.openDatabase("src/main/assets/data.db", null, SQLiteDatabase.OPEN_READONLY).rawQuery(sql, args);
        List<String> rows = new ArrayList<>();
        while (c.moveToNext()) rows.add(c.getString(0));
        return rows;
    }

    /** Row i of a RecyclerView, after a layout pass tall enough to hold it. */
    public static View row(View root, int id, int i) {
        RecyclerView rv = root.findViewById(id);
        // A height of 9000 px lets a long list lay out row i; a row that still falls outside it
        // has no holder, and the call below fails.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 9000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The backend stand-in on its loopback port for each test: {@code @Rule public Flow.Backend backend = new Flow.Backend();} */
    public static class Backend extends ExternalResource {
        public BackendServer server;

        @Override
        protected void before() throws Throwable {
            // Started before each test and stopped after it, so every test gets a fresh server.
            server = BackendServer.start();
        }

        @Override
        protected void after() {
            server.stop();
        }
    }
}
