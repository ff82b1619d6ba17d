package com.raltenia.cakell.ui.activity.main;

import static org.junit.Assert.assertTrue;

import com.raltenia.cakell.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends ServerTestBase {

    @Test
    public void startShowsHomeContentFromServer() {
        returningUser();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        java.util.List<String> screen = texts(activity.getWindow().getDecorView());
        // the notice of the home page, as the server sent it for the default city
        assertTrue(screen.contains(server.state().catalog.city("北京").Notice.Tit2));
    }
}
