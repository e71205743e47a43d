/*
 * Shows a progress screen while a background thread downloads the three guide images and saves
 * them to the app file directory. The worker sends the total size, then the running byte count, to
 * ProgressHandler on the main thread, which updates the bar and text and opens Loading at 100
 * percent. initData must run before the thread starts, because it sets the URLs, basePath and the
 * views the handler uses.
 */
package com.belrevik.xuyaoren.loading;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.util.FileUtil;

import java.io.FileOutputStream;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

/**
 * 启动加载界面
 */
public class LoadingActivity extends Activity {
    private String image1Url, image2Url, image3Url;

    private MyApplication app;

    private Handler handler = new ProgressHandler(this);

    TextView progressText;

    ProgressBar progressBar;

    private float ratio;

    /**
     * Static so ProgressHandler can build its Intent from it; set in onCreate before initData
     * runs.
     */
    public static LoadingActivity instance;

    private String basePath;

    private void initData() {
        try {
            ratio = 1.0f;
            String mUrl = "http://jobs-portal.example/api/app/index.php";
            // 去掉末尾的 index.php
            String urlBase = mUrl.substring(0, mUrl.length() - 9);
            image1Url = urlBase + "images/globalguide_photo1.png";
            System.err.println(image1Url);
            image2Url = urlBase + "images/globalguide_photo2.png";
            image3Url = urlBase + "images/globalguide_photo3.png";
            // instance is already set here, and Loading reads the images from the same directory
            // by the same names.
            basePath = FileUtil.getMyFileDirPath(instance);
            progressText = (TextView) findViewById(R.id.progress);
            progressBar = (ProgressBar) findViewById(R.id.progressBar);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        instance = this;
        app = (MyApplication) getApplication();
        initData();
        // ProgressHandler forwards to Loading and finishes once the guide images are saved.
        new Thread(new Runnable() {
            @Override
            public void run() {
                downloadGuideImages();
            }
        }).start();
    }

    /**
     * Fetches the three guide images, reports their total size (0) and then the bytes saved so
     * far (1) to the handler, saving globalguide_photo1..3.png where Loading reads them. On a
     * failure it reports the whole size as saved, so the app goes on without the images.
     */
    private void downloadGuideImages() {
        // Every image is fetched before any is written, so the total is known before the first
        // progress message.
        String[] urls = { image1Url, image2Url, image3Url };
        byte[][] images = new byte[urls.length][];
        try {
            int size = 0;
            for (int i = 0; i < urls.length; i++) {
                images[i] = EntityUtils.toByteArray(app.getHttpClient().execute(new HttpGet(urls[i])).getEntity());
                size += images[i].length;
            }
            // Set before message 0 is sent, because the handler reads it for setMax and for the
            // percentage.
            totalSize = size;
            handler.sendEmptyMessage(0);
            int saved = 0;
            for (int i = 0; i < urls.length; i++) {
                // With sizes 300, 500 and 200, the total is 1000 and the messages carry 300, 800
                // and 1000, shown as 30, 80 and 100 percent; only the last one opens Loading.
                FileOutputStream out = new FileOutputStream(basePath + "globalguide_photo" + (i + 1) + ".png");
                out.write(images[i]);
                out.close();
                saved += images[i].length;
                handler.obtainMessage(1, saved).sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
            totalSize = 1;
            handler.sendEmptyMessage(0);
            handler.obtainMessage(1, 1).sendToTarget();
        }
    }

    /**
     * Written by the download thread and read by ProgressHandler.
     */
    int totalSize;
}
