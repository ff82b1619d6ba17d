package com.raltenia.cakell.ui.activity.banner;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The template banner screen (started from nowhere): a row per banner the server sends, by name. */
public class BannerActivityTest extends ServerTestBase {

    @Test
    public void listsTheBannersByName() {
        BannerActivity screen = Robolectric.buildActivity(BannerActivity.class).setup().get();
        idle();

        RecyclerView rv = screen.findViewById(R.id.listView);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        assertEquals(server.state().catalog.Banners.size(), texts(rv).size());
        assertEquals("草莓鲜果蛋糕", texts(rv).get(0));
    }
}
