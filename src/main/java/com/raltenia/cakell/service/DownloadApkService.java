/*
 * Downloads an APK over HTTP on the IntentService worker thread and can resume from a saved byte
 * offset when a retry intent carries one. onHandleIntent builds or restores a FileInfo,
 * startDownload copies its offsets into the shared currentOffset and totalLength fields and calls
 * run, and progress and results are posted to mHandler. The handler either updates a RemoteViews
 * notification or, for background downloads, posts an EventBus event. onStartCommand must run
 * first for each request, since it sets downloadType and, for type 0, creates the builder, manager
 * and notification that the show methods use.
 */
package com.raltenia.cakell.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.raltenia.cakell.R;
import com.raltenia.cakell.bean.WifiDownLoadBean;
import com.raltenia.cakell.ui.activity.Install.InstallActivity;
import com.raltenia.cakell.ui.dialog.UpDataAppDialog;
import com.raltenia.cakell.util.DownLoadNameUtils;
import com.raltenia.cakell.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

public class DownloadApkService extends IntentService {

    private String description;
    /**
     * Set on every start command; 0 shows notifications and opens the installer, any other value
     * skips notifications and reports completion through EventBus.
     */
    private int downloadType = 0;//0 升级,1后台下载
    /**
     * Values of the "type" extra: INIT starts a fresh download from "url", RETRY resumes from the
     * serialized "info" FileInfo, SUCCESS is passed on to InstallActivity.
     */
    private static final int TYPE_DOWNLOAD_INIT = 0x00;
    private static final int TYPE_DOWNLOAD_RETRY = 0x01;
    public static final int TYPE_DOWNLOAD_SUCCESS = 0x02;

    /**
     * Message codes for mHandler; they only need to be distinct from each other.
     */
    private static final int WHAT_ERROR = 0x04;
    private static final int WHAT_INSTALL = 0x05;
    private static final int WHAT_DOWNLOADING = 0x06;
    private static final int WHAT_DOWNLOAD_INIT = 0x07;


    /**
     * Static, so it is shared by every instance; while it is true onHandleIntent drops new
     * requests, and it is cleared in startDownload after run returns or in onHandleIntent's catch.
     */
    private static boolean isDownloading = false;
    private Notification notification;
    private NotificationManager notificationManager;
    NotificationCompat.Builder builder;
    FileInfo mInfo;

    /**
     * Notification ids for the three states; each show method cancels the other two so only one
     * download notification is visible.
     */
    private int id_ing = 0;
    private int id_failure = 1;
    private int id_success = 2;

    public DownloadApkService(String name) {
        super(name);
    }

    public DownloadApkService() {
        super("DownloadService");
    }


