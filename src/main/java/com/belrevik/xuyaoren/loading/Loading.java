/*
 * Decides at launch whether the reference data is already stored. When all five flags in the
 * isskip preferences are true, it hands over to MainActivity. Otherwise it starts five loader
 * threads, and LoadingHandler stores each data set in dataCache and records its flag. It also
 * builds a three-page guide whose backgrounds are the images LoadingActivity saved, with dots
 * driven by GuidePageChangeListener and an enter button that opens MainActivity. The static
 * instance must be set before setupGuide, because it is the context for the file directory path.
 */
package com.belrevik.xuyaoren.loading;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.belrevik.xuyaoren.R;
import com.belrevik.xuyaoren.app.MyApplication;
import com.belrevik.xuyaoren.cache.KeyValueStore;
import com.belrevik.xuyaoren.phpyun.MainActivity;
import com.belrevik.xuyaoren.util.AppManager;
import com.belrevik.xuyaoren.util.FileUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用加载过渡界面
 */
public class Loading extends Activity{
    /**
     * Screen size in pixels, filled by setupGuide from the default display and 0 until then.
     */
    public static float screenWidth = 0;

    public static float screenHeight = 0;

    // 当前在第几页
    static int currentPage = 0;

    /**
     * Opened in onCreate, filled by LoadingHandler and closed in onDestroy.
     */
    KeyValueStore dataCache;

    private Button enterButton;

    // 每一页
    private View guideView1, guideView2, guideView3;

    private ViewPager viewPager;

    private ImageView indicator1, indicator2, indicator3;

    private String basePath;

    // 每一页的对象
    List<View> guideViews = new ArrayList<View>();

    // 小圆点
    List<ImageView> indicatorViews = new ArrayList<ImageView>();

    // 默认选中第一页
    int selectedPage = 0;

    /**
     * One flag per data set, set to true by LoadingHandler once that set is stored in dataCache.
     * The copies persisted in the isskip preferences are what checkSkip tests on launch.
     */
    boolean userDone = false, comDone = false, industryDone = false, functionDone = false, cityDone = false;

    /**
     * The five data sets that LoadingHandler writes into dataCache when it handles messages 1 to
     * 5.
     */
    HashMap userData;

    Map comScaleData, industryData, functionData, cityData;

    /**
     * Created while the activity is constructed, so its messages are handled on the main thread.
     */
    Handler handler = new LoadingHandler(this);

    /**
     * Each loader is given this activity, and checkSkip runs each on its own new thread.
     */
    Runnable userLoader = new UserDataLoader(this);

    Runnable comLoader = new ComDataLoader(this);

    Runnable industryLoader = new IndustryDataLoader(this);

    Runnable functionLoader = new FunctionDataLoader(this);

    Runnable cityLoader = new CityDataLoader(this);

    MyApplication app;
    /**
     * Set in onCreate and passed to FileUtil.getMyFileDirPath as the context.
     */
    private static Loading instance;

