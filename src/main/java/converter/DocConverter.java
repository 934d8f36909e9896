/*
 * Holds the settings HtmlRenderer reads for one conversion: where the .doc is and where the HTML
 * goes, fixed at construction, plus the prefix and sizes, which setters may change before
 * rendering. Defaults are width 800, height 40, margin 16 and padding 4.
 */
package converter;

import android.content.Context;

import java.io.File;

/**
 * What HtmlRenderer needs to turn a .doc into outDir/name.html: the HTML put before the
 * document's text (prefix), the page width and margin and each table cell's height and padding,
 * in CSS pixels.
 */
public class DocConverter {
    private final Context context;
    private final String docPath;
    private final String outDir;
    private final String name;
    /**
     * Empty by default, so the body begins straight with the document's text; it is written as
     * HTML, not escaped.
     */
    private String prefix = "";
    private int width = 800;
    private int height = 40;
    private int margin = 16;
    private int padding = 4;

    public DocConverter(Context context, String docPath, String outDir, String name) {
        this.context = context;
        this.docPath = docPath;
        this.outDir = outDir;
        this.name = name;
    }

    public String getDocPath() {
        return docPath;
    }

    public File getHtmlFile() {
        // A new File each call, e.g. name sheet gives sheet.html inside outDir.
        return new File(outDir, name + ".html");
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getMargin() {
        return margin;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }
}