    /**
     * Created with no explicit Looper, so it binds to the thread that constructs the service and
     * its notification updates run there, not on the worker thread that blocks in run.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == WHAT_INSTALL) {
                String path = (String) msg.obj;
                showDownloadingSuccess();
            } else if (msg.what == WHAT_ERROR) {
                // Drops queued progress messages; a late one would call showDownloadingProgress,
                // which cancels id_failure and brings back the in-progress notification.
                mHandler.removeMessages(WHAT_DOWNLOADING);
                showDownloadingFailure();
            } else if (msg.what == WHAT_DOWNLOADING) {
                showDownloadingProgress(msg.arg1);
            } else if (msg.what == WHAT_DOWNLOAD_INIT) {
                showDownloadStart();
            }
        }
    };


    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.e("下载初始化","");

    }

    private void showDownloadingFailure() {
        LogUtil.e("下载失败","");
        //下载失败的更新对话框
        UpDataAppDialog.UpdataFailed();
        // Percent of bytes written, e.g. 300000 of 1200000 gives 25; stays 0 when the length is
        // unknown, which avoids dividing by zero.
        int percent = 0;
        if (totalLength > 0) {
            percent = (int) (currentOffset * 100.f / totalLength);
        }
        if (downloadType == 0) {
            //创建通知
            notification = builder.build();
            notification.icon = R.drawable.ic_launcher;
            RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_download);
            notification.contentView = contentView;
            notification.contentView.setTextViewText(R.id.noti_tv, getString(R.string.download_failure));
            // Tapping the failure notification restarts this service with TYPE_DOWNLOAD_RETRY and
            // mInfo updated with the current offsets, so run resumes with a Range request;
            // FLAG_ONE_SHOT lets the pending intent fire once.
            Intent intent = new Intent(this, DownloadApkService.class);
            intent.putExtra("type", TYPE_DOWNLOAD_RETRY);
            if (mInfo != null) {
                mInfo.currentLenght = currentOffset;
                mInfo.totalLenght = totalLength;
            }
            intent.putExtra("info", (Serializable) mInfo);
            PendingIntent pendingIntent = PendingIntent.getService(this, R.string.app_name, intent,
                    PendingIntent.FLAG_ONE_SHOT);
            notification.contentIntent = pendingIntent;
            notification.contentView.setProgressBar(R.id.noti_pd, 100, percent, false);
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notificationManager.cancel(id_ing);
            notificationManager.cancel(id_success);
            Log.i("huadebug", "dispatchMessage showDownloadingFailure");

            notificationManager.notify(id_failure, notification);
        }
    }

    private void showDownloadingSuccess() {

        LogUtil.e("下载成功","");
        try {
            // String.replace swaps every ".tmp" in the path, and mInfo.filePath takes the new name
            // whatever renameTo returns; the notification and the EventBus event both use that
            // path.
            File oldFile = new File(mInfo.filePath);
            String filePathNew = mInfo.filePath.replace(".tmp", ".apk");
            File newFile = new File(filePathNew);
            oldFile.renameTo(newFile);
            mInfo.filePath = filePathNew;
        } catch (Exception e) {
        }
        if (downloadType == 0) {

            notification = builder.build();
            notification.icon = R.drawable.ic_launcher;
            RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_download);
            notification.contentView = contentView;
            notification.contentView.setTextViewText(R.id.noti_tv, getString(R.string.download_success));
            // The notification tap and the direct start send InstallActivity the same type and
            // path; the direct start needs FLAG_ACTIVITY_NEW_TASK because it is launched from a
            // service context.
            Intent intent = new Intent(this, InstallActivity.class);
            intent.putExtra("type", TYPE_DOWNLOAD_SUCCESS);
            intent.putExtra("filePath", mInfo.filePath);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notification.contentIntent = pendingIntent;
            notification.contentView.setProgressBar(R.id.noti_pd, 100, 100, false);
            notificationManager.cancel(id_ing);
            notificationManager.cancel(id_failure);
            notificationManager.notify(id_success, notification);
            Intent intentInstall = new Intent(this, InstallActivity.class);
            intentInstall.putExtra("type", TYPE_DOWNLOAD_SUCCESS);
            intentInstall.putExtra("filePath", mInfo.filePath);
            intentInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intentInstall);
        } else {
            LogUtil.e("下载完成","");
            // Background mode: the event carries type "download", the description from the start
            // intent and the final file path.
            WifiDownLoadBean  wifiDownLoadBean =new WifiDownLoadBean();
            wifiDownLoadBean.setType("download");
            wifiDownLoadBean.setDescription(description);
            wifiDownLoadBean.setFilePath(mInfo.filePath);
            EventBus.getDefault().post(wifiDownLoadBean);
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.e("onStartCommand","onStartCommand");
        // Runs on the handler thread before super queues the intent for onHandleIntent; a later
        // start overwrites these fields even while an earlier download is still in run.
        downloadType = intent.getIntExtra("downloadType",0);
        description= intent.getStringExtra("description");
        // In background mode builder and notificationManager stay null unless an earlier type-0
        // start set them; every show method checks downloadType before touching them.
        if (downloadType == 0) {
            initOnCreat();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void initOnCreat() {
        // From Android O a channel is required, so the builder is rebuilt with the channel id;
        // lights, vibration, badge and sound are turned off so the repeated progress updates stay
        // quiet.
        builder = new NotificationCompat.Builder(this);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel2 = new NotificationChannel("channel_2", "channel_name_2", NotificationManager.IMPORTANCE_DEFAULT);
            channel2.enableLights(false);
            channel2.setShowBadge(false);
            channel2.enableVibration(false);
            channel2.setSound(null, null);
            notificationManager.createNotificationChannel(channel2);
            builder = new NotificationCompat.Builder(this, "channel_2");
        }
        // Base notification whose contentView is reused by every progress update.
        notification = builder.build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.icon = R.drawable.ic_launcher;
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_download);
        notification.contentView = contentView;
        PendingIntent contentIntent = PendingIntent.getActivity(this, R.string.app_name, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = contentIntent;
    }

    /**
     * Takes a byte count and converts it to a percent, e.g. 512000 of 2048000 gives 25 and the
     * text "25%"; the same notification object is re-posted under id_ing each time.
     */
    private void showDownloadingProgress(int lenght) {

        LogUtil.e("下载进行","");
        int percent = 0;
        if (totalLength > 0) {
            percent = (int) (lenght * 100.f / totalLength);
        }
        if (downloadType == 0) {
            notification.contentView.setTextViewText(R.id.noti_tv, getString(R.string.download_ing_percent, percent + "%"));
            notification.contentView.setProgressBar(R.id.noti_pd, 100, percent, false);
            notificationManager.cancel(id_failure);
            notificationManager.cancel(id_success);
            notificationManager.notify(id_ing, notification);
        }


    }

