/*
 * Reads the ad request that a fresh StatusSaverMainActivity's banner view holds, under three
 * preference states. Preferences persist within the test, so each step keeps the settings made
 * before it.
 */
package statussaver.statussaverforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * Job 16: the status images tab asks for a banner only while the "no ads" flag is false, and
 * marks the request non-personalised when that setting is off.
 */
@RunWith(RobolectricTestRunner.class)
public class AdFlagsTest {
    @Before
    public void setUp() {
        Device.setUp();
    }

    static AdRequest bannerRequest() {
        // Builds a new activity on each call and reads the private "request" field of its adView;
        // null means no request was made.
        return ReflectionHelpers.getField(Robolectric.buildActivity(StatusSaverMainActivity.class).setup().get()
                .findViewById(R.id.adView), "request");
    }

    @Test
    public void bannerIsRequestedWhileTheNoAdsFlagIsFalse() {
        Map<Class<?>, Bundle> extras = ReflectionHelpers.getField(bannerRequest(), "networkExtras");
        assertTrue(extras.isEmpty());

        // Turning off personalised ads should add AdMobAdapter extras with npa set to "1".
        AdPrefs.putBoolPref(Device.context(), AdPrefs.keyPersonalizedAds, false);
        extras = ReflectionHelpers.getField(bannerRequest(), "networkExtras");
        assertEquals("1", extras.get(AdMobAdapter.class).getString("npa"));

        // With the no-ads flag true, no request is made, even though the personalised-ads setting
        // stays off.
        AdPrefs.putBoolPref(Device.context(), AdPrefs.keyBooleanAd, true);
        assertNull(bannerRequest());
    }
}
