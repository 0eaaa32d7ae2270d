/*
 * Runs the fuzzy book search through RankPresenter's client, fetching on the io scheduler and
 * delivering the matching books on the main thread.
 */
package com.welberel.read.presenter;

import com.welberel.read.bean.RankBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchPresenter {
    public Observable<RankBean.RankingBean> search(String keyword) {
        return RankPresenter.api().search(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
