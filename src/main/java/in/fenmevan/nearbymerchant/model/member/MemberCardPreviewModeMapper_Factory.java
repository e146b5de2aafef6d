/*
 * Dagger factory for MemberCardPreviewModeMapper. Each call to get asks the provider for a Context
 * and returns a new mapper, so this factory caches no mapper instance.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MemberCardPreviewModeMapper_Factory implements Factory<MemberCardPreviewModeMapper> {
  private final Provider<Context> contextProvider;

  public MemberCardPreviewModeMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MemberCardPreviewModeMapper get() {
    return newInstance(contextProvider.get());
  }

  public static MemberCardPreviewModeMapper_Factory create(Provider<Context> contextProvider) {
    return new MemberCardPreviewModeMapper_Factory(contextProvider);
  }

  // Builds the mapper directly from a Context; get uses this with the value it takes from the
  // provider.
  public static MemberCardPreviewModeMapper newInstance(Context context) {
    return new MemberCardPreviewModeMapper(context);
  }
}
