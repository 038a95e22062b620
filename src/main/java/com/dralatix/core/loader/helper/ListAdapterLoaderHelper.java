package com.dralatix.core.loader.helper;

/**
 * Loads a list screen's data D off the main thread and hands it to its adapter A.
 */
public interface ListAdapterLoaderHelper<A, D> {
}
