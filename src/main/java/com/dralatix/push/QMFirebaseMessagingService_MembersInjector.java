package com.dralatix.push;

import com.dralatix.core.tools.notification.Notifier;
import com.dralatix.quickstart.configuration.QMMultiEventManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of QMFirebaseMessagingService, as Dagger would generate it; it sits in
 * the service's package because the fields are package-private.
 */
public final class QMFirebaseMessagingService_MembersInjector implements MembersInjector<QMFirebaseMessagingService> {

    private final Provider<QMMultiEventManager> multiEventManagerProvider;
    private final Provider<Notifier> mNotifierProvider;

    public QMFirebaseMessagingService_MembersInjector(Provider<QMMultiEventManager> multiEventManagerProvider,
                                                      Provider<Notifier> mNotifierProvider) {
        this.multiEventManagerProvider = multiEventManagerProvider;
        this.mNotifierProvider = mNotifierProvider;
    }

    @Override
    public void injectMembers(QMFirebaseMessagingService instance) {
        // Each injection asks the providers again, so whether an instance is shared is up to the
        // providers.
        instance.multiEventManager = multiEventManagerProvider.get();
        instance.mNotifier = mNotifierProvider.get();
    }
}
