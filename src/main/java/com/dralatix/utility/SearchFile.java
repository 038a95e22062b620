package com.dralatix.utility;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the files whose name starts with the name searched for.
 */
public class SearchFile implements FilenameFilter {

    private final String mName;

    public SearchFile(String name) {
        mName = name;
    }

    @Override
    public boolean accept(File dir, String filename) {
        // A case-sensitive prefix match on the name alone; dir is ignored.
        return filename.startsWith(mName);
    }
}
