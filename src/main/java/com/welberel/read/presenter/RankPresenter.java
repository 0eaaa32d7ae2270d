/*
 * Builds a Retrofit client for the book API and returns the ranking request as an Observable that
 * fetches on the io scheduler and delivers on the Android main thread. api() builds a new client
 * on every call and reads the base URL from the api.url system property at that moment, so setting
 * the property before a request redirects it.
 */
package com.welberel.read.presenter;

import com.welberel.read.bean.RankBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class RankPresenter {
    interface BookApi {
        @GET("ranking/{id}")
        Observable<RankBean> getRanking(@Path("id") String id);

        /**
         * Returns RankingBean directly because the search reply carries the books list at its top
         * level, with no ranking wrapper.
         */
        @GET("book/fuzzy-search")
        Observable<RankBean.RankingBean> search(@Query("query") String query);
    }

    /**
     * Also used by SearchPresenter, so both screens share the same base URL and Gson and RxJava2
     * setup.
     */
    static BookApi api() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.url", "http://api.zhuishushenqi.com/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(BookApi.class);
    }

    /**
     * A non-2xx reply reaches subscribers through onError as an HttpException rather than as an
     * empty RankBean.
     */
    public Observable<RankBean> getData(String id) {
        return api().getRanking(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
