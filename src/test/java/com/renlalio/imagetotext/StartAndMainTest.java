/*
 * Drives the start and main screens through their buttons and checks which activity or intent each
 * click starts. It also covers the back-press exit toast and the gallery-to-crop result flow, and
 * it uses the "showAds" count to make a new screen show an ad and fill its ad id.
 */
package com.renlalio.imagetotext;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.renlalio.imagetotext.Activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import common.AdCounter;
import common.FlagStore;
import prefs.LanguagePrefs;

@RunWith(RobolectricTestRunner.class)
public class StartAndMainTest {

    private static Object click(Activity a, int id) {
        a.findViewById(id).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        // Explicit intents yield their class name, and implicit ones yield "action data", as with
        // the store link.
        return i.getComponent() != null ? i.getComponent().getClassName() : i.getAction() + " " + i.getData();
    }

    @Test
    public void startScreen() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Creating the start screen requests a permission with request code 324.
        assertEquals(324, shadowOf(start).getLastRequestedPermission().requestCode);
        assertEquals("", start.id);
        assertEquals(MainActivity.class.getName(), click(start, R.id.startapp));
        assertEquals("android.intent.action.VIEW https://play.google.com/store/apps/details?id="
                + "com.renlalio.imagetotext", click(start, R.id.rateus));
        assertEquals(PrivacyPolicyActivity.class.getName(), click(start, R.id.privacypolicy));
        WebView web = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get().findViewById(R.id.webView);
        assertNotNull(shadowOf(web).getWebViewClient());
        assertEquals("https://policy.example/home", shadowOf(web).getLastLoadedUrl());

        // Storing a count of 3 for "showAds" makes the next StartActivity fill id.
        AdCounter.putCount(3, start, "showAds");
        StartActivity due = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNotEquals("", due.id);
        assertEquals(MainActivity.class.getName(), click(due, R.id.startapp));

        // The first back press shows the toast and sets exitPending. It is still set after one
        // second and cleared by two.
        due.onBackPressed();
        assertEquals("double tap to exit!", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(due.exitPending);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(due.exitPending);
    }

    @Test
    public void mainScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LanguagePrefs prefs = LanguagePrefs.instance;
        // The stored target language defaults to Hindi; by the time the voice button has been
        // clicked, the source language reads English.
        assertEquals("Hindi", prefs.getString(main, "translateTo"));
        assertEquals(TranslatorActivity.class.getName(), click(main, R.id.imgLangTranslator));
        assertEquals(VoiceChatActivity.class.getName(), click(main, R.id.imgChatTranslator));
        assertEquals(LiveTranslationActivity.class.getName(), click(main, R.id.imgCameraTransator));
        assertEquals(TranslatorActivity.class.getName(), click(main, R.id.btn_voice));
        assertTrue(FlagStore.speakRequested);
        assertEquals("English", prefs.getString(main, "translateFrom"));

        main.findViewById(R.id.imgGalleryTransator).performClick();
        // The gallery button starts a pick for result with code 101. Returning an image Uri with
        // RESULT_OK makes the main screen start CropActivity for result.
        IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(101, pick.requestCode);
        Uri image = Uri.parse("content://media/external/images/1");
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());

        // The same counter setting makes a new MainActivity fill adUnitId while its buttons still
        // open their screens.
        AdCounter.putCount(3, main, "showAds");
        MainActivity due = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotEquals("", due.adUnitId);
        assertEquals(VoiceChatActivity.class.getName(), click(due, R.id.imgChatTranslator));
        assertEquals(TranslatorActivity.class.getName(), click(due, R.id.imgLangTranslator));
    }
}
