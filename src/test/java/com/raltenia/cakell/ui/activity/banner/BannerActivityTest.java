package com.raltenia.cakell.ui.activity.banner;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** The template banner screen (started from nowhere): the banners of floor 1 by name. */
public class BannerActivityTest extends ServerTestBase {

    @Test
    public void listsTheHomeBannersByName() {
        BannerActivity screen = Robolectric.buildActivity(BannerActivity.class).setup().get();
        idle();

        RecyclerView rv = screen.findViewById(R.id.listView);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        assertEquals(Arrays.asList("草莓鲜果蛋糕", "巧克力蛋糕", "森林烘焙", "水果", "新人礼"), texts(rv));
    }
}
