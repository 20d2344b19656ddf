/*
 * Test harness that plays the Dart side. call sends a method call with string arguments through
 * the engine's messenger, drains the main looper, and returns a Reply that records how it was
 * answered. The start test reads the "calls" system property, one "channel method key=value ..."
 * entry per ';'. For each entry it prints the calls made back to Dart, the reply, and every
 * activity started.
 */
package cn.norrotro.translate9;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: MainActivity under Robolectric, with the calls of -Dcalls played as Dart's. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Keeps only the last answer, as text. "no reply" stays when the handler never answers, and
     * error keeps only the code, dropping the message and details.
     */
    static class Reply implements MethodChannel.Result {
        String value = "no reply";

        public void success(Object result) {
            value = String.valueOf(result);
        }

        public void error(String errorCode, String errorMessage, Object errorDetails) {
            value = "error " + errorCode;
        }

        public void notImplemented() {
            value = "notImplemented";
        }
    }

    /** Sends a call as Dart does, with string arguments: key, value, ... */
    static Reply call(MainActivity activity, String channel, String method, String... keyValues) {
        Map<String, Object> arguments = new HashMap<>();
        // Arguments are taken in pairs, and an odd trailing key is dropped, so ("a","1","b") gives
        // {a=1}.
        for (int i = 0; i + 1 < keyValues.length; i += 2)
            arguments.put(keyValues[i], keyValues[i + 1]);
        Reply reply = new Reply();
        // The arguments travel as a Map, which is what the handlers' argument(key) calls read.
        activity.getFlutterEngine().getDartExecutor().sendFromDart(channel, new MethodCall(method, arguments), reply);
        // Idling runs main-thread work the handler posted, so a reply given through the looper is
        // in place before return.
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    @Test
    public void start() throws InterruptedException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // An unset property gives a single empty entry. Its words have length 1, so it is skipped.
        for (String line : System.getProperty("calls", "").split(";")) {
            // Words are split on spaces and '=', so "openFileChannel openFile path=/a" gives
            // channel, method, key, value. Two spaces in a row give an empty word.
            String[] words = line.trim().split("[ =]");
            if (words.length < 2)
                continue;
            // A printing Dart handler is installed before each call, so calls the app makes back
            // on that channel are shown. It never answers them.
            activity.getFlutterEngine().getDartExecutor().dartHandlers.put(words[0],
                    (call, result) -> System.out.println("to Dart: " + call.method + " " + call.arguments));
            Reply reply = call(activity, words[0], words[1], Arrays.copyOfRange(words, 2, words.length));
            Thread.sleep(200); // calls back to Dart may come from another thread
            // Idles again to run anything posted during the wait.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println(words[1] + " replied: " + reply.value);
            // Drains every started intent, so each entry prints only the activities it started.
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; )
                System.out.println("started: " + started.getAction() + " " + started.getData() + " " + started.getType());
        }
    }
}
