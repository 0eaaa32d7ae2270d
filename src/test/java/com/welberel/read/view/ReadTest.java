package com.welberel.read.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import bookapi.BookServer;
import com.welberel.read.R;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ReadTest {
    @BeforeClass
    public static void startServer() throws Exception {
        int port = BookServer.start(0, "stubs/bookapi/books.json").getAddress().getPort();
        System.setProperty("api.url", "http://127.0.0.1:" + port + "/");
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    /** The rows on screen once the main thread has run what was posted to it. */
    static String shown(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        String s = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(android.R.id.text1);
            TextView author = list.getChildAt(i).findViewById(android.R.id.text2);
            s += title.getText() + "/" + author.getText() + ",";
        }
        return s;
    }

    static RankActivity openRank(String id) {
        return Robolectric.buildActivity(RankActivity.class,
                RankActivity.getRankIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
    }

    @Test
    public void rankShowsTopTenLessExcluded() {
        RankActivity rank = openRank("hot");
        assertEquals("Night Sea/Lin,Red Hill/Wu,Blue Sea/Chen,Cold Moon/Zhao,Far Star/Qian,Green Lake/Sun,"
                + "Iron Gate/Li,Linden/Zhou,", shown(rank.mRecyclerView));
        assertEquals("", rank.tvTitle.getText().toString());
        RankActivity unknown = openRank("none");
        assertEquals("", shown(unknown.mRecyclerView));
        assertEquals("Loading", unknown.tvTitle.getText().toString());
        rank.findViewById(R.id.ivReturn).performClick();
        assertTrue(rank.isFinishing());
    }
}
