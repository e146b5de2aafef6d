package com.cyrabex.essential.hybrid;

import android.content.Context;

import com.cyrabex.essential.mvp.NearWebLogicView;

/**
 * What the page's native calls may use: the web screen, its host activity and the application.
 */
public interface NativeComponentProvider {

    NearWebLogicView provideWebLogicView();

    NearWebLogicView.WebLogicListener provideWebInteraction();

    Context provideApplicationContext();
}
