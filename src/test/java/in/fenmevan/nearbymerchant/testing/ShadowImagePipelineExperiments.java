package in.fenmevan.nearbymerchant.testing;

import com.facebook.imagepipeline.core.ImagePipelineExperiments;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric host: Fresco's native decoders and memory chunks are not there (see ShadowSoLoader),
 * so the app's own image pipeline keeps and decodes images in Java, as
 * ImagePipelineConfig...setNativeCodeDisabled(true) asks; otherwise an image (the dynamic QR, the
 * shop logo) waits for ever.
 */
@Implements(ImagePipelineExperiments.class)
public class ShadowImagePipelineExperiments {

    @Implementation
    public boolean isNativeCodeDisabled() {
        return true;
    }
}
