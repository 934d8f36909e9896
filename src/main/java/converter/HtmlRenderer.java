/*
 * Reads a .doc with Apache POI's HWPF, builds one HTML string from a style header, the prefix and
 * the document's paragraphs and tables, then writes it as UTF-8 to the converter's HTML file and
 * returns that file. Failing to read or write throws a RuntimeException around the IOException.
 */
package converter;

import android.text.TextUtils;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.usermodel.Paragraph;
import org.apache.poi.hwpf.usermodel.Range;
import org.apache.poi.hwpf.usermodel.Table;
import org.apache.poi.hwpf.usermodel.TableRow;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes a .doc as plain HTML: its paragraphs, and its tables as HTML tables, laid out by the
 * converter's sizes.
 */
public class HtmlRenderer {

    public static File render(DocConverter converter) {
        // With the defaults the header sets body margin 16px, table width 800px and td height 40px
        // with 4px padding.
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><style>body{margin:")
                .append(converter.getMargin()).append("px}table{width:").append(converter.getWidth())
                .append("px;border-collapse:collapse}td{height:").append(converter.getHeight())
                .append("px;padding:").append(converter.getPadding()).append("px}</style></head><body>")
                .append(converter.getPrefix());
        try (InputStream in = new FileInputStream(converter.getDocPath())) {
            Range range = new HWPFDocument(in).getRange();
            for (int i = 0; i < range.numParagraphs(); i++) {
                Paragraph paragraph = range.getParagraph(i);
                // Each paragraph outside a table, even an empty one, becomes its own p element.
                if (!paragraph.isInTable()) {
                    html.append("<p>").append(escape(paragraph.text())).append("</p>");
                    continue;
                }
                // The skip below means a table is entered at its first paragraph, from which
                // getTable builds it whole.
                Table table = range.getTable(paragraph);
                html.append("<table>");
                for (int r = 0; r < table.numRows(); r++) {
                    TableRow row = table.getRow(r);
                    html.append("<tr>");
                    for (int c = 0; c < row.numCells(); c++) {
                        html.append("<td>").append(escape(row.getCell(c).text())).append("</td>");
                    }
                    html.append("</tr>");
                }
                // E.g. a table of 6 paragraphs met at i = 3 moves i to 8, and the loop's i++
                // resumes at 9.
                html.append("</table>");
                // Goes on after the table's last paragraph.
                i += table.numParagraphs() - 1;
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        html.append("</body></html>");
        File out = converter.getHtmlFile();
        try (OutputStream os = new FileOutputStream(out)) {
            os.write(html.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return out;
    }

    /**
     * The text without Word's control marks, HTML-escaped.
     */
    private static String escape(String text) {
        // Removing 0x00 to 0x1f also drops tabs and line breaks, so a cell or paragraph becomes a
        // single line.
        return TextUtils.htmlEncode(text.replaceAll("[\\x00-\\x1f]", "").trim());
    }
}
