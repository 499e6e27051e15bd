package com.zallelin.client;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.StandInBackend;

/**
 * The start command (README): launches MainActivity from its launcher intent with the stand-in servers running
 * and the app pointed at them, prints the screen, then carries out the steps given in -Dsteps (a file, or steps
 * separated by ';'). Not a test: surefire runs it only when named with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Path data = Path.of(System.getProperty("data", "stubs/standin/data.json"));
        String steps = System.getProperty("steps", "");
        List<String> lines = new ArrayList<>();
        if (!steps.isBlank() && Files.isRegularFile(Path.of(steps))) {
            lines.addAll(Files.readAllLines(Path.of(steps)));
        } else {
            lines.addAll(Arrays.asList(steps.split(";")));
        }
        try (StandInBackend backend = new StandInBackend(data)) {
            Driver driver = new Driver(backend);
            driver.launch();
            System.out.println(driver.screen());
            for (String line : lines) {
                if (!line.isBlank()) {
                    System.out.println("> " + line.trim());
                }
                driver.step(line);
            }
        }
    }
}
