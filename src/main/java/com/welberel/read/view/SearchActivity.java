/*
 * Search screen: onSearch sends the typed keyword to SearchPresenter and puts the matching books
 * into a RankAdapter list, showing a progress bar while the request runs. onClear empties the
 * field, and onReturn closes the screen. The view fields stay null until ButterKnife.bind assigns
 * them, so the list is set up only after that call.
 */
package com.welberel.read.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.aitangba.swipeback.SwipeBackActivity;
import com.welberel.read.R;
import com.welberel.read.adapter.RankAdapter;
import com.welberel.read.presenter.SearchPresenter;

public class SearchActivity extends SwipeBackActivity {
    RecyclerView mSearchBookList;
    EditText etSearch;
    ImageView ivClear;
    ProgressBar mProgressBar;

    SearchPresenter mPresenter = new SearchPresenter();
    RankAdapter mAdapter = new RankAdapter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        mSearchBookList.setLayoutManager(new LinearLayoutManager(this));
        mSearchBookList.setAdapter(mAdapter);
    }

    public void onClear(View view) {
        etSearch.setText("");
    }

    public void onReturn(View view) {
        finish();
    }

    public void onSearch(View view) {
        String keyword = etSearch.getText().toString();
        // An empty keyword does nothing: no request is sent and the progress bar stays hidden.
        if (keyword.isEmpty()) {
            return;
        }
        // Shown before subscribing; doFinally hides it again after either success or an error.
        mProgressBar.setVisibility(View.VISIBLE);
        // On failure the error message appears on the search field, and the list keeps its
        // previous rows.
        mPresenter.search(keyword)
                .doFinally(() -> mProgressBar.setVisibility(View.GONE))
                .subscribe(bean -> mAdapter.setData(bean.getBooks()),
                        e -> etSearch.setError(e.getMessage()));
    }
}
