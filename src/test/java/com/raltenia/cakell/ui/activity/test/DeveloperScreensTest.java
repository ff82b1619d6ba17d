/*
 * Exercises the two developer screens by building them directly: BaseUrlChangeActivity rewrites
 * the base URL held in UserConfig, and TestActivity shows an image grid and makes a goods detail
 * request. The URL test then builds MainActivity as a returning user and finds the test server's
 * home notice, which shows the saved base URL is used for requests.
 */
package com.raltenia.cakell.ui.activity.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.ServerTestBase;
import com.raltenia.cakell.UserConfig;
import com.raltenia.cakell.ui.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The developer screens (started from nowhere): the server switch and the scratch screen. */
public class DeveloperScreensTest extends ServerTestBase {

    @Test
    public void serverSwitchPointsTheAppAtAServer() {
        // A base URL with no server behind it is set first, so the home notice found later has to
        // come from the URL saved on this screen.
        UserConfig.getInstantce().setBaseUrl("http://127.0.0.1:9/");
        BaseUrlChangeActivity screen = Robolectric.buildActivity(BaseUrlChangeActivity.class).setup().get();
        assertEquals("当前地址：http://127.0.0.1:9/", ((TextView) screen.findViewById(R.id.tv_now)).getText().toString());
        EditText url = screen.findViewById(R.id.et_url);
        // The preset button fills the field with a fixed development host but does not save it.
        click(screen, R.id.bt_meng);
        assertEquals("http://dev01.devhost.example:2041/", url.getText().toString());

        // The spaces are added on purpose: the stored value must equal server.url() exactly, so
        // the screen has to trim the input before saving it.
        url.setText(" " + server.url() + " ");
        click(screen, R.id.btn_sure);
        assertEquals("设置成功，请重启app", lastToast());
        assertEquals(server.url(), UserConfig.getInstantce().getBaseUrl());

        returningUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertTrue(texts(main.getWindow().getDecorView()).contains(server.state().catalog.city("北京").Notice.Tit2));
    }

    @Test
    public void scratchScreenShowsItsImageGrid() {
        TestActivity screen = Robolectric.buildActivity(TestActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycle);
        // Measuring and laying out the list over a 1080 by 20000 area makes the RecyclerView bind
        // its rows, so the nested header grid exists and can be found.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        RecyclerView grid = list.findViewById(R.id.rv_head);
        assertEquals(20, grid.getAdapter().getItemCount());
    }

    // the scratch screen's goods detail request that fails shows the error message
    @Test
    public void scratchScreenShowsTheErrorMessageWhenItsRequestFails() {
        // failing makes the named endpoint answer with an error. The toast is reset so that
        // lastToast reads only what this screen shows.
        failing("appcake/ItemCake/DetailsV001");
        ShadowToast.reset();
        Robolectric.buildActivity(TestActivity.class).setup();
        idle();
        assertEquals(ERROR_DATA, lastToast());
    }
}
