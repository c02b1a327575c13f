/*
 * Checks that JsMinifier, given a directory, writes jeuweb.min.js there with each script on one
 * line, dropping // comments but keeping // inside a string, and that a rerun gives identical
 * output.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JsMinifierTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void joinsEachScriptOnOneLineWithoutComments() throws Exception {
        File dir = tmp.getRoot();
        Files.write(new File(dir, "a.js").toPath(),
                List.of("// header", "var a = 1; // one", "    // indented", "var b = 2;",
                        "var u = \"http://x\"; // site"));
        Files.write(new File(dir, "b.js").toPath(), List.of("function f() {", "return 3;", "}"));
        // Text before a trailing comment keeps its space, so "var a = 1; // one" becomes "var a =
        // 1; ", and joined lines get no separator.
        List<String> expected = List.of("function f() {return 3;}", "var a = 1; var b = 2;var u = \"http://x\"; ");
        File min = new File(dir, "jeuweb.min.js");

        // run twice: the second run must not read its own output back in
        for (int run = 0; run < 2; run++) {
            JsMinifier.main(new String[] {dir.getPath()});
            List<String> lines = Files.readAllLines(min.toPath());
            // Sorting keeps the check independent of the order in which scripts are written.
            lines.sort(null);
            assertEquals(expected, lines);
        }
    }
}
