/*
 * Robolectric tests of PlayActivity. It shows the DESC text, speaks it once text-to-speech
 * initialises, copies it to the clipboard on request, and stops and shuts the engine down on
 * destroy. The tests drive the shadow engine by hand: they fetch the last created instance and
 * call its init listener directly.
 */
package com.ek.nakhish.tipusultan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {

    @Test
    public void speaksCopiesAndShutsDownTheDescription() {
        // Registering US English as available lets the language check pass, so the init callback
        // goes on to speak.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        Intent intent = new Intent().putExtra("TITLE", "Rockets").putExtra("DESC", "Iron-cased rockets.");
        ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        PlayActivity activity = controller.get();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow does not call back on its own, so the test fires onInit with SUCCESS itself.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        assertEquals("Iron-cased rockets.", ((TextView) activity.findViewById(R.id.txtText)).getText().toString());
        assertEquals("Iron-cased rockets.", shadowOf(tts).getLastSpokenText());
        assertEquals(Locale.US, shadowOf(tts).getCurrentLanguage());

        activity.findViewById(R.id.cpy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Iron-cased rockets.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Full Text Copied To Clipboard", ShadowToast.getTextOfLatestToast());

        controller.destroy();
        assertTrue(shadowOf(tts).isStopped());
        assertTrue(shadowOf(tts).isShutdown());
    }

    @Test
    public void unsupportedLanguageSpeaksNothingMoreOnInit() {
        Robolectric.buildActivity(PlayActivity.class, new Intent().putExtra("DESC", "Text.")).setup();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // No language is registered in this test, so the language check fails. Clearing first
        // keeps any text spoken during setup out of the assertion.
        shadowOf(tts).clearLastSpokenText();

        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        assertNull(shadowOf(tts).getLastSpokenText());
    }
}
