/*
 * Fills a .doc template with Apache POI: each map key found in the whole document range becomes
 * its value, and the document is then written to a new file at outPath.
 */
package util;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.usermodel.Range;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * Fills a Word 97 (.doc) template: every key of the map found in its text is replaced by the
 * key's value, and the result is written to outPath.
 */
public class TemplateFiller {

    public static File fill(InputStream in, String outPath, Map<String, String> map) {
        File out = new File(outPath);
        try (HWPFDocument document = new HWPFDocument(in); OutputStream os = new FileOutputStream(out)) {
            Range range = document.getRange();
            // Replacements run in map order, so a value that contains a later key is replaced
            // again.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                range.replaceText(entry.getKey(), entry.getValue());
            }
            document.write(os);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return out;
    }
}
