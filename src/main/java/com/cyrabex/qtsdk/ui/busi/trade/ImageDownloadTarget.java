/*
 * Receives Glide's bitmap load result and forwards it to the RxJava emitter wrapped in a Result. A
 * failed download therefore still produces an item, with a null bitmap, instead of an error, so
 * the zip in QrcodePayPresenter is not ended by a missing icon.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cyrabex.qtsdk.common.model.Result;
import com.cyrabex.qtsdk.common.util.Logger2;

import io.reactivex.ObservableEmitter;

public class ImageDownloadTarget extends CustomTarget<Bitmap> {

  public final ImageDownloadOnSubscribe owner;
  public final ObservableEmitter<Result<Bitmap>> emitter;

  public ImageDownloadTarget(ImageDownloadOnSubscribe owner, ObservableEmitter<Result<Bitmap>> emitter) {
    this.owner = owner;
    this.emitter = emitter;
  }

  @Override
  public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
    Logger2.debug("Download image success.");
    emitter.onNext(new Result<>(resource));
  }

  @Override
  public void onLoadFailed(@Nullable Drawable errorDrawable) {
    super.onLoadFailed(errorDrawable);
    // Emitting an empty Result rather than calling onError keeps a failed icon download from
    // failing the whole QR trade request.
    emitter.onNext(new Result<>(null));
  }

  /**
   * Nothing to release here, because the bitmap has already been passed downstream and is not held
   * by this target.
   */
  @Override
  public void onLoadCleared(@Nullable Drawable placeholder) {
  }
}
