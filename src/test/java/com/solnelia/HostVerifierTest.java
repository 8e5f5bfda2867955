/*
 * Checks that a HostVerifier built for one host name accepts that name and rejects another,
 * passing null as the second argument both times.
 */
package com.solnelia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HostVerifierTest {

    @Test
    public void approvesOnlyTheHostItWasMadeFor() {
        HostVerifier verifier = new HostVerifier("api.example.com");

        assertTrue(verifier.verify("api.example.com", null));
        assertFalse(verifier.verify("evil.example.com", null));
    }
}
