/*
 * Splits the "calls" property on semicolons, invokes the first public JniMethods method with each
 * name, and prints the result followed by every activity that call started. ShadowLog writes to
 * standard output, so the "Ads" lines appear interleaved with the calls.
 */
package com.ralrora.gokutimatepertempuranmoba;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, not a test: plays the part of the game's native code, which is not here. It starts
 * AppActivity under Robolectric as Android does, then the iklan screen that it asked for, then
 * makes each call of -Dcalls="name:text;..." to JniMethods as the native code does through JNI.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Builds iklan from the intent AppActivity started at launch, and it shows its
        // interstitial and finishes during setup.
        Robolectric.buildActivity(iklan.class, shadowOf(game).getNextStartedActivity()).setup();
        for (String call : System.getProperty("calls", "").split(";")) {
            if (call.isEmpty()) {
                continue;
            }
            // A limit of 2 keeps any further colons in the text, so "openListingsURL:a:b" passes
            // "a:b".
            String[] parts = call.split(":", 2);
            String name = parts[0];
            String text = parts.length > 1 ? parts[1] : "";
            Method method = Arrays.stream(JniMethods.class.getMethods())
                    .filter(m -> m.getName().equals(name)).findFirst().orElse(null);
            if (method == null) {
                System.out.println(name + ": JniMethods has no such call");
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            // Only the first parameter type decides the argument: none, an int parsed from the
            // text (so "getCurrentScreen:2" passes 2, and a non-number throws
            // NumberFormatException), or otherwise the text itself.
            Object result = types.length == 0 ? method.invoke(null)
                    : types[0] == int.class ? method.invoke(null, Integer.parseInt(text)) : method.invoke(null, text);
            // Bitmaps print as their size, such as "bitmap WxH", in place of the object's default
            // text.
            if (result instanceof Bitmap) {
                result = "bitmap " + ((Bitmap) result).getWidth() + "x" + ((Bitmap) result).getHeight();
            }
            System.out.println(call + " -> " + result);
            // getNextStartedActivity removes each intent it returns, so this loop empties the
            // queue before the next call runs.
            for (Intent started; (started = shadowOf(game).getNextStartedActivity()) != null; ) {
                System.out.println("  started " + describe(started));
            }
        }
    }

    /**
     * Recurses into EXTRA_INTENT, so a chooser prints its own action, then "of", then the send
     * intent with its quoted text.
     */
    static String describe(Intent intent) {
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        return intent.getAction() + (intent.getData() == null ? "" : " " + intent.getData())
                + (text == null ? "" : " text \"" + text + "\"") + (inner == null ? "" : " of " + describe(inner));
    }
}