    /**
     * Shows the starting progress: the resumed offset on retry, 0 on a fresh download.
     */
    private void showDownloadStart() {
        showDownloadingProgress(currentOffset);
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        LogUtil.e("onHandleIntent","onHandleIntent");
        if (intent != null) {
            try {
                // A request that arrives while a download is marked running is ignored without
                // notice.
                if (!isDownloading) {
                    int type = intent.getIntExtra("type", 0);
                    if(type==TYPE_DOWNLOAD_INIT){
                        String apkUrl = intent.getStringExtra("url");
                        File dir = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/apk");
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        // The temporary name is DownLoadNameUtils' name plus ".tmp";
                        // showDownloadingSuccess renames it to ".apk".
                        String path = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
                        String name = DownLoadNameUtils.getDowmLoadName(this) + ".tmp";
                        mInfo = new FileInfo();
                        mInfo.filePath = path + "/" + name;
                        LogUtil.e("apkUrl",mInfo.filePath);
                        mInfo.url = apkUrl;
                        startDownload();

                    }else if (type == TYPE_DOWNLOAD_RETRY) {
                        // The path from the retry intent is only resumed when isInDownloadDir
                        // accepts it.
                        mInfo = (FileInfo) intent.getSerializableExtra("info");
                        if (mInfo != null && isInDownloadDir(mInfo.filePath)) {
                            startDownload();
                        }
                    }
                }

            } catch (final Exception e) {
                isDownloading = false;
                e.printStackTrace();
            }
        }
    }