    /**
     * 处理引导页的业务
     */
    @SuppressLint("InflateParams")
    private void setupGuide() {
        try {
            // This is the directory LoadingActivity writes to, so the file names below must match
            // its globalguide_photoN.png names.
            basePath = FileUtil.getMyFileDirPath(instance);
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            screenHeight = dm.heightPixels;
            screenWidth = dm.widthPixels;
            // Inflated with no parent, because the adapter adds each page to the pager later.
            guideView1 = LayoutInflater.from(this).inflate(
                    R.layout.loading1, null);
            loadBackground(guideView1, "globalguide_photo1.png");
            guideView2 = LayoutInflater.from(this).inflate(
                    R.layout.loading2, null);
            loadBackground(guideView2, "globalguide_photo2.png");
            guideView3 = LayoutInflater.from(this).inflate(
                    R.layout.loading3, null);
            loadBackground(guideView3, "globalguide_photo3.png");
            // Must come after guideView3 is inflated, since it holds the enter button, and before
            // setupEnterButton and setAdapter, which use enterButton and viewPager.
            bindViews();
            setupEnterButton();
            // Filled before the adapter is set so getCount returns 3 from the start, with list
            // order as page order.
            guideViews.add(guideView1);
            guideViews.add(guideView2);
            guideViews.add(guideView3);
            GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(this);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
            pagerAdapter.notifyDataSetChanged();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载背景图
     * @param view 背景图将要填充到的View
     * @param fileName 文件名
     */
    @SuppressLint("NewApi")
    private void loadBackground(View view, String fileName) {
        try {
            // A missing file is caught below, and the view keeps its layout background.
            FileInputStream fis = new FileInputStream(basePath + fileName);
            Bitmap tBitmap = BitmapFactory.decodeStream(fis);
            view.setBackground(new BitmapDrawable(tBitmap));
            fis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查是否需要跳过引导页
     */
    private void checkSkip() {
        try {
            SharedPreferences sp = getSharedPreferences("isskip", MODE_PRIVATE);
            System.err.println("结果:bUser:" + sp.getBoolean("bUser", false) + ",bCom:" + sp.getBoolean("bCom", false) + ",bIndustry:" + sp.getBoolean("bIndustry", false) + ",bFunction:" + sp.getBoolean("bFunction", false) + ",bCity:" + sp.getBoolean("bCity", false));
            System.err.println("是否跳过:" + (sp.getBoolean("bUser", false) && sp.getBoolean("bCom", false) && sp.getBoolean("bIndustry", false) && sp.getBoolean("bFunction", false) && sp.getBoolean("bCity", false)));
            // 如果基础数据已加载完毕
            if (sp.getBoolean("bUser", false) && sp
                    .getBoolean("bCom", false) && sp.getBoolean("bIndustry",
                    false) && sp.getBoolean("bFunction", false) && sp.getBoolean(
                    "bCity", false)) {
                AppManager.getInstance().addActivity(this);
                startActivity(new Intent(this, MainActivity.class));
                // finish does not end onCreate, which still calls setupGuide after checkSkip
                // returns.
                finish();
            } else {
                // The five threads run at the same time, and nothing here waits for them.
                new Thread(cityLoader).start();
                new Thread(functionLoader).start();
                new Thread(industryLoader).start();
                new Thread(comLoader).start();
                new Thread(userLoader).start();
                System.err.println("bUser:" + userDone + ",bCom:" + comDone + ",bIndustry:" + industryDone + ",bFunction:" + functionDone + ",bCity:" + cityDone);
                sp.edit().putBoolean("isskip", userDone && comDone && industryDone && functionDone && cityDone).commit();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        try {
            viewPager = (ViewPager) findViewById(R.id.viewpaper);
            // The button sits in the third page rather than the activity layout, so it is looked
            // up in guideView3.
            enterButton = (Button) guideView3.findViewById(R.id.button);

            indicator1 = (ImageView) findViewById(R.id.imageview1);
            indicator2 = (ImageView) findViewById(R.id.imageview2);
            indicator3 = (ImageView) findViewById(R.id.imageview3);

            // Added in page order, so indicatorViews.get(position) is the dot for that page.
            indicatorViews.add(indicator1);
            indicatorViews.add(indicator2);
            indicatorViews.add(indicator3);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns all three dots white; GuidePageChangeListener calls it before marking the selected dot
     * blue.
     */
    final void resetIndicators() {
        try {
            indicator1.setImageDrawable(getResources().getDrawable(
                    R.drawable.whitepoint));
            indicator2.setImageDrawable(getResources().getDrawable(
                    R.drawable.whitepoint));
            indicator3.setImageDrawable(getResources().getDrawable(
                    R.drawable.whitepoint));
        } catch(Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入按钮
     */
    private void setupEnterButton() {
        enterButton.setOnClickListener(new SkipClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading);
        // Set before the try so that setupGuide can pass a context to FileUtil.getMyFileDirPath.
        instance = this;
        try {
            app = (MyApplication) getApplication();
            dataCache = new KeyValueStore(instance);
            checkSkip();
            setupGuide();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, whether checkSkip or SkipClickListener registered this activity
        // with AppManager.
        AppManager.getInstance().removeActivity(this);
        try{
            // Kept in its own try so a failure is printed instead of being thrown out of
            // onDestroy.
            dataCache.close();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
