/*
 * Serves DRAWS through ResultsServer, launches MainActivity, which waits out its loading dialog,
 * and prints the title, then one line per text or text row of the content view; the finally block
 * stops the server even when launching fails.
 */
package com.welveza.marylandlotteryresultsv2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import results.ResultsServer;

/**
 * The start: launches MainActivity, as Android does, against the results server stand-in and
 * prints what the screen shows once the results have loaded. Run it with mvn -B test -Dtest=RunApp.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() throws Exception {
        ResultsServer server = TestHost.serve(ResultsServer.DRAWS);
        try {
            MainActivity activity = TestHost.launch(MainActivity.class);
            System.out.println("=== " + activity.getTitle());
            for (String line : TestHost.lines(activity.findViewById(android.R.id.content))) {
                System.out.println(line);
            }
        } finally {
            server.stop();
        }
    }
}
