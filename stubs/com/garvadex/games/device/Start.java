package com.garvadex.games.device;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The start: MainActivity under Robolectric on the device stand-in, driven by commands read from
 * standard input, one a line; each is answered with what changed. See the README for the commands.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Device device = Device.launch();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String before = device.summary();
        for (String line; (line = in.readLine()) != null; ) {
            String[] word = line.trim().split("\\s+");
            switch (word[0]) {
                case "tap":
                    device.tap(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
                    break;
                case "drag":
                    device.drag(Float.parseFloat(word[1]), Float.parseFloat(word[2]),
                            Float.parseFloat(word[3]), Float.parseFloat(word[4]));
                    break;
                case "back":
                    device.back();
                    break;
                case "wait":
                    device.waitMs(Long.parseLong(word[1]));
                    break;
                case "pick":
                    device.pick(word[1]);
                    break;
                case "dialog":
                    device.pressDialog(word[1].equals("ok"));
                    break;
                case "install":
                    device.install(word[1]);
                    break;
                case "show":
                    System.out.print(device.show());
                    continue;
                case "quit":
                    device.close();
                    return;
                case "":
                    continue;
                default:
                    System.out.println("unknown command: " + line);
                    continue;
            }
            String after = device.summary();
            Set<String> changed = new LinkedHashSet<>(Arrays.asList(after.split("\n")));
            changed.removeAll(Arrays.asList(before.split("\n")));
            System.out.println("> " + line + (changed.isEmpty() ? ": nothing changed" : ""));
            for (String change : changed) {
                System.out.println("  " + change);
            }
            before = after;
        }
        device.close();
    }
}
