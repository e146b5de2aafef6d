/*
 * Helpers around the Fresco image pipeline: one empties its caches, and the other loads a URI into
 * a SimpleDraweeView at a requested decode size, with an optional postprocessor and controller
 * listener.
 */
package in.fenmevan.nearbymerchant.utils;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class FrescoUtil {

    public static void clearCache() {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // The memory and disk caches are cleared explicitly, then clearCaches runs as well;
        // nothing happens if the pipeline getter returns null.
        if (imagePipeline != null) {
            imagePipeline.clearMemoryCaches();
            imagePipeline.clearDiskCaches();
            imagePipeline.clearCaches();
        }
    }

    public static void resizeLoad(Uri uri,
                                  SimpleDraweeView simpleDraweeView,
                                  BasePostprocessor basePostprocessor,
                                  int width, int height, BaseControllerListener baseControllerListener) {
        // ResizeOptions lets the pipeline decode down to about width by height instead of full
        // resolution. Auto-rotate follows the image's EXIF orientation, and progressive rendering
        // shows partial JPEGs as they arrive.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                .setPostprocessor(basePostprocessor)
                .setProgressiveRenderingEnabled(true)
                .setResizeOptions(new ResizeOptions(width, height))
                .setAutoRotateEnabled(true)
                .build();
        PipelineDraweeController draweeController = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setOldController(simpleDraweeView.getController())
                .setImageRequest(imageRequest)
                .setControllerListener(baseControllerListener)
                .build();
        simpleDraweeView.setController(draweeController);
    }

}
