/*
 * Checks that DocumentViewer, given a document URL, opens an already downloaded copy from the
 * external files "DralaTix" folder with an app registered for PDFs and then finishes. When no copy
 * exists, it starts nothing and stays open.
 */
package com.dralatix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;


import com.dralatix.TestEvents;
import com.dralatix.utility.IOUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DocumentViewerTest {

    private static final String URL = "http://example.com/docs/guide.pdf";

    private DocumentViewer open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentViewer.class)
                .putExtra(QMBundleKeys.DOCUMENT_VIEWER_DOC_URL, URL);
        return Robolectric.buildActivity(DocumentViewer.class, intent).setup().get();
    }

    @Test
    public void opensTheLocalCopyWithAViewerAndFinishes() throws Exception {
        // FileProvider caches its roots for the whole process, while each test has its own files
        // folder.
        TestEvents.forgetFileProviderRoots();
        Context context = RuntimeEnvironment.getApplication();
        File folder = new File(context.getExternalFilesDir(null), "DralaTix");
        assertTrue(folder.mkdirs());
        // The local copy is named by IOUtility.getUniqueFileNameForDownload; the viewer intent's
        // path is expected to end with "_guide.pdf".
        assertTrue(new File(folder, IOUtility.getUniqueFileNameForDownload(context, URL)).createNewFile());
        ComponentName viewer = new ComponentName("com.example.pdf", "com.example.pdf.Viewer");
        // Registers a fake PDF viewer matching VIEW, DEFAULT and application/pdf, so that
        // resolving the view intent finds a handler.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("application/pdf");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(viewer, filter);

        DocumentViewer activity = open();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("application/pdf", started.getType());
        assertTrue(started.getData().getPath().endsWith("_guide.pdf"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutALocalCopyStaysOpenAndStartsNothing() {
        // No file is created here, so there is no local copy to open.
        DocumentViewer activity = open();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
