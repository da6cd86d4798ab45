/*
 * Base of the tests that call the web service. Before each test it starts a new BandDollarServer
 * on a port the system picks and points both Commons endpoints at it, and it stops the server
 * after the test. Its helpers type into views, press buttons, and wait on the main looper for
 * Retrofit's answers.
 */
package com.prireto.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.prireto.activity.activity.RegisterActivity;
import com.prireto.activity.commons.Commons;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import standin.BandDollarServer;

/** Starts the stand-in web service on a free port and points the app at it. */
public abstract class WebServiceTest {
    protected BandDollarServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and port() reads back the one it chose.
        server = new BandDollarServer(0, Path.of("stubs/server/standin/bands.csv"));
        String host = "http://127.0.0.1:" + server.port();
        // The endpoints are static fields, so the app's code sees the new host the next time it
        // builds a request.
        Commons.serviceEndpoint = host + "/api/";
        Commons.adminEndpoint = host + "/xadmin/bands-list/";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, where Retrofit answers, until done. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 seconds. Each round idles the main looper, so
        // callbacks queued there run.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If time ran out before the condition held, this fails the test.
        assertTrue(done.getAsBoolean());
    }

    protected static Intent awaitStarted(Activity activity) throws InterruptedException {
        // peek only looks at the queued intent, while get below removes it, so a later check
        // starts with an empty queue.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Fills in the email sign-in that LoginActivity and BandLoginActivity share, and sends it. */
    protected static void signIn(Activity activity, String email, String password) {
        type(activity, R.id.email, email);
        type(activity, R.id.password, password);
        // The same view IDs exist in both sign-in layouts, so one helper serves both activities.
        activity.findViewById(R.id.email_sign_in_button).performClick();
    }

    /** Registers a member through RegisterActivity and gives the screen it opens. */
    protected static Intent register(String name, String email, String password) throws InterruptedException {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(activity, R.id.txtName, name);
        type(activity, R.id.txtEmail, email);
        type(activity, R.id.txtPassword, password);
        activity.findViewById(R.id.btnRegister).performClick();
        // Returns only after the server has answered and RegisterActivity has started its next
        // screen.
        return awaitStarted(activity);
    }
}
