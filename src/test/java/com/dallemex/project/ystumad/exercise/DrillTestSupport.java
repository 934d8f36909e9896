/*
 * Shared base for the drill's Robolectric tests. It closes the app's database singleton after each
 * test. Its helpers wait on the main looper, catch the next started activity, run a query on a
 * separate thread, and lay a screen out at a fixed size. Tests use offMain for database reads and
 * writes, and waitFor to let worker results reach the main thread before asserting.
 */
package com.dallemex.project.ystumad.exercise;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.database.AppDatabase;

import org.junit.After;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Waits for the drill's worker threads; Room refuses queries on the main (test) thread. Each test
 * starts the app anew, so Koin, which the app starts, is stopped after each.
 */
abstract class DrillTestSupport {

    @After
    public void closeDatabase() throws Exception {
        GlobalContextExtKt.stopKoin();
        // The database singleton is a private static field named instance, reached by reflection.
        // It is closed and set to null so that no test sees a database left open by the one
        // before.
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        AppDatabase db = (AppDatabase) instance.get(null);
        if (db != null) {
            db.close();
            instance.set(null, null);
        }
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about ten seconds, before failing with "timed out". The
        // looper is idled before each check so that results posted by workers are applied first.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    static Intent nextStarted(Activity activity) throws InterruptedException {
        // A one-element array holds the intent, because the lambda can only assign into an
        // effectively final variable. The intent is taken off the queue by the check that sees it,
        // so it must be returned from here.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    static <T> T offMain(Callable<T> query) throws Exception {
        // Runs the query on a new thread and blocks until it ends. An exception from the query
        // comes out of get wrapped in ExecutionException.
        FutureTask<T> task = new FutureTask<>(query);
        new Thread(task).start();
        return task.get();
    }

    /** Lays the screen out so that list rows exist. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Exact 480 by 1600 specs give the decor view a fixed size, so the list can create its row
        // views without a real window.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
    }
}
