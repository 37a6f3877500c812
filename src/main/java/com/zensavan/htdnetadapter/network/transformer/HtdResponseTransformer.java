/*
 * Builds an RxJava transformer applied with compose to each request. The upstream subscribes on
 * the io scheduler, each emitted item is checked by checkEntity, any error is normalised by
 * convert, and results reach the subscriber on the main thread. When an IHtdNet is given, it
 * receives the subscription through addDispose at subscribe time. Its loading indicator is shown
 * then and hidden on completion, error or disposal. Items that do not implement IHtdBaseEntity
 * pass through unchecked.
 */
package com.zensavan.htdnetadapter.network.transformer;

import com.zensavan.htdnetadapter.network.IHtdNet;
import com.zensavan.htdnetadapter.network.bean.IHtdBaseEntity;
import com.zensavan.htdnetadapter.network.exception.HtdExceptionHandler;
import com.zensavan.htdnetadapter.network.exception.HtdLoginExpireException;
import com.zensavan.htdnetadapter.network.exception.HtdRetrofitException;
import com.zensavan.htdnetadapter.network.exception.HtdServerException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络请求结果统一处理：子线程请求、主线程回调；按返回实体判断成功、登录过期和服务端错误，
 * 其余异常交给 HtdExceptionHandler 转换。
 */
public class HtdResponseTransformer {

    private HtdResponseTransformer() {
    }

    /**
     * 显示加载框
     */
    public static <T> ObservableTransformer<T, T> handleHtdResult(IHtdNet iHtdNet) {
        return handleHtdResult(true, iHtdNet);
    }

    /**
     * @param isShowProgress 请求期间是否显示加载框
     * @param iHtdNet        可为 null：此时不显示加载框，也不托管订阅
     */
    public static <T> ObservableTransformer<T, T> handleHtdResult(boolean isShowProgress, IHtdNet iHtdNet) {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(HtdResponseTransformer::checkEntity)
                .onErrorResumeNext((Throwable throwable) -> Observable.error(convert(throwable)))
                .observeOn(AndroidSchedulers.mainThread())
                // before doOnSubscribe: the request the view disposes (a dialog closed from its own
                // callback) passes here and takes its loading frame away too
                .doFinally(() -> {
                    if (iHtdNet != null && isShowProgress) {
                        iHtdNet.hideProgress();
                    }
                })
                .doOnSubscribe(disposable -> {
                    if (iHtdNet != null) {
                        iHtdNet.addDispose(disposable);
                        if (isShowProgress) {
                            iHtdNet.showProgress();
                        }
                    }
                });
    }

    /**
     * Login expiry is tested before success, so a response flagged both as expired and as
     * unsuccessful raises HtdLoginExpireException rather than HtdServerException.
     */
    private static <T> T checkEntity(T t) {
        if (t instanceof IHtdBaseEntity) {
            IHtdBaseEntity entity = (IHtdBaseEntity) t;
            if (entity.isExpireLogin()) {
                throw new HtdLoginExpireException("登录过期，请重新登录", entity.getStatus());
            }
            if (!entity.isSuccessful()) {
                throw new HtdServerException(entity.getMessage(), entity.getStatus());
            }
        }
        return t;
    }

    private static Throwable convert(Throwable throwable) {
        // Exceptions already of these two types pass through unchanged, keeping their codes and
        // messages; anything else is mapped by HtdExceptionHandler.
        if (throwable instanceof HtdRetrofitException || throwable instanceof HtdServerException) {
            return throwable;
        }
        return HtdExceptionHandler.handleException(throwable);
    }
}
