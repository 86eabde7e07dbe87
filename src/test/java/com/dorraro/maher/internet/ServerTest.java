/*
 * Checks Server.CheckInternetConnection against the networks faked by RunApp.useWifi: true with
 * Wi-Fi connected, false when neither Wi-Fi nor mobile is. A new Server is built on the test
 * application for each test.
 */
package com.dorraro.maher.internet;

import static com.dorraro.maher.RunApp.useWifi;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerTest {

    private final Server server = new Server(RuntimeEnvironment.getApplication());

    @Test
    public void connectedWhenWifiIsConnected() {
        useWifi(true);

        assertTrue(server.CheckInternetConnection());
    }

    @Test
    public void notConnectedWhenNoNetworkIs() {
        useWifi(false);

        assertFalse(server.CheckInternetConnection());
    }
}
