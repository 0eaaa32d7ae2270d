/*
 * Shows a ranked book list for the id passed in the launch intent. onCreate reads the "id" extra
 * and hands it to init, which attaches a RankAdapter to the RecyclerView and subscribes to the
 * RankPresenter's stream for that id. Each emitted RankBean is cut to its first ten books, and
 * those whose author or title contains any listed string are dropped before the rest reach the
 * adapter. An error's message is shown in the title view, and the return button finishes the
 * activity.
 */
package com.welberel.read.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aitangba.swipeback.SwipeBackActivity;
import com.welberel.read.R;
import com.welberel.read.adapter.RankAdapter;
import com.welberel.read.bean.RankBean;
import com.welberel.read.presenter.RankPresenter;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends SwipeBackActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.title)
    TextView tvTitle;

    RankPresenter mPresenter = new RankPresenter();
    RankAdapter mAdapter;

    /**
     * The id goes under the "id" key that onCreate reads back, so both places must use the same
     * key.
     */
    public static Intent getRankIntent(Context context, String id) {
        Intent intent = new Intent(context, RankActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen on devices before Lollipop
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_rank);
        // Binding must come after setContentView, since views are looked up in the inflated
        // layout, and before init, which uses mRecyclerView.
        ButterKnife.bind(this);
        // Without the extra this is null, and it is passed to the presenter as is.
        String id = getIntent().getStringExtra("id");
        init(id);
    }

    private void init(String id) {
        // The adapter is attached before subscribing so that onNext always has an adapter to fill.
        mAdapter = new RankAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Rows appear only when the presenter emits a RankBean; an error shows in the title.
        mPresenter.getData(id).subscribe(new Observer<RankBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull RankBean rankBean) {
                if (rankBean != null) {
                    // Only the books list inside the ranking is used; other RankBean fields are
                    // not read here.
                    List<RankBean.RankingBean.BooksBean> books = rankBean.getRanking().getBooks();
                    // Only the first ten books are examined, so fewer than ten rows appear when
                    // some are excluded. For example, with 15 books of which 2 among the first ten
                    // match, 8 rows are shown.
                    List<RankBean.RankingBean.BooksBean> shown = new ArrayList<>();
                    // Show the top ten ranked books, skipping excluded authors and titles
                    for (int i = 0; i < 10 && i < books.size(); i++) {
                        // A book is kept only if its author contains none of the listed author
                        // strings and its title contains none of the listed title strings.
                        // Matching is by substring, so a listed string anywhere inside a longer
                        // name or title also excludes the book.
                        if (!books.get(i).getAuthor().contains("唐家三少")
                        &&!books.get(i).getAuthor().contains("天蚕土豆")
                        &&!books.get(i).getAuthor().contains("天蚕土豆")
                        &&!books.get(i).getAuthor().contains("萧鼎")
                        &&!books.get(i).getAuthor().contains("烽火戏诸侯")
                        &&!books.get(i).getAuthor().contains("我吃西红柿")
                        &&!books.get(i).getAuthor().contains("辰东")
                        &&!books.get(i).getAuthor().contains("忘语")
                        &&!books.get(i).getAuthor().contains("梦入神机")
                        &&!books.get(i).getAuthor().contains("耳根")
                        &&!books.get(i).getAuthor().contains("猫腻")
                        &&!books.get(i).getTitle().contains("仙武帝尊")
                        &&!books.get(i).getTitle().contains("雪域兵王")
                        &&!books.get(i).getTitle().contains("算死命")
                        &&!books.get(i).getTitle().contains("抗日之流氓部队")
                        &&!books.get(i).getTitle().contains("阴阳神探")
                        &&!books.get(i).getTitle().contains("天行")
                        &&!books.get(i).getTitle().contains("灵武帝尊")
                        &&!books.get(i).getTitle().contains("武炼巅峰")
                        &&!books.get(i).getTitle().contains("武道帅尊")
                        &&!books.get(i).getTitle().contains("烈火如歌")
                        &&!books.get(i).getTitle().contains("三体")
                        &&!books.get(i).getTitle().contains("男儿行")
                        &&!books.get(i).getTitle().contains("帝道独尊")
                        &&!books.get(i).getTitle().contains("狂暴逆袭")
                        &&!books.get(i).getTitle().contains("太古战争")
                        &&!books.get(i).getTitle().contains("恰似寒光遇骄阳")
                        &&!books.get(i).getTitle().contains("锦绣清宫")
                        &&!books.get(i).getTitle().contains("重生手掌的小媳妇")
                        &&!books.get(i).getTitle().contains("魔道师祖")
                        &&!books.get(i).getTitle().contains("错嫁惊婚")
                        &&!books.get(i).getTitle().contains("神医毒妃")
                        &&!books.get(i).getTitle().contains("我的姐姐很弟控")
                        &&!books.get(i).getTitle().contains("热辣新妻")
                        &&!books.get(i).getTitle().contains("一晚情深")
                        &&!books.get(i).getTitle().contains("重生八零")
                        &&!books.get(i).getTitle().contains("霸婚")
                        &&!books.get(i).getTitle().contains("蓄谋已久")) {
                        shown.add(books.get(i));
                        // This runs once for each kept book, and each time the same growing list
                        // is passed, so after the loop the adapter holds every kept book. If no
                        // book is kept, setData is never called and the title keeps its earlier
                        // text.
                        tvTitle.setText("");
                        mAdapter.setData(shown);
                        }
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // The message replaces the title text, and rows from any earlier emission stay in
                // the list.
                tvTitle.setText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @OnClick(R.id.ivReturn)
    public void onReturn(View view) {
        finish();
    }
}
