/*
 * Runs DownloadApkService under Robolectric against the stub server, then checks the saved file
 * against a copy fetched straight from the server. runUntilInstall drives the service and polls
 * for the InstallActivity intent, and apkFile names the final (.apk) and partial (.tmp) files in
 * the app's external Downloads folder. The first test starts at MainActivity's update dialog and
 * follows the file through InstallActivity and its content uri. The second test seeds a partial
 * .tmp file, then checks both a range resume and a server that sends the whole file.
 */
package com.raltenia.cakell.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;

import com.raltenia.cakell.R;
import com.raltenia.cakell.ServerTestBase;
import com.raltenia.cakell.ui.activity.Install.InstallActivity;
import com.raltenia.cakell.ui.activity.main.MainActivity;
import com.raltenia.cakell.ui.dialog.UpDataAppDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import cakeserver.StubServer;

/** The update download: the APK the server names is saved in full and handed to the installer. */
public class DownloadApkServiceTest extends ServerTestBase {

    /**
     * Drains and closes the stream in 8192-byte reads; the loop stops once read returns -1 (or 0).
     */
    private static byte[] read(InputStream in) throws Exception {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    private byte[] apkOnServer() throws Exception {
        // The reference bytes come from the server URL directly, so they do not depend on the
        // service.
        return read(new URL(server.url() + server.state().catalog.Version.DownloadUrl).openStream());
    }

    /** Runs the service as the system would and waits (on its worker thread) for the installer screen. */
    private static Intent runUntilInstall(Intent intent) throws Exception {
        // The service is created and started with start id 1. It downloads on its worker thread,
        // so the loop keeps idling the main looper for up to 15 s, taking each started activity in
        // turn.
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(DownloadApkService.class, intent).create().startCommand(0, 1);
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            // Activities other than the installer are consumed and skipped. The loop sleeps only
            // when nothing was started, so queued intents drain without delay.
            if (next != null && next.getComponent().getClassName().equals(InstallActivity.class.getName())) {
                return next;
            }
            if (next == null) Thread.sleep(20);
        }
        // fail throws, so the null return is never reached.
        fail("InstallActivity not started");
        return null;
    }

    /**
     * The name is the package name plus "_1.0.0" plus the extension. For example, ".tmp" gives the
     * partial download and ".apk" the finished one.
     */
    private static File apkFile(String ext) {
        Application app = RuntimeEnvironment.getApplication();
        return new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                app.getPackageName() + "_1.0.0" + ext);
    }

    @Test
    public void updateDownloadsApkAndOpensInstaller() throws Exception {
        returningUser();
        // Starting MainActivity brings up UpDataAppDialog. Tapping its updata button starts the
        // service, whose intent is then taken from the shadow.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        UpDataAppDialog dialog = (UpDataAppDialog) ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.updata));
        Intent start = shadowOf(main).getNextStartedService();

        Intent install = runUntilInstall(start);
        File apk = apkFile(".apk");
        assertEquals(apk.getAbsolutePath(), install.getStringExtra("filePath"));
        byte[] expected = apkOnServer();
        // Confirms the catalog's advertised Size matches the bytes actually served, so the
        // comparison below is meaningful.
        assertEquals(server.state().catalog.Version.Size, expected.length);
        assertArrayEquals(expected, read(new java.io.FileInputStream(apk)));
        // After a finished download, no partial file may remain.
        assertFalse(apkFile(".tmp").exists());

        // InstallActivity hands the file to the system installer through the FileProvider
        InstallActivity installer = Robolectric.buildActivity(InstallActivity.class, install).setup().get();
        // InstallActivity starts a VIEW of the APK through a content uri with read permission
        // granted.
        Intent view = shadowOf(installer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/vnd.android.package-archive", view.getType());
        Uri uri = view.getData();
        assertEquals("content", uri.getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // the installer finds the file behind the uri (name and size as the provider reports them)
        try (Cursor c = installer.getContentResolver().query(uri, null, null, null, null)) {
            // The provider resolves the uri to a row whose name and size match the saved file.
            assertTrue(c.moveToFirst());
            assertEquals(apk.getName(), c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(expected.length, c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
        assertTrue(installer.isFinishing());
    }

    /** The retry of a broken download (the failure notification's intent) fetches only the missing part. */
    @Test
    public void retryResumesPartialFile() throws Exception {
        byte[] expected = apkOnServer();
        int have = 20000;
        File tmp = apkFile(".tmp");
        tmp.getParentFile().mkdirs();
        // the part already on disk is marked (zeros), so a fresh download from byte 0 would show
        byte[] part = new byte[have];
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(part);
        }
        DownloadApkService.FileInfo info = new DownloadApkService.FileInfo();
        info.url = server.url() + server.state().catalog.Version.DownloadUrl;
        info.filePath = tmp.getAbsolutePath();
        // currentLenght = 20000 tells the service how much is on disk. For an N-byte APK, only
        // bytes 20000 to N-1 should be fetched.
        info.currentLenght = have;
        info.totalLenght = expected.length;
        // type 1 together with the FileInfo extra forms the retry intent.
        Intent retry = new Intent(RuntimeEnvironment.getApplication(), DownloadApkService.class)
                .putExtra("type", 1).putExtra("info", info);

        Intent install = runUntilInstall(retry);
        File apk = apkFile(".apk");
        assertEquals(apk.getAbsolutePath(), install.getStringExtra("filePath"));
        byte[] got = read(new java.io.FileInputStream(apk));
        assertEquals(expected.length, got.length);
        // The first 20000 bytes are still zeros, so the prefix was kept rather than downloaded
        // again.
        assertArrayEquals(part, Arrays.copyOfRange(got, 0, have));
        assertArrayEquals(Arrays.copyOfRange(expected, have, expected.length),
                Arrays.copyOfRange(got, have, got.length));

        // a server that ignores the range sends the whole file, which is then written from byte 0
        apk.delete();
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(part);
        }
        // This route answers 200 with the full body whatever Range the service asks for.
        server.on(server.state().catalog.Version.DownloadUrl, c -> new StubServer.Raw(200, "application/octet-stream", expected));
        runUntilInstall(retry);
        // The whole file must match, so the zero prefix was overwritten from byte 0.
        assertArrayEquals(expected, read(new java.io.FileInputStream(apk)));
    }
}
