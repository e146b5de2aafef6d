/*
 * Turns a Glide bitmap load of one URL into an RxJava source. On subscribe it starts the load with
 * the presenter's context and passes the emitter to ImageDownloadTarget, which reports the
 * outcome. QrcodePayPresenter.loadQrcodeBitmap wraps it in Observable.create.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.cyrabex.qtsdk.common.model.Result;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.net.URL;

public class ImageDownloadOnSubscribe implements ObservableOnSubscribe<Result<Bitmap>> {

  public final QrcodePayPresenter presenter;
  public final URL url;

  public ImageDownloadOnSubscribe(QrcodePayPresenter presenter, URL url) {
    this.presenter = presenter;
    this.url = url;
  }

  @Override
  public void subscribe(ObservableEmitter<Result<Bitmap>> emitter) throws Exception {
    // url.toURI() can throw URISyntaxException. Because subscribe declares Exception,
    // Observable.create delivers that as onError.
    Glide.with(QrcodePayPresenter.getContext(presenter))
        .asBitmap()
        .load(url.toURI().toString())
        .into(new ImageDownloadTarget(this, emitter));
  }
}
