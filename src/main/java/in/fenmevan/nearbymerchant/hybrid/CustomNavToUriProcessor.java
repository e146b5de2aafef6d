/*
 * Builds the Intent for navigation-to-URI requests through HybridUtil instead of the base class.
 * The application context is taken from the provider once, at construction, and reused for every
 * Intent.
 */
package in.fenmevan.nearbymerchant.hybrid;

import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.hybrid.NativeComponentProvider;
import com.cyrabex.essential.hybrid.jscall.NavToUriProcessor;

import in.fenmevan.nearbymerchant.utils.HybridUtil;

/**
 * 自定义Uri processor
 */

public class CustomNavToUriProcessor extends NavToUriProcessor {

    private Context context;

    public CustomNavToUriProcessor(NativeComponentProvider provider) {
        super(provider);
        this.context = provider.provideApplicationContext();
    }

    /**
     * Every URI is passed to HybridUtil with an empty string and false as its extra arguments.
     */
    @Override
    public Intent genIntentByUri(String uri) {
        return HybridUtil.getIntent(context, uri, "", false);
    }
}
