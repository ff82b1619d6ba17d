package com.raltenia.cakell.ui.activity.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.raltenia.cakell.R;
import com.raltenia.cakell.ServerTestBase;
import com.raltenia.cakell.ui.activity.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 138: Settings → About shows the app's version. */
public class AboutUsActivityTest extends ServerTestBase {

    @Test
    public void aboutFromSettingsShowsTheVersion() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.rl_about);
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), intent.getComponent().getClassName());

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, intent).setup().get();
        assertEquals("关于", ((TextView) about.findViewById(R.id.tv_head)).getText().toString());
        assertEquals("版本号：V1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }
}
