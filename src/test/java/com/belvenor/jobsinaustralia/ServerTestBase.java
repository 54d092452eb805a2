/*
 * A base class that gives Robolectric tests a server started before each test and stopped after
 * it, and a wait loop for replies.
 */
package com.belvenor.jobsinaustralia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;
import utils.Constants;

/** Runs each test against a fresh backend stand-in at Constants.baseUrl. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        // The port is parsed from baseUrl, so it is 8089 unless the jobs.server property says
        // otherwise. Loading the data file afresh keeps one test's users and devices out of the
        // next test.
        server = BackendServer.start(new URL(Constants.baseUrl).getPort(), "stubs/server/data.json");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, its clock on by 20 ms a turn, while requests go over the network, until done holds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 turns of 20 ms, about 10 s. The condition is asserted at the end, so a timeout
        // fails the test.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }
}
