/*
 * Robolectric test for the worksheet path. Clicking a row's worksheet button opens DocActivity,
 * which fills a .doc template with questions and shows an HTML copy of the sheet in a WebView. The
 * test reads the written .doc back with Apache POI and checks there are 100 single-digit
 * multiplications and no placeholders left. It then checks that the HTML sits beside the .doc file
 * and holds the same 100 questions.
 */
package com.dallemex.project.ystumad.exercise;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallemex.project.ystumad.HomeActivity;
import com.ybd.kousuan.R;

import org.apache.poi.hwpf.HWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorksheetJobTest extends DrillTestSupport {

    @Test
    public void worksheetFillsTheTemplateAndShowsItsHtml() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        layout(home);
        // 表内乘法's 试卷 button.
        ((RecyclerView) home.findViewById(R.id.rvList)).getChildAt(3).findViewById(R.id.tv_doc).performClick();
        DocActivity doc = Robolectric.buildActivity(DocActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        WebView webView = doc.findViewById(R.id.office);
        // The page is loaded after the screen starts, so this polls until a URL is recorded.
        waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);

        String text;
        try (FileInputStream in = new FileInputStream(doc.documentPath)) {
            // HWPFDocument reads the binary .doc format; getRange().text() gives the plain text of
            // the whole body.
            text = new HWPFDocument(in).getRange().text();
        }
        // Every "$t" placeholder from the template must have been replaced.
        assertFalse(text.contains("$t"));
        // Each match is one question, a single digit times a single digit, such as "7 × 8 = ".
        Matcher question = Pattern.compile("(\\d) × (\\d) = ").matcher(text);
        int count = 0;
        while (question.find()) {
            count++;
        }
        assertEquals(100, count);

        String url = shadowOf(webView).getLastLoadedUrl();
        File html = new File(url.substring("file://".length()));
        assertEquals(new File(doc.documentPath).getParent(), html.getParent());
        String page = new String(Files.readAllBytes(html.toPath()), "UTF-8");
        // A limit of -1 keeps trailing empty pieces, so pieces minus one is the number of matches
        // even when a match ends the page: "a<td>1 × 2 =</td>" splits into 2 pieces, giving 1.
        assertEquals(100, page.split("<td>\\d × \\d =</td>", -1).length - 1);
        // No viewer for .doc files is installed here.
        assertTrue(ShadowToast.showedToast("请安装office"));
    }
}
