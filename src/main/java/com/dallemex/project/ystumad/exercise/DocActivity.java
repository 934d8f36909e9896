/*
 * Builds a worksheet document from a subject passed in the launching intent's bundle. onCreate
 * parses the subject and sets up the WebView, then one background thread works in order: it gets
 * the questions from QuestionGenerator, fills the asset template into ybdmodel.doc, then renders
 * that file to HTML. fillTemplate sets questions-derived placeholders, externalDir and
 * documentPath, and renderHtml reads the last two, so it must run second. Each step posts its
 * result to the main thread: the .doc goes to an outside viewer app, and the HTML file loads in
 * the WebView.
 */
package com.dallemex.project.ystumad.exercise;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.dallemex.project.ystumad.model.HomeSubjectModel;
import com.dallemex.project.ystumad.model.QuestionModel;
import com.ybd.kousuan.R;

import generator.QuestionGenerator;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import converter.DocConverter;
import converter.HtmlRenderer;

import util.TemplateFiller;

public class DocActivity extends Activity {
    WebView webView;
    HomeSubjectModel subject;
    List<QuestionModel> questions;
    String templateName = "model";
    /**
     * 时间限制
     */
    int timeLimit = 0;
    /**
     * App-specific external "ybdpoi" folder path, set in fillTemplate and reused by renderHtml as
     * its output location.
     */
    private String externalDir = "";
    String documentPath;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc);

        // The launcher must put a bundle under "bundle" whose "obj" string holds the subject as
        // JSON.
        BaseBundle bundle = getIntent().getBundleExtra("bundle");
        String obj = bundle.getString("obj");
        timeLimit = bundle.getInt("timeValue", 40);


        subject = JSON.parseObject(obj, HomeSubjectModel.class);

        webView = findViewById(R.id.office);

        configureWebView();

        new Thread(new Runnable() {
            @Override
            public void run() {
                //生成题目
                questions = QuestionGenerator.generate(subject);
                //填入模版
                fillTemplate();
                //生成 html
                renderHtml();
            }
        }).start();

    }

    /**
     * An asset that cannot be opened is rethrown as an unchecked exception, ending the work before
     * any file is written.
     */
    private void fillTemplate() {
        AssetManager am = getAssets();
        InputStream is = null;
        try {
            is = am.open(templateName + ".doc");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        externalDir = getExternalFilesDir("ybdpoi").getPath();
        String outputFilePath = externalDir + File.separator + "ybdmodel.doc";
        documentPath = outputFilePath;
        Map<String, String> map = new HashMap<>();
        // Twenty rows of five give 100 placeholders, so questions needs at least 100 entries. Row
        // i, column j reads position (i-1)*5+(j-1) into key "$t" + i + j + "$"; for example i = 3,
        // j = 2 puts question 11 into "$t32$".
        for (int i = 1; i <= 20; i++) {
            for (int j = 1; j <= 5; j++) {
                QuestionModel q = questions.get((i - 1) * 5 + (j - 1));
                Log.e("wyn", ((i - 1) * 5 + (j - 1)) + " aaa $t" + i + j + "$");
                // Only the question text and " = " are written; the answer is left out.
                map.put("$t" + i + j + "$", q.getQuestion() + " = ");
            }
        }
        File doc = TemplateFiller.fill(is, outputFilePath, map);
        // The document opens on the main thread while this worker thread continues into
        // renderHtml.
        runOnUiThread(() -> openDocument(doc));
    }


    /**
     * Uses the .doc at documentPath as input and externalDir with the name "ybdmodelhtml" for
     * output.
     */
    private void renderHtml() {
        DocConverter converter = new DocConverter(this, documentPath, externalDir, "ybdmodelhtml");
        converter.setPrefix("<font size=\"3\">");
        converter.setWidth(converter.getWidth());
        converter.setHeight(converter.getHeight());
        converter.setMargin(converter.getMargin());
        converter.setPadding(converter.getPadding());
        final String path = HtmlRenderer.render(converter).getPath();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("file://" + path);
            }
        });
    }

    /**
     * True when at least one installed activity resolves the intent.
     */
    private boolean canHandleIntent(Context con, Intent intent) {
        PackageManager mPm = con.getPackageManager();
        List<ResolveInfo> list = mPm.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
        if (list.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 配置 WebView
     */
    public void configureWebView() {
        WebSettings webSettings = webView.getSettings();
        //是否使用预览模式加载界面
        webSettings.setUseWideViewPort(true);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        //是否使用 file:  协议
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    public void openDocument(File outputFileDocVersion) {
        // The authority must match the app's declared FileProvider and the file must lie under a
        // path it exposes, or getUriForFile throws IllegalArgumentException.
        Uri uriForFile = FileProvider.getUriForFile(this, "com.ybd.kousuan.fileprovider", outputFileDocVersion);
        Intent openFileIntent = new Intent();
        openFileIntent.setAction(Intent.ACTION_VIEW);
        openFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        openFileIntent.setDataAndType(uriForFile, "application/msword");

        // With no app for the Word MIME type, a toast is shown instead of starting the intent.
        if (canHandleIntent(getBaseContext(), openFileIntent)) {
            startActivity(openFileIntent);
        } else {
            Toast.makeText(getBaseContext(), "请安装office", Toast.LENGTH_SHORT).show();
        }
    }
}