    /**
     * Canonical paths resolve ".." and symlinks, so "base/../x.apk" fails the prefix test, and the
     * added separator stops a sibling folder sharing the prefix from matching; a null path,
     * missing external storage or an IOException all give false.
     */
    private boolean isInDownloadDir(String filePath) {
        if (filePath == null) {
            return false;
        }
        try {
            File base = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (base == null) {
                return false;
            }
            String basePath = base.getCanonicalPath();
            String target = new File(filePath).getCanonicalPath();
            return target.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * A fresh FileInfo has both lengths 0, so run asks the server for the length; a restored one
     * resumes from its saved offset.
     */
    private void startDownload() {
        LogUtil.e("开始","");
        isDownloading = true;
        try {
            currentOffset = mInfo.currentLenght;
            totalLength = mInfo.totalLenght;
            mHandler.sendEmptyMessage(WHAT_DOWNLOAD_INIT);
            String path = run(mInfo.url, mInfo.filePath);
            Message msg = new Message();
            // Queued progress is dropped first so no stale progress follows the final result;
            // isDownloading is cleared before sending, so a retry from the failure notification is
            // not ignored.
            mHandler.removeMessages(WHAT_DOWNLOADING);
            if (path == null) {
                msg.what = WHAT_ERROR;
            } else {
                msg.what = WHAT_INSTALL;
            }
            isDownloading = false;
            mHandler.sendMessage(msg);
        } catch (Exception e) {

        }

    }

    /**
     * Message.obtain reuses pooled messages; arg1 carries the byte offset, not a percent.
     */
    private void onDownloading(int lenght) {
        Message msg = Message.obtain();
        msg.what = WHAT_DOWNLOADING;
        msg.arg1 = lenght;
        mHandler.sendMessage(msg);
    }


    /**
     * Written by run on the worker thread and read by the show methods on the handler thread.
     */
    int currentOffset = 0;
    int totalLength = 0;

    /**
     * 断点下载，断网后，重新链接可以继续下载
     */
    public String run(String fileDownUrl, String filePath) {
        InputStream is = null;
        RandomAccessFile randomAccessFile = null;
        String filename = null;
        HttpURLConnection conn = null;
        try {
            //创建URL
            URL fileUrl = new URL(fileDownUrl);
            //创建链接
            conn = (HttpURLConnection) fileUrl.openConnection();
            //请求超时的设置
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            conn.addRequestProperty("Connection", "Keep-Alive");
            // Resume case, e.g. offset 400000 with total 1000000 sends "bytes=400000-1000000".
            if (totalLength > 0) {
                conn.setRequestProperty("Range", "bytes=" + currentOffset + "-" + totalLength);
            }
            conn.connect();

            // Fresh download: the length comes from Content-Length; 0 aborts, while -1 for an
            // unknown length passes and leaves the percent at 0.
            if (totalLength == 0) {
                totalLength = conn.getContentLength();
                if (totalLength == 0) {
                    return null;
                }
            }
            // A 200 means the server sent the whole file, so the offset resets and writing
            // restarts at byte 0; a 206 keeps the offset and appends.
            if (conn.getResponseCode() >= 200 && conn.getResponseCode() <= 300) {
                is = conn.getInputStream();
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    currentOffset = 0;
                }
            } else {
                return null;
            }

            File file = new File(filePath);
            File dir = new File(file.getParentFile().getPath());
            if (!dir.exists()) {
                dir.mkdir();
            }
            // "rw" creates the file if absent; seeking to the offset puts resumed bytes after
            // those already written.
            randomAccessFile = new RandomAccessFile(file, "rw");
            randomAccessFile.seek(currentOffset);
            //缓冲
            byte[] buffer = new byte[1 * 1024];
            int len = 0;
            // 上次通知进度的时间
            long lastSaveTime = 0;
            // Reads 1 KB chunks and reports progress at most once per second; lastSaveTime
            // starting at 0 makes the first chunk report.
            while ((len = is.read(buffer)) > 0) {
                randomAccessFile.write(buffer, 0, len);
                currentOffset += len;
                long currentTime = System.currentTimeMillis();
                if ((currentTime - lastSaveTime) > 1000) {
                    onDownloading(currentOffset);
                    lastSaveTime = currentTime;
                }
            }
            // 如果正常完成
            filename = file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
        } finally {

            // Each resource is closed on its own so a failure closing one does not skip the rest.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (Exception e) {

                }
            }

            if (conn != null) {
                conn.disconnect();
            }

        }

        return filename;
    }


    /**
     * Serializable so it can travel in the retry intent; the two lengths hold the offsets captured
     * when the failure notification was built.
     */
    public static class FileInfo implements Serializable {

        public String url;
        public String filePath;
        public int totalLenght;
        public int currentLenght;


    }

}
