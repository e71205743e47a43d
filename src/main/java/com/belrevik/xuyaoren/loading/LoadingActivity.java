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
        setContentView(2130903040);
        instance = this;
        app = (MyApplication) getApplication();
        // The fields set here are read by ProgressHandler. progressBar and progressText are null
        // if their lookup fails.
        initData();
        // Forwards to Loading immediately and finishes, so this screen only initialises fields.
        startActivity(new Intent(instance, Loading.class));
        finish();
    }

    /**
     * ProgressHandler divides by this value, so it must be nonzero before a what=1 message
     * arrives.
     */
    int totalSize;
}
