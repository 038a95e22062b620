/*
 * Opens a document already stored in the app's external files folder by handing it to an installed
 * app. onCreate calls bindContents, which reads the document url extra and passes it to
 * launchDocument. launchDocument normalizes the url, derives a file name from it and searches the
 * folder for that name. A match goes to openExistingDocument, which starts a view intent or shows
 * a toast. Nothing is downloaded here, so when no file matches, nothing opens.
 */
package com.dralatix.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import com.dralatix.core.tools.log.QL;
import com.dralatix.qmactivity.QMToolbarFragmentActivity;
import com.dralatix.quickstart.localization.L;
import com.dralatix.utility.ActivityUtility;
import com.dralatix.utility.IOUtility;
import com.dralatix.utility.SearchFile;

import java.io.File;
import java.io.FilenameFilter;

public class DocumentViewer extends QMToolbarFragmentActivity implements FilenameFilter {

    /**
     * Subfolder of the external files directory that holds the documents; the slashes on both ends
     * let it be appended straight onto the directory path.
     */
    private static final String FOLDER_NAME = "/DralaTix/";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindContents();
    }

    @Override
    protected void bindContents() {
        Bundle extras = getIntent().getExtras();
        // Without the url extra, no document is launched.
        if(extras.containsKey(QMBundleKeys.DOCUMENT_VIEWER_DOC_URL)) {
            String docPath = extras.getString(QMBundleKeys.DOCUMENT_VIEWER_DOC_URL);
            launchDocument(docPath);
        }
    }

    private void openExistingDocument(String url) {
        Intent openDocumentIntent;
        try {
            // finish runs after either the start or the toast, but an ActivityNotFoundException
            // from startActivity skips it and leaves this activity open behind the toast.
            openDocumentIntent = ActivityUtility.getOpenDocumentIntent(this, url);
            if(openDocumentIntent != null)
                startActivity(openDocumentIntent);
            else {
                ActivityUtility.showShortToastMessage(this, localer.getString(L.ALERT_NO_APP_AVAILABLE_FOR_DOCUMENT));
            }
            finish();
        }catch(ActivityNotFoundException exc){
            ActivityUtility.showShortToastMessage(this, localer.getString(L.ALERT_NO_APP_AVAILABLE_FOR_DOCUMENT));
        }
    }

    private void launchDocument(String docPath) {
        // If not already starting with "http" or "qmlink",
        // it needs http prepended to the path to launch as a document on the device
        if (!docPath.startsWith("http") && !docPath.startsWith("qmlink")) {
            // Urls starting with https already begin with "http" and pass through unchanged.
            docPath = "http://" + docPath;
        }
        File externalDir = IOUtility.getExternalFilesDir(this);
        String slug = IOUtility.getUniqueFileNameForDownload(this, docPath);
        File targetFile = null;
        File documentDir = new File(externalDir.getPath() + FOLDER_NAME);
        if(!documentDir.exists()){
            documentDir.mkdirs();
        }
        // SearchFile(slug) decides which entries match; only the first match is used, and any
        // extra matches are just logged as an error.
        File[] listFiles = documentDir.listFiles(new SearchFile(slug));
        if( listFiles!=null && listFiles.length !=0 ){
            targetFile = listFiles[0];
            if( listFiles.length >1 ){
                QL.with(qmQuickEvent.getQMContext(), this).e("There are more than one file named : "+slug+" in the folder "+externalDir.getPath()+FOLDER_NAME);
            }
        }
        // A match that is a directory is deleted; if the delete succeeds, the exists check below
        // fails and nothing opens.
        if(targetFile!=null && targetFile.isDirectory()){
            targetFile.delete();
        }
        if( targetFile !=null && targetFile.exists()){
            openExistingDocument(targetFile.getAbsolutePath());
        }
    }

    @Override
    public boolean accept(File dir, String filename) {
        return false;
    }

    @Override
    protected int getActivityLayout() {
        return com.dralatix.eventapp15.R.layout.pdf_viewer;
    }

    @Override
    protected void styleViews() {

    }

    @Override
    protected void bindFragments() {

    }

}
