/*
 * Robolectric tests that drive the rank and search screens against a local book server started
 * once for the class. startServer points api.url at that server and makes io work run at once on
 * the calling thread. Replies are still posted to the main looper by observeOn, so the helpers
 * idle that looper before reading rows or clicking again.
 */
package com.welberel.read.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TwoLineListItem;

import bookapi.BookServer;
import butterknife.ButterKnife;
import butterknife.Unbinder;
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
        // Port 0 lets the system pick a free port, which is then read back from the server's
        // address.
        int port = BookServer.start(0, "stubs/bookapi/books.json").getAddress().getPort();
        System.setProperty("api.url", "http://127.0.0.1:" + port + "/");
        // Trampoline makes subscribeOn(io) run the request on the calling thread, so by the time
        // the call returns the reply is already waiting on the main looper.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    static String shown(RecyclerView list) {
        // Runs the pending main-thread deliveries and layout so the rows exist before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        String s = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            TwoLineListItem row = (TwoLineListItem) list.getChildAt(i);
            // Each row becomes title/author followed by a comma, so two rows read, for example,
            // "Sea/Lin,Linden/Zhou,".
            s += row.getText1().getText() + "/" + row.getText2().getText() + ",";
        }
        return s;
    }

    /** Clicks and runs what that posted, which re-enables ButterKnife's clicks. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RankActivity openRank(String id) {
        return Robolectric.buildActivity(RankActivity.class,
                RankActivity.getRankIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
    }

    @Test
    public void rankShowsTopTenLessExcluded() {
        RankActivity rank = openRank("hot");
        assertEquals("Sea/Lin,Hill/Wu,Moon/Li,Star/Qian,Lake/Sun,Gate/Zhao,Tower/Chen,Linden/Zhou,", shown(rank.mRecyclerView));
        assertEquals("", rank.tvTitle.getText().toString());
        RankActivity unknown = openRank("none");
        assertEquals("", shown(unknown.mRecyclerView));
        // The rank screen is expected to show the HttpException message in its title when the id
        // has no ranking.
        assertEquals("HTTP 404 Not Found", unknown.tvTitle.getText().toString());
        click(rank.findViewById(R.id.ivReturn));
        assertTrue(rank.isFinishing());
    }

    @Test
    public void searchListsMatchingBooks() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // With an empty keyword, onSearch returns early, so the progress bar never shows and the
        // list stays empty.
        click(search.findViewById(R.id.ivSearch));
        assertEquals(View.GONE, search.mProgressBar.getVisibility());
        assertEquals("", shown(search.mSearchBookList));
        search.etSearch.setText("Lin");
        // Clicked without idling, so the reply is still queued and the progress bar is still
        // visible.
        search.findViewById(R.id.ivSearch).performClick();
        assertEquals(View.VISIBLE, search.mProgressBar.getVisibility());
        // "Lin" matches Sea through its author Lin and Linden through its title, because the
        // search compares both fields.
        assertEquals("Sea/Lin,Linden/Zhou,", shown(search.mSearchBookList));
        assertEquals(View.GONE, search.mProgressBar.getVisibility());
        click(search.ivClear);
        assertEquals("", search.etSearch.getText().toString());
        click(search.findViewById(R.id.ivReturn));
        assertTrue(search.isFinishing());
        // A fresh binding for the same activity; its unbind nulls every bound field, and a second
        // unbind throws.
        Unbinder binding = ButterKnife.bind(search);
        binding.unbind();
        assertNull(search.mSearchBookList);
        assertNull(search.etSearch);
        assertNull(search.ivClear);
        assertNull(search.mProgressBar);
        assertThrows(IllegalStateException.class, binding::unbind);
    }
}
