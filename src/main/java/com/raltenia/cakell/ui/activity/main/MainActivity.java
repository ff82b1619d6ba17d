/*
 * Hosts the app's four main pages in a ViewPager with swiping turned off, and keeps it in step
 * with a bottom RadioGroup in both directions. On creation it starts the splash screen, builds the
 * pager, asks MainPresenter for the app version, and either shows the privacy dialog or, if
 * consent was already stored, runs the MyApplication init calls at once. Presenter results come
 * back through showShopCarNum, which refreshes the cart badge on every resume, and showVersion,
 * which may open the update dialog. A WifiDownLoadBean event on the EventBus reopens that dialog
 * in WIFI_DOWNLOAD mode. The static viewPager, radioGroup and cartTabButton let other classes
 * switch tabs.
 */
package com.raltenia.cakell.ui.activity.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.raltenia.cakell.MyApplication;
import com.raltenia.cakell.R;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.base.BaseActivity;
import com.raltenia.cakell.base.BaseFragment;
import com.raltenia.cakell.base.BaseResult;
import com.raltenia.cakell.bean.ShopCarNumBean;
import com.raltenia.cakell.bean.VersionBean;
import com.raltenia.cakell.bean.WifiDownLoadBean;
import com.raltenia.cakell.service.DownloadApkService;
import com.raltenia.cakell.ui.activity.Install.InstallActivity;
import com.raltenia.cakell.ui.activity.splash.SplashActivity;
import com.raltenia.cakell.ui.dialog.UpDataAppDialog;
import com.raltenia.cakell.ui.dialog.YinSiTiaoKuanDialog;
import com.raltenia.cakell.ui.fragment.first.FirstFragment;
import com.raltenia.cakell.ui.fragment.four.FourFragment;
import com.raltenia.cakell.ui.fragment.second.SecondFragment;
import com.raltenia.cakell.ui.fragment.three.ThreeFragment;
import com.raltenia.cakell.util.AppVersionHelper;
import com.raltenia.cakell.util.BaseResultUtils;
import com.raltenia.cakell.util.DownLoadNameUtils;
import com.raltenia.cakell.util.FileUtils;
import com.raltenia.cakell.util.LogUtil;
import com.raltenia.cakell.util.NetUtil;
import com.raltenia.cakell.util.StringUtils;
import com.raltenia.cakell.util.UMengEvenUtils;
import com.raltenia.cakell.widget.MyToastView;
import com.raltenia.cakell.widget.ViewPagerSlide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View, ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener, YinSiTiaoKuanDialog.OnYSTKlistener{

    /**
     * Bottom bar container; it is looked up with findViewById in initView rather than bound, and
     * made visible there.
     */
    RelativeLayout rlBottom;
    /**
     * Cart count badge; it is switched between VISIBLE and INVISIBLE, so it keeps its space in the
     * layout when hidden.
     */
    @BindView(R.id.tv_activity_main_shopcar)
    TextView tvCartCount;

    /**
     * Static so other screens can switch tabs; it points at the views of the most recently
     * created instance, and is null again after that instance is destroyed.
     */
    public static RadioGroup radioGroup;

    /**
     * Static like radioGroup; set in initView and cleared in onDestroy only if it still refers to
     * this instance's view.
     */
    public static RadioButton cartTabButton;
    /**
     * Each page fragment is created once in initViewPager and added in the order home, category,
     * cart, mine, which must match the FRAGMENT_TYPE_ constants and rbId.
     */
    private FirstFragment homeFragment;
    private SecondFragment categoryFragment;
    private ThreeFragment cartFragment;
    private FourFragment mineFragment;

    /**
     * MyPagerAdapter reads this same list, not a copy, so its page count is this list's size.
     */
    private List<BaseFragment> fragmentList = new ArrayList();
    private MyPagerAdapter mAdapter;

    /**
     * Page indexes into fragmentList; each must equal the position of its fragment and of its
     * radio ID in rbId.
     */
    public final static int FRAGMENT_TYPE_HOME = 0;
    public final static int FRAGMENT_TYPE_CLASS = 1;
    public final static int FRAGMENT_TYPE_SHOPPING = 2;
    public final static int FRAGMENT_TYPE_MY = 3;

    /**
     * Radio IDs indexed by page position, so onPageSelected maps page 2 to R.id.radio_shopcar.
     */
    private int[] rbId = {
            R.id.radio_home,
            R.id.radio_fenlei,
            R.id.radio_shopcar,
            R.id.radio_mine};

    /**
     * Static so SelecteBottoma can switch pages from other classes; cleared on destroy under the
     * same rule as radioGroup.
     */
    public static ViewPagerSlide viewPager;

    /**
     * Zero at start, so the first back press always shows the prompt instead of exiting.
     */
    private long mExitTime;            //退出程序相关变量

    /**
     * Set by showVersion once the server data passes the status check; showNewVersionInfo
     * dereferences it, so showVersion must have set it first.
     */
    private VersionBean versionBean;
    /**
     * Download modes passed to UpDataAppDialog and, as the downloadType extra, to
     * DownloadApkService.
     */
    public static int WIFI_DOWNLOAD = 1;        //wifi下下载
    public static int NETWORK_DOWNLOAD = 0;        //    通过网络下载
    /**
     * At most one is shown at a time: showNewVersionInfo dismisses a showing dialog before
     * replacing it.
     */
    private UpDataAppDialog upDataAppDialog;

    /**
     * Taken from the server's enforce flag; when true, the update dialog cannot be cancelled, and
     * cancel or any key press ends the process.
     */
    private boolean isEnforce = false;

    /**
     * Non-null only while the privacy dialog is pending; onYSTKClick clears it.
     */
    private YinSiTiaoKuanDialog yinSiTiaoKuanDialog = null;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        overridePendingTransition(0,0);
        // Starts the splash screen, then goes on building the pages.
        startActivity(SplashActivity.class, false);
        rlBottom = findViewById(R.id.layout_bottom);
        // Must run before any tab or page callback, since it sets the static viewPager and
        // radioGroup that those callbacks use.
        initViewPager();
        cartTabButton = findViewById(R.id.radio_shopcar);
        // The version is requested on every creation; onYSTKClick requests it again once consent
        // is given.
        mPresenter.getVersion();
        rlBottom.setVisibility(View.VISIBLE);
        initYSTK();
        // Paired with the unregister in onDestroy, so event() gets WifiDownLoadBean posts only
        // while this instance lives.
        EventBus.getDefault().register(this);
        LogUtil.e("fileUrl", getFilesDir().toString());
        LogUtil.e("fileUrl", getFilesDir().getAbsolutePath().toString());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 初始化隐私条款dialog
     */
    private void initYSTK(){
        // The stored consent flag decides: without it, the privacy dialog is shown and the init
        // calls wait for onYSTKClick; with it, they run at once.
        if(!UserConfig.getInstantce().getAgreeYSTK()){
            yinSiTiaoKuanDialog = new YinSiTiaoKuanDialog(this, this);
            yinSiTiaoKuanDialog.show();
            // Both branches return true, so every key, back included, is consumed and only the
            // consent callback moves past the dialog.
            yinSiTiaoKuanDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if(keyCode == KeyEvent.KEYCODE_SEARCH)
                        return true;
                    else
                        return true ;
                }
            });
        }else{
            MyApplication.initUM();
            MyApplication.initPush();
            MyApplication.initWX();
            MyApplication.initQQ();
            MyApplication.initMQ();
        }
    }


    /**
     * Runs on the main thread because it opens a dialog; only a bean whose type is "download"
     * reopens the update dialog, in WIFI_DOWNLOAD mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(WifiDownLoadBean bean) {
        if("download".equals(bean.getType())) {
            showNewVersionInfo(WIFI_DOWNLOAD);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart badge each time the activity returns to the foreground.
        getShopCarNum();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Each static is cleared only if it still points at this instance's view, so destroying an
        // older instance does not wipe the references of a newer one.
        if (viewPager == findViewById(R.id.viewpager)) {
            viewPager = null;
        }
        if (radioGroup == findViewById(R.id.radio_group)) {
            radioGroup = null;
        }
        if (cartTabButton == findViewById(R.id.radio_shopcar)) {
            cartTabButton = null;
        }
    }

    /**
     * Does nothing before initViewPager has run or after the instance is destroyed, because
     * viewPager is null then.
     */
    public static void SelecteBottoma(int position) {
        if (viewPager != null) viewPager.setCurrentItem(position);
    }

    private void initViewPager() {
        viewPager = findViewById(R.id.viewpager);
        // With setNoScroll(true), pages change through setCurrentItem, called from the radio
        // listener and from SelecteBottoma.
        viewPager.setNoScroll(true);
        radioGroup = findViewById(R.id.radio_group);

        // Each fragment is created only if it does not exist yet.
        if (homeFragment == null) {
            homeFragment = new FirstFragment();
        }
        if (categoryFragment == null) {
            categoryFragment = new SecondFragment();
        }
        if (cartFragment == null) {
            cartFragment = new ThreeFragment();
            // Added after creation only; cartFragment is the cart page at index 2.
            cartFragment.setIvBack(false);
        }

        if (mineFragment == null) {
            mineFragment = new FourFragment();
        }

        fragmentList.add(homeFragment);
        fragmentList.add(categoryFragment);
        fragmentList.add(cartFragment);
        fragmentList.add(mineFragment);
        // A limit of 4 with four pages keeps every page attached, so switching tabs does not
        // rebuild a page's view.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setCurrentItem(FRAGMENT_TYPE_HOME, false);
        // Two listeners keep tab and page in step. A page change checks the matching radio, and a
        // radio check sets the page. Checking an already checked radio, or selecting the current
        // page, fires nothing, so the two do not loop.
        viewPager.addOnPageChangeListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(mAdapter);
    }

    public void getShopCarNum(){
        mPresenter.getShopCarNum();
    }

    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter();
    }

    /**
     * Example: 3 shows "3"; 0 or a negative count hides the badge.
     */
    public void setShopCarNum(int num){
        if(num > 0) {
            tvCartCount.setVisibility(View.VISIBLE);
            tvCartCount.setText(num + "");
        }else{
            tvCartCount.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showShopCarNum(BaseResult<ShopCarNumBean> baseResult) {
        LogUtil.e("carNum", baseResult.getDataStatus());
        // checkData runs on dataStatus after the presenter's isChecked; if it fails, the badge is
        // hidden rather than left showing an old count.
        if(BaseResultUtils.checkData(baseResult.getDataStatus())){
            setShopCarNum(baseResult.getData().getCartNum());
        }else{
            tvCartCount.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showVersion(BaseResult<VersionBean> bean) {
        String oldversion,newversion,descript;
        // A null result is ignored and no dialog opens.
        if(null == bean) return;

        if(BaseResultUtils.checkData(bean.getDataStatus())) {
            versionBean = bean.getData();
            LogUtil.e(getLocalClassName(), versionBean.getDownloadUrl());
            /**当前版本*/
            oldversion = AppVersionHelper.getVersionName(MainActivity.this);
            //新版本 版本
            newversion = bean.getData().getVersion();
            //空值判断
            if (!StringUtils.isBlank(newversion)) {
                //判断版本是否需要更新
                boolean isUpdate = StringUtils.isNewVersion(oldversion, newversion);
                // Goes on only when isNewVersion says the server version is newer than the
                // installed versionName.
                if (isUpdate) {
                    String versionDescription;
                    // The server separates lines with |, so "Fixes|Speed" becomes two lines. A
                    // blank description becomes "" rather than null, which matters because
                    // showNewVersionInfo returns early on a null description.
                    if(StringUtils.isBlank(bean.getData().getDescription())) {
                        versionDescription = "";
                    }else {
                        versionDescription = bean.getData().getDescription().replaceAll("\\|", "\n");
                    }
                    bean.getData().setDescription(versionDescription);

                    // With no download URL there is no prompt, even for a newer version.
                    if(StringUtils.isBlank(bean.getData().getDownloadUrl())){
                        return;
                    } else {
                        // isEnforce() is turned into a string and compared with "true" ignoring
                        // case; any other value counts as false.
                        isEnforce = "true".equalsIgnoreCase(bean.getData().isEnforce()+"") ? true : false;
                        initAutoDownLoad();
                    }
                }
            }
        }
    }

    /**提示新版本更新*/
    private void initAutoDownLoad() {
        LogUtil.e("wifi状态：","关闭");
        // Always opens the dialog in NETWORK_DOWNLOAD mode. WIFI_DOWNLOAD mode only comes from the
        // WifiDownLoadBean event.
        showNewVersionInfo(NETWORK_DOWNLOAD);
    }

    /**开始下载服务*/
    private void startDownloadService(String url, int downloadType, String description) {
        LogUtil.e("开始下载服务","开始");
        // The download runs in DownloadApkService; url, downloadType and description are the extra
        // keys it is given.
        Intent intent = new Intent(this, DownloadApkService.class);
        intent.putExtra("url", url);
        intent.putExtra("downloadType", downloadType);
        intent.putExtra("description", description);
        startService(intent);
    }

    private void showNewVersionInfo(int type){
        // Returns without a dialog when the description is null or getNetWorkState returns -1.
        if (versionBean.getDescription() == null||NetUtil.getNetWorkState(this)==-1)
            return;
        // A dialog already showing is dismissed first, so the event path and showVersion never
        // stack two dialogs.
        if (upDataAppDialog != null && upDataAppDialog.isShowing()) {
            upDataAppDialog.dismiss();
        }
        upDataAppDialog = new UpDataAppDialog(this, type,versionBean.getDescription(), true, isEnforce, new UpDataAppDialog.UpDataAppDialogListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.cancle:
                        // On an enforced update, cancel finishes the activity and ends the
                        // process.
                        if(isEnforce){
                            MainActivity.this.finish();
                            System.exit(0);
                        }else{
                            upDataAppDialog.dismiss();
                        }
                        break;
                    case R.id.updata:
                        // Always asks for NETWORK_DOWNLOAD here, even in a dialog opened in
                        // WIFI_DOWNLOAD mode; an enforced dialog stays open after the download
                        // starts.
                        startDownloadService(versionBean.getDownloadUrl(), NETWORK_DOWNLOAD, versionBean.getDescription());
                        UpDataAppDialog.Updataing();
                        MyToastView.MakeMyToast(MainActivity.this, MyToastView.MY_TOAST_GOU,"正在下载中...");
                        if(!isEnforce){
                            upDataAppDialog.dismiss();
                        }
                        break;
                    case R.id.updata_wifi:
                        // If an APK already exists at initFilePath, it goes to InstallActivity
                        // with type 2; otherwise a WIFI_DOWNLOAD download starts and the dialog
                        // stays open.
                        if(FileUtils.fileIsExists(initFilePath())){  //判断文件存不存在
                            Intent intentInstall = new Intent(MainActivity.this, InstallActivity.class);
                            intentInstall.putExtra("type", 2);
                            intentInstall.putExtra("filePath", initFilePath());
                            intentInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intentInstall);
                            if(!isEnforce){
                                upDataAppDialog.dismiss();
                            }
                        } else {
                            startDownloadService(versionBean.getDownloadUrl(), WIFI_DOWNLOAD, versionBean.getDescription());
                        }
                        break;
                }
            }
        });
        upDataAppDialog.show();
        // Applied after show(); when enforced, back and taps outside cannot cancel the dialog.
        if (isEnforce){
            upDataAppDialog.setCancelable (false);
            upDataAppDialog.setCanceledOnTouchOutside(false);
        }
        // Every key event dismisses the dialog, or ends the process when enforced; returning false
        // leaves the key unconsumed.
        upDataAppDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (isEnforce){
                    MainActivity.this.finish();
                    System.exit(0);
                }else{
                    upDataAppDialog.dismiss();
                }
                return false;
            }
        });
    }

    private String initFilePath() {
        // Creates the apk subfolder of the app's external Downloads directory if missing, but the
        // returned path is directly in Downloads, not in that subfolder.
        File f = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/apk");
        if (!f.exists()) {
            f.mkdirs();
        }
        String path = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
        // The name comes from DownLoadNameUtils plus ".apk"; the existence check and
        // InstallActivity both get this same path.
        return path + "/" + DownLoadNameUtils.getDowmLoadName(this) + ".apk";
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position must be 0 to 3 to stay inside rbId.
        radioGroup.check(rbId[position]);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> mfragmentList;

        public MyPagerAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
            super(fm);
            mfragmentList = fragmentList;
        }

        @Override
        public BaseFragment getItem(int position) {
            return mfragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mfragmentList.size();
        }

        /**
         * Left empty, so a page leaving the offscreen range is never removed and each fragment
         * keeps its view.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }


    /**
     * Each tab records a named event through UMengEvenUtils and jumps to its page without
     * animation; the radioGroup parameter hides the static field here.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch(i){
            case R.id.radio_fenlei:
                UMengEvenUtils.UMBuryingPoint(this, "categoryPage");
                viewPager.setCurrentItem(FRAGMENT_TYPE_CLASS, false);
                break;
            case R.id.radio_home:
                UMengEvenUtils.UMBuryingPoint(this, "homePage");
                viewPager.setCurrentItem(FRAGMENT_TYPE_HOME, false);
                break;
            case R.id.radio_mine:
                UMengEvenUtils.UMBuryingPoint(this, "membercenterPage");
                viewPager.setCurrentItem(FRAGMENT_TYPE_MY, false);
                break;
            case R.id.radio_shopcar:
                UMengEvenUtils.UMBuryingPoint(this, "cartPage");
                viewPager.setCurrentItem(FRAGMENT_TYPE_SHOPPING, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onYSTKClick() {
        // Consent is stored first, so on the next launch initYSTK goes straight to the init calls.
        UserConfig.getInstantce().setAgreeYSTK(true);
        MyApplication.initUM();
        MyApplication.initPush();
        MyApplication.initWX();
        MyApplication.initQQ();
        MyApplication.initMQ();
        yinSiTiaoKuanDialog = null;
        // Location permission is requested only after consent; homeFragment exists because
        // initViewPager already ran in initView.
        homeFragment.initLocationPermission();
        mPresenter.getVersion();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key counts, so holding the key does not exit.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public void exit() {
        // Two presses within 2000 ms exit. Presses at t=0 and t=1500 finish the activity and end
        // the process; at t=0 and t=2500 the second press only shows the prompt again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出~", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }
}
