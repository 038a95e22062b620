/*
 * Sets the two injected fields of a GCMIntentService from providers. injectMembers pulls one value
 * from each provider on each call, the multi-event manager first and then the notifier. It hands
 * them to the static setters, which write the package-private fields directly.
 */
package com.dralatix.push;

import com.dralatix.core.tools.notification.Notifier;
import com.dralatix.quickstart.configuration.QMMultiEventManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GCMIntentService_MembersInjector implements MembersInjector<GCMIntentService> {
  private final Provider<QMMultiEventManager> multiEventManagerProvider;

  private final Provider<Notifier> mNotifierProvider;

  public GCMIntentService_MembersInjector(
      Provider<QMMultiEventManager> multiEventManagerProvider,
      Provider<Notifier> mNotifierProvider) {
    this.multiEventManagerProvider = multiEventManagerProvider;
    this.mNotifierProvider = mNotifierProvider;
  }

  /**
   * create only wraps the constructor and keeps the providers for later injectMembers calls.
   */
  public static MembersInjector<GCMIntentService> create(
      Provider<QMMultiEventManager> multiEventManagerProvider,
      Provider<Notifier> mNotifierProvider) {
    return new GCMIntentService_MembersInjector(multiEventManagerProvider, mNotifierProvider);
  }

  @Override
  public void injectMembers(GCMIntentService instance) {
    injectMultiEventManager(instance, multiEventManagerProvider.get());
    injectMNotifier(instance, mNotifierProvider.get());
  }

  /**
   * These static setters require GCMIntentService's fields to stay non-private and in this
   * package.
   */
  public static void injectMultiEventManager(
      GCMIntentService instance, QMMultiEventManager multiEventManager) {
    instance.multiEventManager = multiEventManager;
  }

  public static void injectMNotifier(GCMIntentService instance, Notifier mNotifier) {
    instance.mNotifier = mNotifier;
  }
}
