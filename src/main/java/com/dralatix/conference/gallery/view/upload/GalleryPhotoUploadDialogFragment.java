package com.dralatix.conference.gallery.view.upload;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dralatix.quickstart.configuration.AppComponentAccessor;
import com.dralatix.quickstart.localization.L;
import com.dralatix.quickstart.localization.Localer;

import java.io.File;

/**
 * Asks where a photo comes from, the camera or the photo library, and tells its listener: the
 * target fragment, else the parent fragment. It also tells when it closes.
 */
public class GalleryPhotoUploadDialogFragment extends DialogFragment {

    /**
     * These are also the request codes of startPhotoSource, so the result handler can tell the two
     * sources apart; they must stay distinct.
     */
    public static final int PHOTO_FROM_CAMERA = 1;
    public static final int PHOTO_FROM_LIBRARY = 2;

    public interface GalleryPhotoUploadDialogFragmentListener {
        void photoUploadOptionSelected(int uploadOptionSelector);

        void photoUploadDialogDismissed();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Localer localer = new AppComponentAccessor(requireContext()).getAppComponent().getMultiEventManager().getCurrentQuickEvent().getLocaler();
        // The order matters: index 0 maps to the camera and every other index to the library.
        String[] options = {localer.getString(L.LABEL_PHOTO_FROM_CAMERA), localer.getString(L.LABEL_PHOTO_FROM_LIBRARY)};
        return new AlertDialog.Builder(requireContext())
                .setTitle(localer.getString(L.LABEL_ADD_PHOTO))
                .setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is looked up on each use. With no listener, the choice is
                        // dropped.
                        GalleryPhotoUploadDialogFragmentListener listener = getListener();
                        if (listener != null) {
                            listener.photoUploadOptionSelected(which == 0 ? PHOTO_FROM_CAMERA : PHOTO_FROM_LIBRARY);
                        }
                    }
                })
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Choosing an item also closes the dialog, so the listener hears the selection first and
        // then the dismissal.
        super.onDismiss(dialog);
        GalleryPhotoUploadDialogFragmentListener listener = getListener();
        if (listener != null) {
            listener.photoUploadDialogDismissed();
        }
    }

    /**
     * getTargetFragment is deprecated.
     */
    @SuppressWarnings("deprecation")
    private GalleryPhotoUploadDialogFragmentListener getListener() {
        // When both fragments listen, the target fragment wins over the parent.
        if (getTargetFragment() instanceof GalleryPhotoUploadDialogFragmentListener) {
            return (GalleryPhotoUploadDialogFragmentListener) getTargetFragment();
        }
        if (getParentFragment() instanceof GalleryPhotoUploadDialogFragmentListener) {
            return (GalleryPhotoUploadDialogFragmentListener) getParentFragment();
        }
        return null;
    }

    /**
     * Starts the chosen source for the fragment's result, with the option as request code: the
     * camera writing to a new file under the app's external files, or the library's image picker.
     * Returns the camera's file, or null for the library (its result intent holds the picture).
     */
    public static Uri startPhotoSource(Fragment fragment, int uploadOption) {
        if (uploadOption == PHOTO_FROM_CAMERA) {
            Context context = fragment.requireContext();
            // The name carries a timestamp, so each capture gets a new file.
            File file = new File(context.getExternalFilesDir(null), "photo_" + System.currentTimeMillis() + ".jpg");
            // The authority must match a FileProvider declared as the package name plus
            // ".fileprovider", whose paths cover this directory. Otherwise getUriForFile throws
            // IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            fragment.startActivityForResult(intent, uploadOption);
            // The caller must keep this Uri, because the camera's result intent is not relied on
            // to carry it.
            return uri;
        }
        fragment.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), uploadOption);
        return null;
    }
}
