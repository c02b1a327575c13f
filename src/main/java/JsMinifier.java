/*
 * Combines the other files in the folder named by the first argument into one jeuweb.min.js there.
 * Lines that hold only a "//" comment are dropped, trailing "//" comments are cut, and each source
 * file's remaining lines become one output line.
 */
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Pattern;

public class JsMinifier {

    public static void main(String[] args) throws IOException {

        String libPath = args[0];

        File minFile = new File(libPath + "/jeuweb.min.js");

        // createNewFile returns false when the file exists, and the FileWriter below then
        // truncates it.
        System.out.println(minFile.createNewFile() ? "creating min file" : "min file overwritten");

        FileWriter writer = new FileWriter(minFile);
        File folder = new File(libPath);
        // a "//" comment starts at the first "//" outside strings and /* */ comments
        Pattern trailingComment = Pattern.compile("^((?:[^\"'`/]++|\"(?:[^\"\\\\]++|\\\\.)*+\"|'(?:[^'\\\\]++|\\\\.)*+'"
                + "|`(?:[^`\\\\]++|\\\\.)*+`|/\\*(?:[^*]++|\\*(?!/))*+\\*/|/(?![/*]))*+)//(?!.*\\*/).*");
        for (File file : folder.listFiles()) {
            // Skipping the output file keeps it from being read back into itself.
            if (file.isFile() && file.getName().compareTo("jeuweb.min.js") != 0) {
                System.out.println(file.getName());
                List<String> lines = Files.readAllLines(file.toPath());
                // skip comment-only lines, cut trailing "//" comments and join the rest onto one line per file
                for (String line : lines) {
                    if(!Pattern.matches(" *//.*", line)) {
                        writer.append(trailingComment.matcher(line).replaceFirst("$1"));
                    }
                }
                writer.append("\n");
            }
        }
        writer.close();
    }

}
