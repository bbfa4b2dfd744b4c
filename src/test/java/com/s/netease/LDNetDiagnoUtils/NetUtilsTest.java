/*
 * Checks that NetUtils.isNetworkAvailable is true only when a ConnectivityManager with an active
 * network exists. It also checks that resolveHost returns the resolved addresses, or null,
 * together with the lookup time.
 */
package com.s.netease.LDNetDiagnoUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;


import java.net.InetAddress;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetUtilsTest {

    @Test
    public void networkAvailableOnlyWithActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric's default ConnectivityManager has an active network, so the check starts out
        // true.
        assertTrue(NetUtils.isNetworkAvailable(context));
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(NetUtils.isNetworkAvailable(context));

        // A context with no system services whose application context is itself, so a lookup made
        // through either one returns null.
        Context noService = new ContextWrapper(context) {
            @Override
            public Context getApplicationContext() {
                return this;
            }

            @Override
            public Object getSystemService(String name) {
                return null;
            }
        };
        assertFalse(NetUtils.isNetworkAvailable(noService));
    }

    @Test
    public void resolveHostGivesAddressesOrNullAndTime() {
        Map<String, Object> local = NetUtils.resolveHost("localhost");
        assertTrue(((InetAddress[]) local.get("remoteInet")).length > 0);
        assertNotNull(local.get("useTime"));

        // The .invalid name is reserved and never resolves, so this call takes the failure path.
        Map<String, Object> unknown = NetUtils.resolveHost("no-such-host.invalid");
        assertNull(unknown.get("remoteInet"));
        assertNotNull(unknown.get("useTime"));
        // The map holds exactly remoteInet and useTime; a failed lookup adds no other entries.
        assertEquals(2, unknown.size());
    }
}
